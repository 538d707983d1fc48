/*
 * Fetches the video list, fetches one video's details and buys a video. Each method calls
 * ApiService through HttpUtils, applies RxUtils' shared transformer and passes the single result
 * to a ResultCallBack. On any error each method first runs DefaultObserver's error handling and
 * then calls onFail with an empty string, so callers never receive error text. The class has no
 * fields, so calls are independent.
 */
package com.selsano.park.model;

import com.selsano.park.entity.FindVideoBean;
import com.selsano.park.entity.VideoDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;

import java.util.Map;

import okhttp3.ResponseBody;

public class FindVideoM {
    /**
     * Takes no parameters; the list request carries no query values.
     */
    public void getList(ResultCallBack<FindVideoBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FindVideoBean>() {
                    @Override
                    public void onNext(FindVideoBean findVideoBean) {
                        callBack.onSuccess(findVideoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * The map is passed to getVideoDetail unchanged, so its keys must already match what the
     * endpoint expects.
     */
    public void getVideoDetail(Map<String, Object> map, ResultCallBack<VideoDetailBean> callBack){

        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getVideoDetail(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<VideoDetailBean>() {
                    @Override
                    public void onNext(VideoDetailBean videoDetailBean) {
                        callBack.onSuccess(videoDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * Unlike getVideoDetail, the purchase map first goes through Utils.chargeQueryMap. The
     * ResponseBody is returned raw for the caller to read.
     */
    public void buyVideo(Map<String, Object> map, ResultCallBack<ResponseBody> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .buyVideo(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody noDataBean) {
                        callBack.onSuccess(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

}
