/*
 * Requests the invoice record list once per call, passes the caller's map unchanged, and forwards
 * the result to a ResultCallBack. Nothing is cached between pages.
 */
package com.selsano.park.model;

import com.selsano.park.entity.InvoiceHistoryBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

import java.util.Map;

/**
 * Invoice records, paged by the caller's map.
 */
public class InvoiceHistoryM {
    public InvoiceHistoryM() {

    }

    /**
     * 获取开票记录
     */
    public void getInvoiceHistory(Map<String, Object> map, ResultCallBack<InvoiceHistoryBean> callBack) {
        // Each call is independent, so page numbers and sizes live only in the map. Errors reach
        // onFail with an empty message after the default handling.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getInvoiceHistory(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InvoiceHistoryBean>() {
                    @Override
                    public void onNext(InvoiceHistoryBean data) {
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
