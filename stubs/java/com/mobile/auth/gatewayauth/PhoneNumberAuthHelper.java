/*
 * Stand-in for Aliyun one-key phone-number login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
 * the SDK is not served here). The operator's part is played by a setting:
 *
 *   Java system property park.phone = the number of this phone's SIM, e.g. 13800000000.
 *   Unset or empty = no SIM: checkEnvAvailable and getLoginToken report failure 600007
 *   (ResultCode.CODE_ERROR_NO_SIM_FAIL) through the TokenResultListener, as the SDK does where
 *   one-key login cannot work.
 *
 * Token format: the token of a successful login (onTokenSuccess, code 600000) is "pns-" followed by
 * the number, e.g. "pns-13800000000". The app sends it to the backend's loginPhone; the backend
 * stand-in turns it back into the number by dropping the "pns-" prefix. This is the format of the
 * outside service's token, not app data.
 *
 * Results reach the TokenResultListener as model.TokenRet JSON, on the main thread:
 *   checkEnvAvailable  -> success 600024, or failure 600007;
 *   getLoginToken      -> failure 600007, or the page opens (LoginAuthActivity, success 600001);
 *                         on the page: login with the agreement checked -> success 600000 + token,
 *                         "switch number" -> failure 700001, back -> failure 700000.
 * The page stays open until quitLoginPage is called (or back is pressed).
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String TOKEN_PREFIX = "pns-";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenResultListener;
    private AuthUIControlClickListener uiClickListener;
    AuthUIConfig authUIConfig = new AuthUIConfig.Builder().create();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private Activity page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper instance() {
        return instance;
    }

    /** Whether one-key login can work on this phone: it can when it has a number. */
    public void checkEnvAvailable(int serviceType) {
        if (phone() == null) {
            failed(ResultCode.CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡");
        } else {
            succeeded(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端支持认证", null);
        }
    }

    /** Opens the login page for this phone's number. The timeout has no network to bound here. */
    public void getLoginToken(Context context, int timeout) {
        if (phone() == null) {
            failed(ResultCode.CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡");
            return;
        }
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Custom views can only be given as layouts here (addAuthRegisterXmlConfig), so there is none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /** The number the setting gives, or null when there is none. */
    static String phone() {
        String phone = System.getProperty("park.phone");
        return TextUtils.isEmpty(phone) ? null : phone;
    }

    void pageShown(Activity activity) {
        page = activity;
        succeeded(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null);
    }

    void pageGone(Activity activity) {
        if (page == activity) {
            page = null;
        }
    }

    void loggedIn() {
        succeeded(ResultCode.CODE_SUCCESS, "获取token成功", TOKEN_PREFIX + phone());
    }

    void failed(String code, String msg) {
        if (tokenResultListener != null) {
            tokenResultListener.onTokenFailed(new TokenRet(code, msg, null).toJsonString());
        }
    }

    private void succeeded(String code, String msg, String token) {
        if (tokenResultListener != null) {
            tokenResultListener.onTokenSuccess(new TokenRet(code, msg, token).toJsonString());
        }
    }

    void uiClick(String code, Context context, String json) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, json);
        }
    }
}
