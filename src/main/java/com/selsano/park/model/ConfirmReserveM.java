/*
 * Wraps three ApiService calls: submitting a reservation, fetching order information and paying an
 * order. Each call follows the same path. It gets ApiService from HttpUtils.getInstance() for the
 * fixed base address, invokes the endpoint, applies RxUtils' shared transformer, and subscribes a
 * DefaultObserver that hands the single result to the caller's ResultCallBack. No state is kept,
 * so the calls are independent and can run in any order. commitReserve always reports failure with
 * an empty message, while the other two read a server message only from an HTTP 500 error body.
 */
package com.selsano.park.model;

import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ReserveBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ConfirmReserveM {
    /**
     * The form map goes through Utils.chargeQueryMap before sending, whereas getSubscribeInfo
     * sends its map as given. The result comes back later through callBack, not as a return value.
     */
    public void commitReserve(Map<String, Object> map, ResultCallBack<CommitParkBean> callBack){

        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .commitReserve(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CommitParkBean>() {
                    @Override
                    public void onNext(CommitParkBean commitParkBean) {
                        callBack.onSuccess(commitParkBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefaultObserver's own error handling runs first. The caller then always
                        // gets onFail with an empty string, so no server text reaches it.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取下单信息
     * @param map
     * @param callBack
     */
    public void getSubscribeInfo(Map<String, Object> map, ResultCallBack<ReserveBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class).getSubscribeInfo(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ReserveBean>() {
                    @Override
                    public void onNext(ReserveBean reserveBean) {
                        callBack.onSuccess(reserveBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a server message
                        if (!(e instanceof HttpException)) {
                            callBack.onFail("");
                            return;
                        }
                        try {
                            HttpException exception = (HttpException)e;
                            // Only status 500 is parsed: the error body is read as a string,
                            // mapped onto NoDataBean, and its getMessage() goes to onFail. Any
                            // other status code gets onFail with an empty string.
                            if(exception.code() == 500){
                                NoDataBean dataBean = new Gson().fromJson(
                                        exception.response().errorBody().string(),NoDataBean.class);

                                callBack.onFail(dataBean.getMessage());
                            } else {
                                callBack.onFail("");
                            }
                        } catch (IOException | RuntimeException e1) {
                            e1.printStackTrace();
                            callBack.onFail("");
                        }

                    }
                });

    }


    /**
     * 支付
     * @param code
     * @param payWay
     * @param callBack
     */
    public void payOrder(String code, String payWay, ResultCallBack<ResponseBody> callBack){
        // code and payWay go to ApiService.payOrder as separate arguments, and the raw
        // ResponseBody is handed over unparsed.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .payOrder(code,payWay)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody noDataBean) {
                        callBack.onSuccess(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a server message
                        if (!(e instanceof HttpException)) {
                            callBack.onFail("");
                            return;
                        }
                        try {
                            HttpException exception = (HttpException)e;
                            // Same 500-only handling as getSubscribeInfo. For example, a 500 whose
                            // body parses to a NoDataBean yields onFail with its message, while a
                            // 404 yields onFail with an empty string.
                            if(exception.code() == 500){
                                NoDataBean dataBean = new Gson().fromJson(
                                        exception.response().errorBody().string(),NoDataBean.class);

                                callBack.onFail(dataBean.getMessage());
                            } else {
                                callBack.onFail("");
                            }
                        } catch (IOException | RuntimeException e1) {
                            e1.printStackTrace();
                            callBack.onFail("");
                        }

                    }
                });

    }

}
