/*
 * Loads branch log detail by sending the stored token and a parameter map to the API service's
 * getBranchLog. The parsed BranchDetailBean, or an empty failure message, is forwarded to the
 * callback.
 */
package com.selsano.park.model;

import com.selsano.park.entity.BranchDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

public class BranchDetailM {
    public void getBranchDetail(Map<String, Object> params, final ResultCallBack<BranchDetailBean> callBack) {

        // The token is looked up on each call rather than kept in this class, with an empty string
        // given as the fallback.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getBranchLog(SpUtil.getString("token", ""), params)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BranchDetailBean>() {
            @Override
            public void onNext(BranchDetailBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });

    }


}
