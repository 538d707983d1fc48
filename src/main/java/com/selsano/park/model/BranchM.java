/*
 * Groups four token-authenticated requests to the API service: the full task list, the exchange
 * list, an exchange by string parameter, and a number. Each method builds the service, subscribes
 * with the shared scheduler helper, and passes the parsed bean to onSuccess or an empty message to
 * onFail. The class keeps no state between calls, so they may be made in any order.
 */
package com.selsano.park.model;

import com.selsano.park.entity.BranchExchangeBean;
import com.selsano.park.entity.BranchTaskBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

public class BranchM {
    /**
     * Reads the token at call time and returns the result as a BranchTaskBean.
     */
    public void getBranchAll(final ResultCallBack<BranchTaskBean> callBack) {

        // compose applies the shared scheduler setup, and subscribe triggers one request per call.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getBranchAll(SpUtil.getString("token", ""))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BranchTaskBean>() {
            @Override
            public void onNext(BranchTaskBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Base observer handling runs first, then the callback gets an empty message in
                // every failure case.
                callBack.onFail("");
            }
        });

    }

    /**
     * Same flow as getBranchAll, typed to BranchExchangeBean.
     */
    public void getBranchExchange(final ResultCallBack<BranchExchangeBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getExchange(SpUtil.getString("token", ""))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BranchExchangeBean>() {
            @Override
            public void onNext(BranchExchangeBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });

    }

    /**
     * The only call here that takes a parameter, and it passes that parameter before the token.
     */
    public void exchange(String params, final ResultCallBack<NoDataBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                exchange(params, SpUtil.getString("token", ""))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });

    }

    /**
     * The result is typed to NoDataBean rather than to a dedicated bean.
     */
    public void getBranchNumber(final ResultCallBack<NoDataBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getBranchNumber(SpUtil.getString("token", ""))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean bean) {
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
