/*
 * Drives charging-related requests against ApiService: loading a record's details, collecting a
 * park, reading prices, starting and stopping a charge, and reading an order's details. Each
 * method gets ApiService from HttpUtils, applies RxUtils' shared transformer and passes the single
 * parsed bean to a ResultCallBack. Only collectPark converts its map with Utils.chargeQueryMap.
 * Most methods report failure as an empty onFail after DefaultObserver's handling. startCharge and
 * stopCharge skip that handling and pass on the server's message only for HTTP 501, read from the
 * error body as a NoDataBean. The class holds no state, so the caller decides the order of calls.
 */
package com.selsano.park.model;

import com.selsano.park.entity.ChargeDetailBean;
import com.selsano.park.entity.ChargePriceBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeDetailBean;
import com.selsano.park.entity.StartChargeBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import retrofit2.HttpException;

public class RechargeDetailM {
    /**
     * The map goes to getRechargeDetail unchanged, and the result arrives as a RechargeDetailBean
     * through onSuccess.
     */
    public void getRechargeDetail(Map<String,Object> map, ResultCallBack<RechargeDetailBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getRechargeDetail(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<RechargeDetailBean>() {
                    @Override
                    public void onNext(RechargeDetailBean chargeBean) {
                        callBack.onSuccess(chargeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure becomes onFail with an empty string, so no server text
                        // reaches the caller.
                        callBack.onFail("");
                    }
                });

    }
    /**
     * The only method here that converts its map with Utils.chargeQueryMap before sending.
     */
    public void collectPark(Map<String,Object> map, ResultCallBack<NoDataBean> callBack){

        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .collectPark(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        callBack.onSuccess(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * 获取价格信息
     * @param map
     * @param callBack
     */
    public void getPriceInfo(Map<String,Object> map, ResultCallBack<ChargePriceBean> callBack){
        // The map is sent as given, and the reply is parsed into a ChargePriceBean.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getPriceInfo(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ChargePriceBean>() {
                    @Override
                    public void onNext(ChargePriceBean chargePriceBean) {
                        callBack.onSuccess(chargePriceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * 启动充电
     * @param map
     * @param callBack
     */
    public void startCharge(Map<String,Object> map, ResultCallBack<StartChargeBean> callBack){
        // Forwards the map unchanged and returns a StartChargeBean on success.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .startCharge(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<StartChargeBean>() {
                    @Override
                    public void onNext(StartChargeBean startChargeBean) {
                        callBack.onSuccess(startChargeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a server message
                        if (!(e instanceof HttpException)) {
                            return;
                        }
                        try {
                            HttpException exception = (HttpException)e;
                            // The server message is read on status 501 here, not 500 as in
                            // ConfirmReserveM. For example, a 501 whose body parses to a
                            // NoDataBean gives onFail with getMessage(), while a 500 or a non-HTTP
                            // error returns without any callback.
                            if(exception.code() == 501){
                                NoDataBean dataBean = new Gson().fromJson(
                                        exception.response().errorBody().string(),NoDataBean.class);
                                callBack.onFail(dataBean.getMessage());
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 停止充电
     * @param map
     * @param callBack
     */
    public void stopCharge(Map<String,Object> map, ResultCallBack<NoDataBean> callBack){
        // Uses the same 501-only error handling as startCharge, so start and stop failures reach
        // the caller the same way.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .stopCharge(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        callBack.onSuccess(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a server message
                        if (!(e instanceof HttpException)) {
                            return;
                        }
                        try {
                            HttpException exception = (HttpException)e;
                            if(exception.code() == 501){
                                NoDataBean dataBean = new Gson().fromJson(
                                        exception.response().errorBody().string(),NoDataBean.class);
                                callBack.onFail(dataBean.getMessage());
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 获取该订单的详情
     * @param map
     * @param callBack
     */
    public void getChargeDetail(Map<String,Object> map, ResultCallBack<ChargeDetailBean> callBack){
        // Forwards the map unchanged. Unlike startCharge and stopCharge, it reports every failure
        // as an empty onFail after DefaultObserver's handling.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getChargeDetail(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ChargeDetailBean>() {
                    @Override
                    public void onNext(ChargeDetailBean chargeDetailBean) {
                        callBack.onSuccess(chargeDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }
}
