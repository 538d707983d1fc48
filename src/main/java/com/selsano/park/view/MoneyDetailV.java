/*
 * Extends BaseView with four result methods, two of which are overloads named getMoneyLog.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.entity.MoneyBean;
import com.selsano.park.entity.MoneyLogBean;
import com.selsano.park.entity.WalletRechargeBean;

public interface MoneyDetailV extends BaseView {

    void getWalletRecharge(WalletRechargeBean walletRechargeBean);

    void getMoneyResult(MoneyBean moneyBean);

    /**
     * This overload and the GetMoneyLogBean one below are chosen by the argument's static type, so
     * getMoneyLog(null) does not compile without a cast.
     */
    void getMoneyLog(MoneyLogBean moneyLogBean);

    /**
     * Park owner's withdrawal records (getMoneyLog(map)), not the wallet log above.
     */
    void getMoneyLog(GetMoneyLogBean getMoneyLogBean);

}
