/*
 * Loads the help questions: the top-level categories and the questions listed under one category.
 * Both methods call ApiService through HttpUtils, apply RxUtils scheduling and forward the result,
 * or an empty failure message, to ResultCallBack.
 */
package com.selsano.park.model;

import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

import java.util.Map;

public class QAM {
    // 获取问题type下问题列表
    public void getQA(Map<String, Object> map, final ResultCallBack<QABean> callBack) {
        // The map goes straight to getQA, so it must carry the category key that ApiService
        // expects; no token is sent.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class).getQA(map).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<QABean>() {
            @Override
            public void onNext(QABean data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });
    }

    // 获取问题一级列表
    public void getAllQa(final ResultCallBack<QaTypeBean> callBack) {
        // The literal "1006" is sent as a fixed argument on every call, so callers cannot choose
        // another value.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class).getAllQa("1006")
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<QaTypeBean>() {
            @Override
            public void onNext(QaTypeBean data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure reaches the caller as an empty message once DefaultObserver has
                // handled it.
                super.onError(e);
                callBack.onFail("");
            }
        });
    }
}
