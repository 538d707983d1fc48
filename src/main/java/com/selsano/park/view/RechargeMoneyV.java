/*
 * Extends BaseView with a recharge result and a RechargeListBean result.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.RechargeListBean;

public interface RechargeMoneyV extends BaseView {
    /**
     * Receives a plain String rather than a bean.
     */
    void rechargeResult(String url);
    void getRechargeList(RechargeListBean rechargeListBean);

}
