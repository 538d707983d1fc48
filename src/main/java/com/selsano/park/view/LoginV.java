/*
 * Extends BaseView with eight result methods. Three of them (checkCode, updatePhone and logout)
 * take NoDataBean, so for those only the method name tells the results apart.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;

public interface LoginV extends BaseView {

    void sendCodeResult(SendCodeBean bean);

    void loginResult(LoginBean loginBean);

    void checkCode(NoDataBean noDataBean);

    void updatePhone(NoDataBean noDataBean);

    /**
     * getUserInfo has the same signature as in MyInfoV, and moneyWallet the same as in MyOrderV,
     * so a class implementing both interfaces writes each method once.
     */
    void getUserInfo(UserInfoBean userInfoBean);

    void logout(NoDataBean noDataBean);

    void getBindList(BindListBean bindListBean);

    void moneyWallet(MoneyWallet moneyWallet);

}
