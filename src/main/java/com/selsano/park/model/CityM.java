/*
 * Loads the city list for one city code and forwards the parsed CityBean, or an empty failure
 * message, to the callback.
 */
package com.selsano.park.model;

import com.selsano.park.entity.CityBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

public class CityM {
    public void getCityList(String cityCode, final ResultCallBack<CityBean> callBack) {

        // The code is passed through unchanged; no null or empty check happens before the request.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                getCityList(cityCode).
                compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<CityBean>() {
                    @Override
                    public void onNext(CityBean cityBean) {
                        callBack.onSuccess(cityBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure causes are not told apart; every error gives onFail an empty
                        // string.
                        callBack.onFail("");
                    }
                });

    }

}
