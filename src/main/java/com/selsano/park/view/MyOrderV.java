/*
 * Extends BaseView with six result methods. payMoneyResult, getAli and getWechat match
 * OrderDetailV exactly, and moneyWallet matches LoginV, so a class implementing both interfaces
 * writes each method once.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderBean;

public interface MyOrderV extends BaseView {

    void getOrderBean(OrderBean orderBean);

    void getChargeBean(ChargeOrderBean chargeOrderBean);

    void payMoneyResult(NoDataBean noDataBean);

    void getAli(NoDataBean noDataBean);

    void getWechat(NoDataBean noDataBean);

    void moneyWallet(MoneyWallet moneyWallet);

}
