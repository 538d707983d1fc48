/*
 * Sends fault reports: uploading a photo and submitting a complaint. Each method calls ApiService
 * through HttpUtils with RxUtils scheduling and forwards the result, or an empty failure message,
 * to ResultCallBack. Neither method sends a token, and the two calls are independent of each
 * other.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFaultM {
    // 上传照片
    public void uploadImage(MultipartBody.Part file, String dir,final ResultCallBack<UpLoadFileBean> callBack) {
        // The caller builds the multipart part, and the part and dir are sent as given.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class)
                .uploadImg(file,dir)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UpLoadFileBean>() {
                    @Override
                    public void onNext(UpLoadFileBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures of any kind reach the caller as an empty message.
                        super.onError(e);
                        callBack.onFail("");
                    }

                });
    }

    // 提交投诉
    public void addFeedBack(Map<String,Object> map, final ResultCallBack<NoDataBean> callBack) {
        // Gson serialises the map here instead of JSONObject; Gson leaves out null values by
        // default, so a key mapped to null is missing from the sent JSON.
        RequestBody body = null;
        try {
           Gson gson = new Gson();
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    gson.toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The complaint body is posted through ApiService.commitPark.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/", ApiService.class)
                .commitPark(body).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Submission failures are reported as an empty message after
                        // DefaultObserver's handling.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
