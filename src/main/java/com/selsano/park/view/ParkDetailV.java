/*
 * Extends BaseView with five results: detail, collect, cars, order commit and money detail.
 * getMyCar matches MyCarV, and commitOrder matches ConfirmOrderV.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.MoneyDetailBean;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;

public interface ParkDetailV extends BaseView {

    void getDetail(ParkDetailBean parkDetailBean);

    void collectResult(NoDataBean noDataBean);

    void getMyCar(MyCarBean myCarBean);

    void commitOrder(CommitParkBean commitParkBean);

    void getMoneyDetail(MoneyDetailBean moneyDetailBean);
}
