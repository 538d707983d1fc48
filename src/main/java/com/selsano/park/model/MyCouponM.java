/*
 * Fetches a coupon list by passing the caller's map straight to getMyCoupon on the API client. The
 * MyCouponBean, or an empty failure string, is reported through the ResultCallBack.
 */
package com.selsano.park.model;

import com.selsano.park.entity.MyCouponBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

import java.util.Map;

public class MyCouponM {
    public MyCouponM() {

    }

    /**
     * 获取优惠卷列表
     *
     * @param map
     */
    public void getMyCoupon(Map<String, Object> map, ResultCallBack<MyCouponBean> callBack) {

        // No token is sent, so anything that narrows the list must already be in the map.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMyCoupon(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MyCouponBean>() {
                    @Override
                    public void onNext(MyCouponBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure detail is dropped: callers get only an empty string after
                        // DefaultObserver's handling.
                        callBack.onFail("");
                    }
                });
    }

}
