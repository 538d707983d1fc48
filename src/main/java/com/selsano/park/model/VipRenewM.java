/*
 * Requests the VIP renewal information with no arguments and passes the RenewBean, or an empty
 * failure message, to ResultCallBack.
 */
package com.selsano.park.model;

import com.selsano.park.entity.RenewBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

public class VipRenewM {
    // vip续费
    public void getRenew(final ResultCallBack<RenewBean> callBack) {
        // No token or other argument is sent, so the server decides what renewal data to return.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class).getRenew()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<RenewBean>() {
                    @Override
                    public void onNext(RenewBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure reaches the caller as an empty message once
                        // DefaultObserver has handled it.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
