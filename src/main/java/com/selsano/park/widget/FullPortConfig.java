/*
 * Sets up the auth SDK's one-key phone-number login page in a full-screen portrait style. It first
 * registers a click listener for SDK control events, then swaps in two custom XML layouts (a back
 * button and a WeChat login entry), and finally applies texts, colors, privacy links and vertical
 * offsets. The checkbox event stores the agreement state in isChoose, and the WeChat button's
 * handler reads it, so that field is the only state shared between the listener and the layouts.
 */
package com.selsano.park.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.selsano.park.R;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {
    /**
     * Mirrors the privacy checkbox as last reported by the SDK's checkbox event; it starts false,
     * so WeChat login is refused until a checkbox event reports it ticked.
     */
    private boolean isChoose = false;
    private final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // A malformed payload falls back to an empty object, so the opt lookups below
                // return their defaults (false, empty string) instead of throwing.
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = null;
                    }
                } catch (JSONException exception) {
                    jsonObject = new JSONObject();
                }
                // Dispatches on the SDK result code; codes not listed here are ignored.
                switch (code) {
                    case ResultCode.CODE_ERROR_USER_SWITCH:
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        // Opens the app's own login screen first, then closes the one-key page so
                        // the user lands on the alternative login.
                        Utils.goLogin();
                        mAuthHelper.quitLoginPage();
                        break;
                    case ResultCode.CODE_ERROR_USER_LOGIN_BTN:
                        // optBoolean yields false when the key is absent, so a payload without
                        // "isChecked" is treated as unchecked and the toast appears.
                        boolean isChecked = jsonObject.optBoolean("isChecked");
                        if (!isChecked) {
                            ToastUtil.showShortToastUnder("同意服务条款才可以登录");
                        }
                        break;
                    case ResultCode.CODE_ERROR_USER_CHECKBOX:
                        // Keeps the checkbox state for the WeChat button below, which cannot query
                        // the SDK checkbox directly.
                        isChoose = jsonObject.optBoolean("isChecked");
                        break;
                    case ResultCode.CODE_ERROR_USER_PROTOCOL_CONTROL:
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    default:
                        break;
                }
            }
        });
        // Both removals clear layouts and views registered by an earlier call, so calling this
        // method again replaces the custom UI instead of stacking it.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrientation;
        // Only API 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity underneath; every
        // other API level requests sensor-driven portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The first custom layout only wires its back image to close the login page.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_login_onekey, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        //需要对现有布局UI处理直接引用
                        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAuthHelper.quitLoginPage();
                            }
                        });

                    }
                })
                .build());
        // The second custom layout adds the WeChat entry, which starts a WeChat authorization
        // separate from the phone-number flow.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.include_other_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        //需要对现有布局UI处理直接引用
                        view.findViewById(R.id.img_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The WeChat request is sent only once the user has agreed to the
                                // terms; otherwise only a toast is shown.
                                if (isChoose) {
                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    // The state string travels with the request and comes back in
                                    // WeChat's response, so the response handler can match it to
                                    // this request.
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wechat_sdk_demo_test";
                                    api.sendReq(req);
                                } else {
                                    ToastUtil.showShortToastUnder("请先同意网络服务协议和隐私协议");
                                }

                            }
                        });
                    }
                })
                .build());
        // Vertical offsets put the number at 200, the slogan at 240, the login button at 300 and
        // the switch link at 370, so the order is top to bottom in that sequence.
        // setLogBtnToastHidden(true) hides the SDK's own unchecked-box toast, which leaves the
        // listener's toast as the one the user sees.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《网络服务协议》", "https://www.baidu.com")
                .setAppPrivacyTwo("《隐私协议》", "https://www.baidu.com")
                .setAppPrivacyColor(Color.parseColor("#80FFFFFF"), Color.parseColor("#EFFF45"))
                .setUncheckedImgDrawable(mActivity.getDrawable(R.mipmap.icon_check_false))
                .setCheckedImgDrawable(mActivity.getDrawable(R.mipmap.icon_check_true))
                .setNavHidden(true)
                .setNumberColor(Color.parseColor("#FFFFFF"))
                .setNumberSizeDp(23)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#000000"))
                .setLogBtnTextSizeDp(15)
                .setNumFieldOffsetY(200)
                .setLightColor(true)
                .setLogBtnOffsetY(300)
                .setSloganTextSizeDp(12)
                .setSloganOffsetY(240)
                .setSwitchAccText("切换到其他手机号")
                .setSwitchAccTextSizeDp(12)
                .setSwitchAccTextColor(Color.parseColor("#FFFFFF"))
                .setSwitchOffsetY(370)
                .setLogBtnToastHidden(true)
                .setWebViewStatusBarColor(Color.parseColor("#026ED2"))
                .setPrivacyTextSizeDp(11)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setProtocolGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screenOrientation)
                .create());
    }
}
