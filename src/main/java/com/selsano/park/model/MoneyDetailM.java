/*
 * Reads wallet and withdrawal data from the API and requests a wallet top-up. Three of the four
 * calls first read the saved token from SpUtil and pass it ahead of any parameter map. The
 * withdrawal-record call sends only the map. Every call goes through the ApiService client from
 * HttpUtils, the RxUtils transformer, and a DefaultObserver that relays the bean to onSuccess or
 * an empty string to onFail.
 */
package com.selsano.park.model;

import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.entity.MoneyBean;
import com.selsano.park.entity.MoneyLogBean;
import com.selsano.park.entity.WalletRechargeBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

public class MoneyDetailM {
    public MoneyDetailM() {

    }

    /**
     * 获取钱包变动数据
     *
     * @param map
     */
    public void getWalletLog(Map<String, Object> map, ResultCallBack<MoneyLogBean> callBack) {
        // The token is read on each call rather than cached, so a token saved after this object
        // was built is still used.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getWalletLog(token, map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MoneyLogBean>() {
                    @Override
                    public void onNext(MoneyLogBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs before the caller hears of the failure, and the
                        // failure text carries no detail.
                        callBack.onFail("");
                    }
                });

    }

    /**
     * 获取提现记录
     */
    public void getMoneyLog(Map<String, Object> map, ResultCallBack<GetMoneyLogBean> callBack) {
        // Unlike its neighbours, this request sends no token. The map is the only input, so
        // whatever the server needs must already be in it.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoneyLog(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<GetMoneyLogBean>() {
                    @Override
                    public void onNext(GetMoneyLogBean data) {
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
     * 获取钱包充值服务
     *
     * @param map
     */
    public void getWalletRecharge(Map<String, Object> map, ResultCallBack<WalletRechargeBean> callBack) {
        // The token goes first and the caller's map second, matching the argument order of
        // getWalletRecharge on ApiService.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getWalletRecharge(token, map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WalletRechargeBean>() {
                    @Override
                    public void onNext(WalletRechargeBean data) {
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
     * 获取钱包金额
     */
    public void getMoney(ResultCallBack<MoneyBean> callBack) {
        // Needs only the token. The reply arrives as a MoneyBean and is passed to onSuccess
        // unchanged.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoney(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MoneyBean>() {
                    @Override
                    public void onNext(MoneyBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure is reported the same way as in the other three calls.
                        callBack.onFail("");
                    }
                });
    }
}
