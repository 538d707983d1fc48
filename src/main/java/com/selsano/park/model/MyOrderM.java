/*
 * Wraps the order, payment and wallet calls of the API. The order-list and wallet reads pass the
 * token stored in SpUtil, charge orders take only a map, and the payment calls take only an order
 * id. Every call obtains the ApiService client from HttpUtils, composes the RxUtils transformer
 * and reports through the ResultCallBack, with an empty string as the failure message in every
 * case. The two getMoneyWallet overloads hit different endpoints, so the argument list decides
 * which request is made.
 */
package com.selsano.park.model;

import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

public class MyOrderM {
    public MyOrderM() {

    }

    /**
     * 获取我的订单
     *
     * @param map
     */
    public void getOrderList(Map<String, Object> map, ResultCallBack<OrderBean> callBack) {
        // The token is read when called and passed ahead of the caller's map.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getOrderList(token, map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<OrderBean>() {
                    @Override
                    public void onNext(OrderBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, then the caller is told with an empty message.
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取充电订单
     */
    public void getChargeList(Map<String, Object> map, ResultCallBack<ChargeOrderBean> callBack) {
        // Sends the map alone, without the token that the order list uses.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getChargeList(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ChargeOrderBean>() {
                    @Override
                    public void onNext(ChargeOrderBean data) {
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
     * 获取支付宝支付
     *
     * @param id
     */
    public void getAli(String id, ResultCallBack<NoDataBean> callBack) {
        // Only the order id is sent. The reply is parsed as a NoDataBean and handed on unchanged.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .aliPay(id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Payment failures carry no detail either.
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取微信支付
     *
     * @param id
     */
    public void getWechat(String id, ResultCallBack<NoDataBean> callBack) {
        // Same shape as getAli but calls wechatPay. The two share no state, so either can be tried
        // after the other fails.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .wechatPay(id).compose(RxUtils.rxObserableSchedulerHelper())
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
     * 获取钱包数据
     */
    public void getMoneyWallet(ResultCallBack<MoneyWallet> callBack) {
        // With no id, this overload reads the wallet using the stored token.
        String token = SpUtil.getString("token", "");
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

    /**
     * 预付款
     * @param id
     * @param callBack
     */
    public void getMoneyWallet(String id,ResultCallBack<NoDataBean> callBack) {
        // Despite sharing the name, this overload calls payMoney with the order id and sends no
        // token.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .payMoney(id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As elsewhere in this class, the caller receives an empty string and must
                        // choose its own message.
                        callBack.onFail("");
                    }
                });
    }
}
