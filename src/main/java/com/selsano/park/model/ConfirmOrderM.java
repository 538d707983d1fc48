/*
 * Order flow calls to the API service: fetching the confirmation details, submitting an order, a
 * token-only sign call and a payment settings query. Each method subscribes through the shared
 * scheduler helper and reports to the given callback. Only commitOrder reads the error body, which
 * turns an HTTP error into the server's message. The class keeps no state between calls.
 */
package com.selsano.park.model;

import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ConfirmOrderBean;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ConfirmOrderM {
    /**
     * The parameter map goes to the service as is, and the parsed ConfirmOrderBean goes to
     * onSuccess.
     */
    public void getConfirmOrder(Map<String, Object> params, final ResultCallBack<ConfirmOrderBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getConfirmOrder(params).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<ConfirmOrderBean>() {
            @Override
            public void onNext(ConfirmOrderBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });

    }

    public void commitOrder(Map<String, Object> params, final ResultCallBack<CommitParkBean> callBack) {

        RequestBody body = null;
        try {
            // Builds the body with org.json instead of Gson: JSONObject wraps the map's values,
            // and String.valueOf calls its toString to get the JSON text.
            JSONObject jsonObject = new JSONObject(params);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                commitOrder(body).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<CommitParkBean>() {
            @Override
            public void onNext(CommitParkBean bean) {
                callBack.onSuccess(bean);
            }

            // Unlike the other handlers in this class, this one does not call super.onError, so
            // the base observer's handling is skipped for every error.
            @Override
            public void onError(Throwable e) {
                // Only HTTP errors carry a server message in the error body
                if (!(e instanceof HttpException)) {
                    callBack.onFail("");
                    return;
                }
                retrofit2.HttpException httpException = (HttpException) e;
                NoDataBean errorBean = null;
                try {
                    // The error body can be read only once. A null or empty body, or JSON that
                    // does not fit, either ends in the catches or yields null, and onFail then
                    // gets an empty string.
                    errorBean = new Gson().fromJson(httpException.response().errorBody().string(), NoDataBean.class);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                } catch (RuntimeException parseException) {
                    parseException.printStackTrace();
                }
                // Example: an HTTP error whose body parses to a NoDataBean passes that bean's
                // getMessage() on, while anything else passes an empty string.
                callBack.onFail(errorBean != null ? errorBean.getMessage() : "");
            }
        });

    }

    /**
     * Sends only the token, and the reply is read as a NoDataBean.
     */
    public void signAli( final ResultCallBack<NoDataBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                signAli(SpUtil.getString("token", "")).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });
    }

    /**
     * Same flow as signAli, typed to PaySetBean.
     */
    public void queryPaySet( final ResultCallBack<PaySetBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                queryPaySet(SpUtil.getString("token", "")).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<PaySetBean>() {
            @Override
            public void onNext(PaySetBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });
    }




}
