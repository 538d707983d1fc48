/*
 * Issues the order-level requests: reading an order and its parking lot, paying, cancelling, and
 * checking entry and exit. Each call sends its id or map to the ApiService client from HttpUtils
 * without a token, composes the RxUtils transformer and reports through a ResultCallBack. Only
 * cancelling turns an HTTP error body into a failure message with Gson; the other calls report an
 * empty string. Entry and exit maps first pass through Utils.chargeQueryMap.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Holds no fields; each method builds its own request chain.
 */
public class OrderDetailM {
    public OrderDetailM(){

    }

    /**
     * Sends the order id to getOrderId and hands the OrderDetailBean to onSuccess unchanged.
     */
    public void getOrderDetail(String id, ResultCallBack<OrderDetailBean> callBack) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getOrderId(id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean data) {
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
     * 获取停车场详情
     *
     * @param map
     */
    public void getParkDetail(Map<String, Object> map, ResultCallBack<ParkDetailBean> callBack) {
        // The map is sent as given; no token or id is added here.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getParkDetail(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ParkDetailBean>() {
                    @Override
                    public void onNext(ParkDetailBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // DefaultObserver's onError runs before the empty failure is reported.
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
        // Identical in shape to getAli in MyOrderM: the order id alone goes to aliPay.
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
        // Only the order id goes to wechatPay, and a failure reports an empty string.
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
     * 取消订单
     *
     * @param id
     */
    public void cancelOrder(String id, ResultCallBack<NoDataBean> callBack) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .cancelOrder(id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // errors without an HTTP response (e.g. no network) carry no error body
                        if (!(e instanceof HttpException)) {
                            // super.onError is not called on this branch or the one below, so
                            // DefaultObserver's handling is skipped for cancellation.
                            callBack.onFail("");
                            return;
                        }
                        HttpException httpException = (HttpException) e;
                        // Created for each failure. The error body is parsed into the same
                        // NoDataBean type that a success returns.
                        Gson gson = new Gson();
                        // Stays empty unless the error body parses into a bean.
                        String message = "";
                        try {
                            // string() reads the error body once. An empty body makes Gson return
                            // null, which the check below covers, while malformed JSON throws a
                            // runtime exception that is caught below.
                            NoDataBean bean = gson.fromJson(httpException.response().errorBody().string(), NoDataBean.class);
                            if (bean != null) {
                                // For example, a 400 reply whose body parses with a message of
                                // "already cancelled" reaches the caller as onFail("already
                                // cancelled").
                                message = bean.getMessage();
                            }
                        } catch (IOException | RuntimeException ex) {
                            // Read or parse errors, including a missing error body, leave message
                            // empty instead of escaping the callback.
                            ex.printStackTrace();
                        }
                        // Reached once for each HTTP error, whatever the parse outcome.
                        callBack.onFail(message);
                    }
                });
    }

    /**
     * 预付款
     * @param id
     * @param callBack
     */
    public void getMoneyWallet(String id, ResultCallBack<NoDataBean> callBack) {
        // Calls payMoney with the order id, as the overload of the same name in MyOrderM does.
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
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 核销入场
     */
    public void enterOrder(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // The caller's map passes through Utils.chargeQueryMap before it reaches enterOrder;
        // leaveOrder uses the same conversion.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .enterOrder(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike cancellation, entry failures report only an empty string.
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 核销出场
     */
    public void leaveOrder(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // Mirrors enterOrder, with leaveOrder as the endpoint.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .leaveOrder(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As with entry, no server message is extracted on failure.
                        callBack.onFail("");
                    }
                });
    }
}
