/*
 * View callbacks for the charging detail screen. They cover the station detail, the collect
 * result, the price detail, starting, stopping and charge progress, and each is handed one reply
 * bean.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.ChargeDetailBean;
import com.selsano.park.entity.ChargePriceBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeDetailBean;
import com.selsano.park.entity.StartChargeBean;

public interface RechargeDetailV extends BaseView {

    void getDetail(RechargeDetailBean rechargeDetailBean);

    /**
     * collectResult and stopCharge both receive a NoDataBean, so keep their handlers apart.
     */
    void collectResult(NoDataBean noDataBean);

    void getPriceDetail(ChargePriceBean chargePriceBean);

    void startCharge(StartChargeBean startChargeBean);

    void stopCharge(NoDataBean noDataBean);

    void getChargeDetail(ChargeDetailBean chargeDetailBean);

}
