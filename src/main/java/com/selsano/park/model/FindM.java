/*
 * Issues the find tab's network calls and hands each decoded response to a ResultCallBack. Every
 * method gets an ApiService client from HttpUtils for a base address, applies the shared RxUtils
 * scheduler transformer, and subscribes a DefaultObserver. That observer's onNext forwards the
 * bean unchanged, and its onError runs the default handling and then calls onFail with an empty
 * message. No response code is checked here, so callers decide success from the bean's code. The
 * three third-party calls wrap their parameters with Utils.chargeQueryMap, while getList passes
 * the map directly.
 */
package com.selsano.park.model;

import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Find tab requests. Tags, products and product detail come from the third-party llzby API on
 * ApiService.OtherURL (JSON bodies); the new product list comes from our own backend.
 */
public class FindM {
    public FindM() {

    }

    /**
     * 获取发现分类
     */
    public void getFindTag(ResultCallBack<FindTag> callBack) {
        // A LinkedHashMap keeps insertion order for the entries handed to chargeQueryMap. Here the
        // single key is the only parameter sent for tags.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("apikey", "YOUR_API_KEY");
        HttpUtils.getInstance().getApiserver(ApiService.OtherURL, ApiService.class)
                .getFindTag(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FindTag>() {
                    @Override
                    public void onNext(FindTag data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default handling runs first, so onFail always comes afterwards with
                        // no message and the UI gets no error detail.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取商品列表
     */
    public void getProductList(Map<String, Object> map, ResultCallBack<FindProductBean> callBack) {
        // The caller's map is converted as is, so any paging or location_id values must already be
        // in it.
        HttpUtils.getInstance().getApiserver(ApiService.OtherURL, ApiService.class)
                .getProductList(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FindProductBean>() {
                    @Override
                    public void onNext(FindProductBean data) {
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
     * 获取商品详情
     */
    public void getDetail(Map<String, Object> map, ResultCallBack<ProductDetailBean> callBack) {
        // Uses the same pipeline as the list. The caller should read app_url from the returned
        // bean only after checking its code.
        HttpUtils.getInstance().getApiserver(ApiService.OtherURL, ApiService.class)
                .getProductDetail(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ProductDetailBean>() {
                    @Override
                    public void onNext(ProductDetailBean data) {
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
     * 发现商品列表
     */
    public void getList(Map<String, Object> map, ResultCallBack<FindNewProductBean> callBack) {
        // Unlike the other three calls, this one goes to the app's own backend and passes the map
        // directly, without chargeQueryMap.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/", ApiService.class)
                .getNewList(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FindNewProductBean>() {
                    @Override
                    public void onNext(FindNewProductBean data) {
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
