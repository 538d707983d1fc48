/*
 * Receives the WeChat SDK callback after an authorization request, takes the auth code from the
 * response and posts it, with fixed device and rememberMe fields, as a JSON body to the WeChat
 * login endpoint. onCreate builds the API handle and hands it the launching intent, which routes
 * the result to onResp. On success the LoginBean goes out on the default EventBus. An HTTP 501
 * instead opens the phone-binding screen with the error body.
 */
package com.selsano.park.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.activity.login.BindPhoneActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.HttpException;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);//填写appID
        // This must run after iwxapi is assigned; it dispatches the intent's payload to onReq or
        // onResp with this activity as the handler.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }



    @Override
    public void onResp(BaseResp baseResp) {//微信授权结果回调，取出授权 code 后向服务端登录
        String code = ((SendAuth.Resp) baseResp).code;

        // LinkedHashMap keeps insertion order, so the JSON keys come out as code, device,
        // rememberMe.
        Map<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("code",code);
        paramsMap.put("device", "android");
        paramsMap.put("rememberMe", false);


        RequestBody requestBody = null;
        try {
//            关键是实例化JSONObject对象，它能将map转换成JSON的格式，这是post提交参数的格式为json类型的关键。
            JSONObject json = new JSONObject(paramsMap);
//            MediaType - 用来描述请求/响应 body 的内容类型
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(json));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The service is built against this fixed base URL on every callback, and the scheduler
        // helper is applied before subscribing.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).loginWechat(requestBody)
                .compose(RxUtils.<LoginBean>rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Any subscriber for LoginBean on the default bus gets the login result,
                        // and finish then closes this callback activity.
                        EventBus.getDefault().post(loginBean);

                        finish();
                    }



                    @Override
                    public void onError(Throwable e) {
                        // 501 表示该微信账号尚未绑定手机号，跳转绑定页面
                        if (!(e instanceof HttpException)) {
                            // Errors that are not HTTP responses return here without calling
                            // finish.
                            return;
                        }
                        try {
                            HttpException exception = (HttpException) e;
                            if (exception.code() == 501) {
                                // The error body is read once as a string and parsed into
                                // NoDataBean. putExtra needs it to be Serializable or Parcelable.
                                NoDataBean noData = new Gson().fromJson(exception.response().errorBody().string(), NoDataBean.class);
                                Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                intent.putExtra("noData", noData);
                                startActivity(intent);
                                finish();
                            }
                        } catch (IOException | RuntimeException e1) {
                            e1.printStackTrace();
                        }

                    }
                });

    }


}
