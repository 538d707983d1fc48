/*
 * Reads and changes the user's profile and uploads a head image over the API. The profile read
 * sends the token from SpUtil. The image upload forwards a caller-built multipart part together
 * with a directory string. The profile update turns a map into a JSON body and sends no token.
 * Each call relays the parsed bean to onSuccess, or an empty string to onFail after
 * DefaultObserver's onError has run.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;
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

public class MyInfoM {
    public MyInfoM() {

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(ResultCallBack<UserInfoBean> callBack) {
        // The token is read at call time, so a freshly saved token is picked up without recreating
        // this object.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getUserInfo(token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The cause is not passed on, so every failure looks the same to the
                        // caller.
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 上传头像
     *
     * @param file
     * @param dir
     * @param callBack
     */
    public void uploadHead(MultipartBody.Part file, String dir, ResultCallBack<UpLoadFileBean> callBack) {
        // The caller builds the multipart part. Both it and dir are forwarded unchanged.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .uploadImg(file, dir).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UpLoadFileBean>() {
                    @Override
                    public void onNext(UpLoadFileBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Upload failures also surface only as an empty message.
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 修改用户信息
     *
     * @param map
     * @param callBack
     */
    public void updateUserInfo(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // Kept null until the JSON body is built, so the variable exists for the call below even
        // if building throws.
        RequestBody requestBody = null;
        try {
            // Each map entry becomes a JSON field. For example, a map with one entry, key "n" and
            // value "x", gives the body {"n":"x"}.
            JSONObject object = new JSONObject(map);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    String.valueOf(object));
        } catch (Exception e) {
            // The exception is only printed, and the request below is still made with the current
            // requestBody.
            e.printStackTrace();
        }
        // Only the body is sent. Unlike getUserInfo, no token argument is passed.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .updateUserInfo(requestBody).compose(RxUtils.rxObserableSchedulerHelper())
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
