/*
 * Fetches one invoice record's detail and asks the backend to resend its invoice email, each keyed
 * only by the record id. Both follow the same subscribe pattern: the bean goes straight to
 * onSuccess, and any error passes through DefaultObserver's default handling before onFail is
 * called with an empty message.
 */
package com.selsano.park.model;

import com.selsano.park.entity.InvoiceHistoryDetailBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

/**
 * One invoice record: its detail and re-sending its email.
 */
public class InvoiceDetailM {
    public InvoiceDetailM() {

    }

    /**
     * 获取开票记录详情
     */
    public void getInvoiceHistoryDetail(String id, ResultCallBack<InvoiceHistoryDetailBean> callBack) {
        // No token is read here, unlike the header requests in InvoiceM. The id alone identifies
        // the record.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getHistoryDetail(id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InvoiceHistoryDetailBean>() {
                    @Override
                    public void onNext(InvoiceHistoryDetailBean data) {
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
     * 重发发票邮件
     */
    public void reSendEmail(String id, ResultCallBack<NoDataBean> callBack) {
        // A NoDataBean reaching onSuccess only means a response arrived. Whether the backend
        // accepted the resend is for the caller to read from the bean's code.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .reSendEmail(id).compose(RxUtils.rxObserableSchedulerHelper())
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
}
