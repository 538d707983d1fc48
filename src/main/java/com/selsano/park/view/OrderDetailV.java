/*
 * Extends BaseView with seven result methods. Five of them take NoDataBean, so only the method
 * name tells the payment, cancel and leave results apart.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.entity.ParkDetailBean;

public interface OrderDetailV extends BaseView {

    void getOrderDetail(OrderDetailBean orderDetailBean);

    /**
     * Has the same signature as ParkDetailV.getDetail, so one method can implement both.
     */
    void getDetail(ParkDetailBean parkDetailBean);

    void payMoneyResult(NoDataBean noDataBean);

    void getAli(NoDataBean noDataBean);

    void getWechat(NoDataBean noDataBean);

    void cancelOrder(NoDataBean noDataBean);

    /**
     * Result of the entry and exit checks (enterOrder / leaveOrder).
     */
    void leaveOrder(NoDataBean noDataBean);

}
