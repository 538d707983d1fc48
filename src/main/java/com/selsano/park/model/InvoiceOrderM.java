/*
 * Fetches the invoiceable order list with no parameters and no token argument, and forwards the
 * InvoiceOrderBean to the callback without checking its code.
 */
package com.selsano.park.model;

import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

/**
 * Paid orders that can still be invoiced.
 */
public class InvoiceOrderM {
    public InvoiceOrderM() {

    }

    /**
     * 可开发票订单
     */
    public void getInvoiceOrder(ResultCallBack<InvoiceOrderBean> callBack) {
        // Every failure reports an empty message, so a screen cannot tell a network error from a
        // server error through this callback.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getInvoiceOrder().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InvoiceOrderBean>() {
                    @Override
                    public void onNext(InvoiceOrderBean data) {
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
