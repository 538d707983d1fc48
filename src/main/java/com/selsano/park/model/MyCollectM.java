/*
 * Requests the user's collected parking lots by sending the stored token and the caller's
 * parameter map to the API. The CollectBean, or an empty failure message, is then relayed through
 * the ResultCallBack.
 */
package com.selsano.park.model;

import com.selsano.park.entity.CollectBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

public class MyCollectM {
    public MyCollectM() {

    }

    /**
     * 获取收藏的停车场
     *
     * @param map
     */
    public void getCollect(Map<String, Object> map, ResultCallBack<CollectBean> callBack) {
        // The token is read on every call, so it reflects whatever was last stored under that key.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getCollectList(token, map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CollectBean>() {
                    @Override
                    public void onNext(CollectBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // No detail from the error reaches the caller.
                        callBack.onFail("");
                    }
                });
    }
}
