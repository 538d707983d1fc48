/*
 * Requests the fault list for the fixed key park_fault and forwards the parsed FaultBean, or an
 * empty failure message, to the callback.
 */
package com.selsano.park.model;

import com.selsano.park.entity.FaultBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

public class FaultM {
    public void getFaultList( final ResultCallBack<FaultBean> callBack) {

        // The key is fixed, so callers cannot ask for another list through this method.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getFaultList("park_fault").
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<FaultBean>() {
            @Override
            public void onNext(FaultBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs before the empty message reaches the callback.
                super.onError(e);
                callBack.onFail("");
            }
        });

    }

}
