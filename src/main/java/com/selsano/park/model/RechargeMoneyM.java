/*
 * Handles account top-ups: fetching the list of recharge options and submitting a recharge
 * payment. Both methods call ApiService through HttpUtils with RxUtils scheduling and report
 * through ResultCallBack. rechargeMoney hands the caller the raw ResponseBody instead of a parsed
 * bean, so the caller has to read the payment answer itself.
 */
package com.selsano.park.model;

import com.selsano.park.entity.RechargeListBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RechargeMoneyM {
    // 充值支付
    public void rechargeMoney(Map<String, Object> map, final ResultCallBack<ResponseBody> callBack) {
        // The map becomes a JSON text body; an exception thrown while converting is only printed,
        // and the request is still made.
        RequestBody body = null;
        try {
            JSONObject jsonObject = new JSONObject(map);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The recharge request carries both the stored token and the JSON body.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class)
                .rechargeMoney(SpUtil.getString("token",""),
                        body).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed recharge gives the caller an empty message, so it cannot show
                        // the server's reason.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    // 获取充值列表
    public void getRechargeList(final ResultCallBack<RechargeListBean> callBack) {
        // The option list is requested with no token or other arguments.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class)
                .getRechargeList().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<RechargeListBean>() {
                    @Override
                    public void onNext(RechargeListBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends in an empty message after DefaultObserver's handling.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
