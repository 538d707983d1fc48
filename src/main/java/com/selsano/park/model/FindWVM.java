/*
 * Submits a wash order. The form map passes through Utils.chargeQueryMap and goes to
 * ApiService.washCommit via HttpUtils with RxUtils' shared transformer, and the raw ResponseBody
 * is handed to the ResultCallBack.
 */
package com.selsano.park.model;

import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;

import java.util.Map;

import okhttp3.ResponseBody;

public class FindWVM {
    public void washCommit(Map<String, Object> map, ResultCallBack<ResponseBody> callBack){

        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .washCommit(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody invoiceBean) {
                        callBack.onSuccess(invoiceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After DefaultObserver's handling, any failure reaches the caller as
                        // onFail with an empty message.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
