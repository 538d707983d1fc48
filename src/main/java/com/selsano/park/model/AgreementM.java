/*
 * Requests the agreement for one string parameter, then hands the parsed NoDataBean, or an
 * empty-message failure, to the callback.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

public class AgreementM {
    public void getAgreement(String params, final ResultCallBack<NoDataBean> callBack) {

        // The request is made when subscribe runs; compose applies the shared scheduler setup
        // first.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getAgreement(params).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure detail is dropped, so callers learn only that the request failed.
                callBack.onFail("");
            }
        });

    }


}
