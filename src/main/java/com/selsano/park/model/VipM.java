/*
 * Reads the user's VIP information and buys VIP membership. getVipInfo sends no arguments, while
 * buyVip sends a JSON body built from the caller's map. Results go to ResultCallBack, and buyVip
 * hands the caller the raw ResponseBody to read.
 */
package com.selsano.park.model;

import com.selsano.park.entity.VipInfoBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class VipM {
    // 获取vip信息
    public void getVipInfo(final ResultCallBack<VipInfoBean> callBack) {
        // No token or other argument is sent with this request.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class)
                .getVipInfo().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<VipInfoBean>() {
                    @Override
                    public void onNext(VipInfoBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every failure reaches the caller as an empty message.
                        callBack.onFail("");
                    }

                });
    }

    // 开通vip
    public void buyVip(Map<String, Object> map, final ResultCallBack<ResponseBody> callBack) {
        // The map is turned into a JSON text body; an exception thrown while converting is only
        // printed before the request is made.
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject(map);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The purchase is sent without a token argument, so whatever identifies the user has to be
        // inside the map or added elsewhere.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class).buyVip(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed purchase gives the caller an empty message with no server
                        // reason.
                        callBack.onFail("");
                    }
                });
    }
}
