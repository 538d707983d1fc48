/*
 * View callbacks for the park-management screen, each given one parsed reply: own parks, check
 * records and reservations.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ParkCheckBean;
import com.selsano.park.entity.ReserveListBean;

public interface ParkManageV extends BaseView {

    void getMyList(ParkBean parkBean);

    void getCheckList(ParkCheckBean parkCheckBean);

    void getReserveList(ReserveListBean reserveListBean);

}
