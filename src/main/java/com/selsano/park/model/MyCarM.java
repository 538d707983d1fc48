/*
 * Reads, adds, edits and deletes vehicles through the API. The read, add and edit calls pass the
 * token saved in SpUtil, while the delete call passes only the vehicle id. Add and edit turn the
 * caller's map into a JSON request body before sending. Every call relays its outcome through the
 * ResultCallBack: the parsed bean on success, an empty string on failure.
 */
package com.selsano.park.model;

import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyCarM {
    public MyCarM() {

    }

    /**
     * 获取车辆信息
     */
    public void getMyCar(ResultCallBack<MyCarBean> callBack) {
        // The token, read from SpUtil at call time, is the only argument.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMyCar(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MyCarBean>() {
                    @Override
                    public void onNext(MyCarBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 添加车辆信息
     *
     * @param map
     */
    public void addCar(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        String token = SpUtil.getString("token", "");
        // Starts as null so the variable is still defined if building the body throws.
        RequestBody requestBody = null;
        try {
            // Each map entry becomes a JSON field. For example, a map with one entry, key "a" and
            // value 1, is sent as the body {"a":1}.
            JSONObject object = new JSONObject(map);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    String.valueOf(object));
        } catch (Exception e) {
            // Any exception is only printed. The request below still goes out with whatever
            // requestBody holds, which is null if create was never reached.
            e.printStackTrace();
        }
        // The token travels separately from the JSON body, as the first argument to addCar.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .addCar(token, requestBody).compose(RxUtils.rxObserableSchedulerHelper())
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

    /**
     * 删除车辆
     *
     * @param id
     * @param callBack
     */
    public void delCar(String id, ResultCallBack<NoDataBean> callBack) {
        // The id goes through unchanged and no token is attached, unlike the other calls in this
        // class.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .deleteCar(id).compose(RxUtils.rxObserableSchedulerHelper())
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

    /**
     * 修改车辆
     *
     * @param map
     * @param callBack
     */
    public void editCar(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        String token = SpUtil.getString("token", "");
        // Built the same way as in addCar: the map becomes JSON with a utf-8 content type.
        RequestBody requestBody = null;
        try {
            JSONObject object = new JSONObject(map);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    String.valueOf(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Edit reuses the token-plus-body shape of addCar. There is no separate id parameter, so
        // which vehicle changes can only come from the map.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .editCar(token, requestBody).compose(RxUtils.rxObserableSchedulerHelper())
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
}
