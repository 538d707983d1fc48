/*
 * Covers the account flow: sending SMS codes, logging in with or checking a code, binding a phone,
 * changing the phone, listing and removing linked accounts, and reading the user and the wallet.
 * Every method builds the ApiService client through HttpUtils, applies the RxUtils schedulers and
 * subscribes a DefaultObserver. That observer forwards the bean untouched and turns errors into
 * onFail with an empty message after the default handling. Nothing here writes to SpUtil, so
 * saving a login result under "token" for later calls is left to the caller.
 */
package com.selsano.park.model;

import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;

import java.util.Map;

/**
 * Login, SMS code, account binding and the logged-in user's info and wallet. Bodies are sent as
 * JSON through Utils.chargeQueryMap; logout, user info and wallet send the stored token.
 */
public class LoginM {
    public LoginM() {

    }

    /**
     * 发送验证码到指定手机号
     */
    public void sendCode(String phone, ResultCallBack<SendCodeBean> callBack) {
        // The phone number goes in unvalidated, so an empty or malformed number is left for the
        // server to reject.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getLoginCode(phone).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<SendCodeBean>() {
                    @Override
                    public void onNext(SendCodeBean data) {
                        // The response is forwarded whole, so whether a code was actually sent is
                        // read from SendCodeBean by the caller.
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefaultObserver's shared handling runs before onFail, whose empty
                        // message is the same for every failure in this class.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 发送验证码到当前登录用户的手机号（不带手机号）
     */
    public void getLoginCode(ResultCallBack<SendCodeBean> callBack) {
        // This shares ApiService.getLoginCode with sendCode and differs only by passing null for
        // the phone, so a change to that signature affects both methods.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getLoginCode(null).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<SendCodeBean>() {
                    @Override
                    public void onNext(SendCodeBean data) {
                        // Both code requests return the same response type, so one handler can
                        // serve either.
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void commitCode(Map<String, Object> map, ResultCallBack<LoginBean> callBack) {
        // The LoginBean reaches onSuccess even when the server refuses the code, so the caller
        // must test its code before saving anything from it.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .commitCode(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 判断验证码
     */
    public void checkCode(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // Unlike the other map calls here, the map is passed directly without chargeQueryMap, so
        // it goes out in whatever form ApiService.checkCode declares.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .checkCode(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 绑定手机号（微信登录后），ApiService 中为 getBindList(RequestBody)
     */
    public void bindPhone(Map<String, Object> map, ResultCallBack<LoginBean> callBack) {
        // The result type matches commitCode's, so one success path can handle both a code login
        // and a bind.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getBindList(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 修改手机号
     */
    public void updatePhone(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // No token is read here, unlike getUserInfo and logout, so the map is the whole request.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .updatePhone(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取绑定列表
     */
    public void getBindList(ResultCallBack<BindListBean> callBack) {
        // This is the no-argument overload, not the RequestBody one that bindPhone uses. Mixing
        // them up would send a bind instead of reading the list.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getBindList().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BindListBean>() {
                    @Override
                    public void onNext(BindListBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 解绑第三方账号
     */
    public void unBindOther(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // The map alone identifies which linked account to remove, and no local bind list is
        // updated afterwards.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .unBindOther(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(ResultCallBack<UserInfoBean> callBack) {
        // When no token is stored, the empty default is sent and the reply still goes to
        // onSuccess, so check its code.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getUserInfo(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 退出登录
     */
    public void logout(ResultCallBack<NoDataBean> callBack) {
        // The token is only sent here. This method leaves SpUtil untouched, so the saved token
        // stays until something else clears it.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .logOut(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取钱包信息
     */
    public void getMoneyWallet(ResultCallBack<MoneyWallet> callBack) {
        // This uses the same stored token as getUserInfo, read fresh for each call.
        String token = SpUtil.getString("token", "");
        // The wallet is fetched anew on every call, because this model holds no state to cache it
        // in.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoneyWallet(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MoneyWallet>() {
                    @Override
                    public void onNext(MoneyWallet data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
