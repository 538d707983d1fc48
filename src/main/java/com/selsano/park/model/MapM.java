/*
 * Serves the home map screen: the park list, coupons and claiming all coupons, the newest app
 * version for the "android" platform, home ads, two dictionary lookups, the order reminder, and
 * the third-party city id. Every method except getCityId hands the decoded response to a
 * ResultCallBack, or the raw ResponseBody for coupon claiming and ads, and reports any failure as
 * onFail with an empty message. getCityId has no callback. It saves the id under "otherCityId"
 * only when the code is 1 and otherwise leaves the saved value alone, so readers may see an id
 * from an earlier location or none.
 */
package com.selsano.park.model;

import com.selsano.park.entity.AppVersionBean;
import com.selsano.park.entity.HomeCouponBean;
import com.selsano.park.entity.InOrderBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ScreenBean;
import com.selsano.park.entity.find.CityIdBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Home map requests: the park list, screen dictionaries, the running order, coupons, the app
 * version and the third-party city id that the find tab sends as location_id.
 */
public class MapM {
    public MapM() {

    }

    /**
     * 获取首页列表
     */
    public void getParkList(Map<String, Object> map, ResultCallBack<ParkBean> callBack) {
        // The stored token and the caller's map are passed unchanged, so every filter value must
        // already be in the map.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getParkList(token, map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ParkBean>() {
                    @Override
                    public void onNext(ParkBean data) {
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
     * 获取优惠券
     */
    public void getCoupon(ResultCallBack<HomeCouponBean> callBack) {
        String token = SpUtil.getString("token", "");
        // Coupons are read with the stored token. getAllCoupon sends the same token but returns
        // the raw body.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getCoupon(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<HomeCouponBean>() {
                    @Override
                    public void onNext(HomeCouponBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every method here shares the empty onFail message, so the UI cannot show
                        // a reason.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 领取所有优惠券
     */
    public void getAllCoupon(ResultCallBack<ResponseBody> callBack) {
        String token = SpUtil.getString("token", "");
        // ResponseBody is the raw OkHttp body, so the callback must read and close it itself, and
        // it can be read only once.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getAllCoupon(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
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
     * 获取最新app版本
     */
    public void getAppVersion(ResultCallBack<AppVersionBean> callBack) {
        // The platform is fixed to "android", so only the Android release record is requested.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getAppVersion("android").compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<AppVersionBean>() {
                    @Override
                    public void onNext(AppVersionBean data) {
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
     * 首页广告
     */
    public void getHomeAd(Map<String, Object> map, ResultCallBack<ResponseBody> callBack) {
        // This also returns a raw ResponseBody for the caller to decode, and no token is sent for
        // ads.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getHomeAd(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody data) {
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
     * 筛选标签（字典组 park_tag）
     */
    public void getScreenTag(ResultCallBack<ScreenBean> callBack) {
        // getScreenTag is a dictionary lookup keyed by group name. This method and getParkType
        // differ only in that name, so a new dictionary needs just another string.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getScreenTag("park_tag").compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ScreenBean>() {
                    @Override
                    public void onNext(ScreenBean data) {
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
     * 车场类型（字典组 park_type）
     */
    public void getParkType(ResultCallBack<ScreenBean> callBack) {
        // This reuses the same lookup, so both results share ScreenBean's shape and parsing.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getScreenTag("park_type").compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ScreenBean>() {
                    @Override
                    public void onNext(ScreenBean data) {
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
     * 订单提醒
     */
    public void getInOrder(ResultCallBack<InOrderBean> callBack) {
        // No token argument is passed here, unlike the park list and coupon calls.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getInOrder().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InOrderBean>() {
                    @Override
                    public void onNext(InOrderBean data) {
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
     * 按定位获取发现页城市id，存为 SpUtil "otherCityId"（FindFragment、FindRecomFragment 作 location_id 发送）。
     * 第三方接口，code 为 1 表示成功。
     */
    public void getCityId(Map<String, Object> map) {
        // This call is fire-and-forget and the caller gets no result, so anything needing the id
        // must read otherCityId later.
        HttpUtils.getInstance().getApiserver(ApiService.OtherURL, ApiService.class)
                .getCityId(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CityIdBean>() {
                    @Override
                    public void onNext(CityIdBean data) {
                        // Only code 1 counts as success for this third-party service. Any other
                        // code keeps the previously stored id; for example, code 0 after moving
                        // cities leaves the old city's id in place.
                        if (data.getCode() == 1) {
                            // putInt overwrites the stored value, so when several lookups are in
                            // flight the last successful reply to arrive wins.
                            SpUtil.putInt("otherCityId", data.getData().getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to DefaultObserver's default handling. Nothing is stored
                        // and no caller is told.
                        super.onError(e);
                    }
                });
    }
}
