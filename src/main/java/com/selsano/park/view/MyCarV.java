/*
 * Extends BaseView with a MyCarBean result and three NoDataBean results for add, edit and delete.
 * ParkDetailV declares the same getMyCar signature.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;

public interface MyCarV extends BaseView {

    void getMyCar(MyCarBean myCarBean);

    void addCar(NoDataBean noDataBean);

    void editCar(NoDataBean noDataBean);

    void delCar(NoDataBean noDataBean);

}
