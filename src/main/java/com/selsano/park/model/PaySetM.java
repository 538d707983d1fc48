/*
 * Binds and unbinds the user's payment account and reads the current payment settings. Each method
 * sends the token stored in SpUtil through an ApiService proxy, switches threads with RxUtils and
 * passes the one result on to ResultCallBack. The methods share no state. Only unSignAli looks
 * inside error responses for a message from the server.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.PaySetBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.HttpException;

public class PaySetM {
    // 绑定支付宝
    public void signAli(final ResultCallBack<NoDataBean> callBack) {
        // Only the token is sent, so the server picks the account to bind from the user that the
        // token names.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class).signAli(
                SpUtil.getString("token","")).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After DefaultObserver's shared handling, the caller gets an empty
                        // message for every binding failure.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    // 取消绑定
    public void unSignAli(final ResultCallBack<NoDataBean> callBack) {
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class).unSignAli(
                SpUtil.getString("token","")).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An HTTP 501 passes the server's message to the callback. Any other error
                        // passes an empty message, and super.onError is never called.
                        if (!(e instanceof HttpException)) {
                            callBack.onFail("");
                            return;
                        }
                        try {
                            HttpException httpException = (HttpException) e;
                            // the server reports the reason in the body of a 501 response
                            if (httpException.code() == 501) {
                                Gson gson = new Gson();
                                NoDataBean bean = gson.fromJson(httpException.response().errorBody()
                                        .string(), NoDataBean.class);
                                callBack.onFail(bean.getMessage());
                            } else {
                                callBack.onFail("");
                            }
                        } catch (IOException | RuntimeException e1) {
                            e1.printStackTrace();
                            callBack.onFail("");
                        }
                    }
                });
    }

    // 查询支付设置
    public void queryPaySet(final ResultCallBack<PaySetBean> callBack) {
        // The settings are read for the stored token, and the whole PaySetBean is handed to the
        // caller unchanged.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class).queryPaySet(
                SpUtil.getString("token","")).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<PaySetBean>() {
                    @Override
                    public void onNext(PaySetBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Query failures are all reported as an empty message.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
