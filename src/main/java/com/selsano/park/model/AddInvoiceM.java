/*
 * Submits an invoice. The parameter map becomes a JSON request body and goes to the API service's
 * commitInvoice. The parsed reply, or a failure, is then passed to the callback on whatever thread
 * the shared scheduler helper delivers to.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddInvoiceM {

    public void commitInvoice(Map<String, Object> params, final ResultCallBack<NoDataBean> callBack) {

        RequestBody body = null;
        try {
            Gson gson = new Gson();
            // Gson's output is sent as is, escape sequences inside values included.
            String mapTojosn = gson.toJson(params);
            // The declared charset is utf-8, and RequestBody.create encodes the JSON string with
            // that charset.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapTojosn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .commitInvoice(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every failure reaches the callback as the same empty message, after the
                        // base observer's own handling has run.
                        callBack.onFail("");
                    }
                });

    }

}
