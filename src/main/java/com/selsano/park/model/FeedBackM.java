/*
 * Feedback calls: uploadImage sends one multipart file part with a target directory string, and
 * addFeedBack posts the token with a JSON body built from a parameter map. Both report through the
 * callback the same way: the parsed bean on success and an empty message on any error.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FeedBackM {
    /**
     * The part must already be built by the caller; dir is passed through unchanged, and no token
     * is sent with this request.
     */
    public void uploadImage(MultipartBody.Part file, String dir, final ResultCallBack<UpLoadFileBean> callBack) {

        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                uploadImg(file, dir).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<UpLoadFileBean>() {
            @Override
            public void onNext(UpLoadFileBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });

    }

    public void addFeedBack(Map<String, Object> params, final ResultCallBack<NoDataBean> callBack) {

        RequestBody body = null;
        try {
            // JSONObject wraps the map's values, and String.valueOf calls its toString to get the
            // JSON text sent as the body.
            JSONObject jsonObject = new JSONObject(params);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The token goes first and is read on each call, then the body follows.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).
                addFeedBack(SpUtil.getString("token", ""), body).
                compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean bean) {
                callBack.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFail("");
            }
        });

    }
}
