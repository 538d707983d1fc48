/*
 * Wraps the parking-lot requests: lot details, adding a lot to favourites, placing a space order,
 * the price rule and the user's car list. Each method builds an ApiService proxy from HttpUtils
 * for the same base URL, applies the RxUtils scheduler transformer and subscribes a
 * DefaultObserver that hands the single result to the caller's ResultCallBack. The methods share
 * no state, so they can be called in any order, and each answer arrives later through onSuccess or
 * onFail. Most failures report an empty message, while commitOrder and getRuleMoney try to read a
 * message from the HTTP error body first.
 */
package com.selsano.park.model;

import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.MoneyDetailBean;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ParkDetailM {
    // 获取停车场详情
    public void getParkDetail(Map<String, Object> map, final ResultCallBack<ParkDetailBean> callBack) {
        // The map is passed unchanged to getParkDetail, so its keys must match the parameters that
        // ApiService declares for this request.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class).getParkDetail(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ParkDetailBean>() {
                    @Override
                    public void onNext(ParkDetailBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs DefaultObserver's shared error handling first, and
                        // the callback then gets an empty message, so the caller cannot tell one
                        // failure cause from another.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    // 收藏停车场
    public void collectPark(String parkId, final ResultCallBack<NoDataBean> callBack) {
        // The token is read from SpUtil on every call instead of being kept in a field, so a token
        // saved later is used by the next request.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class).collectPark(SpUtil.getString("token",""), parkId).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    // 购买车位订单
    public void commitOrder(Map<String,Object> map, final ResultCallBack<CommitParkBean> callBack) {
        // The map is turned into a JSON text, so a map holding parkId 7 and hours 2 is sent as a
        // JSON object with those two keys; any exception thrown while converting is only printed.
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject(map);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order body is sent without a token argument, unlike collectPark and getMyCar.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class)
                .commitOrder(body).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CommitParkBean>() {
                    @Override
                    public void onNext(CommitParkBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a message body from the server
                        if (!(e instanceof HttpException)) {
                            callBack.onFail("");
                            return;
                        }
                        // message starts empty, so a body that fails to parse or parses to null
                        // still ends in onFail with an empty string.
                        String message = "";
                        try {
                            HttpException httpException = (HttpException) e;
                            Gson gson = new Gson();
                            // errorBody().string() reads the raw error response, and Gson maps it
                            // onto NoDataBean, of which only the message is used; a body whose
                            // message field is "space taken" ends in onFail("space taken").
                            NoDataBean bean = gson.fromJson(httpException.response().errorBody()
                                    .string(), NoDataBean.class);
                            if (bean != null) {
                                message = bean.getMessage();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // super.onError is not called in this handler, so DefaultObserver's shared
                        // error handling does not run for order failures.
                        callBack.onFail(message);
                    }

                });
    }


    // 获取价格
    public void getRuleMoney(String parkId, final ResultCallBack<MoneyDetailBean> callBack) {
        // Only the park id is sent for the price lookup, with no token.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class)
                .getRuleMoney(parkId).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MoneyDetailBean>() {
                    @Override
                    public void onNext(MoneyDetailBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // only HTTP errors carry a message body from the server
                        if (!(e instanceof HttpException)) {
                            callBack.onFail("");
                            return;
                        }
                        try {
                            HttpException httpException = (HttpException) e;
                            Gson gson = new Gson();
                            NoDataBean bean = gson.fromJson(httpException.response().errorBody()
                                    .string(), NoDataBean.class);
                            // If the body parses to null, getMessage throws, and the catch below
                            // reports an empty message instead.
                            callBack.onFail(bean.getMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            callBack.onFail("");
                        }
                    }

                });
    }

    // 获取车辆列表
    public void getMyCar(final ResultCallBack<MyCarBean> callBack) {
        // The token from SpUtil is the only argument, so the car list returned belongs to the
        // stored user.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class).getMyCar(SpUtil.getString("token",""))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<MyCarBean>() {
            @Override
            public void onNext(MyCarBean data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, reaches the caller as an empty message after
                // DefaultObserver's own handling.
                super.onError(e);
                callBack.onFail("");
            }
        });
    }
}
