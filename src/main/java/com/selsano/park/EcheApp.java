/*
 * Keeps a static reference to the running application and runs the carrier one-key phone login
 * through PhoneNumberAuthHelper. onCreate records the resumed activity through lifecycle
 * callbacks, creates the helper with a single token listener, and starts an environment check
 * whose outcome is stored under the preference key isSuccess. getLoginToken shows the auth page
 * over the resumed activity and subscribes to EventBus. A token from the page goes through
 * loginPhone to the server; a reply from there, or a posted LoginBean, ends in onEvent, which
 * stores the session and closes the page. Failures also unsubscribe and close the page.
 */
package com.selsano.park;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.model.LoginM;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.widget.FullPortConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application: holds the context that the utilities use, and the one-key login. At start it
 * checks whether one-key login can work on this phone and stores the answer as "isSuccess";
 * getLoginToken opens the one-key page over the current screen and logs in with its token, or with
 * WeChat from that page.
 */
public class EcheApp extends Application {

    /**
     * Set in onCreate; null before the application object has been created.
     */
    private static EcheApp instance;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Last resumed activity, cleared when that same activity is destroyed; the auth page is shown
     * on top of it.
     */
    private Activity currentActivity;
    /**
     * True from the start of checkEnvAvailable until its first answer, so onTokenFailed can tell a
     * failed environment check from a failed login.
     */
    private boolean envChecking;

    public static EcheApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Tracking on resume rather than on create keeps the field on the activity that is
                // in front.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only if the destroyed activity is the one held, so a late destroy of an
                // older activity keeps the newer reference.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // The one listener serves both the environment check and the token request; the result
        // code tells them apart.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // The environment check passed: one-key login is usable, and that is remembered
                // under isSuccess.
                if (ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                    envChecking = false;
                    SpUtil.putBoolean("isSuccess", true);
                } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    // The page produced a token, which is exchanged with the server.
                    loginPhone(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Marks one-key login unusable only when the failure answers the environment check
                // or reports no SIM; other failures leave isSuccess as it was.
                if (envChecking || ResultCode.CODE_ERROR_NO_SIM_FAIL.equals(tokenRet.getCode())) {
                    envChecking = false;
                    SpUtil.putBoolean("isSuccess", false);
                }
                // Any failure ends the attempt. The unregister is guarded because a failure can
                // arrive during the environment check, before anything registered.
                if (EventBus.getDefault().isRegistered(EcheApp.this)) {
                    EventBus.getDefault().unregister(EcheApp.this);
                }
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        });
        // Set before the check starts so the listener classifies the check's answer.
        envChecking = true;
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * Opens the one-key login page over the current screen.
     */
    public void getLoginToken(int timeout) {
        // With no activity in front there is nothing to host the auth page, so the ordinary login
        // screen is used instead.
        if (currentActivity == null) {
            Utils.goLogin();
            return;
        }
        new FullPortConfig(currentActivity, mPhoneNumberAuthHelper).configAuthPage();
        // WeChat's answer to the page's WeChat icon reaches WXEntryActivity, which posts it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registration above comes first so a WeChat result posted while the page is open reaches
        // onEvent.
        mPhoneNumberAuthHelper.getLoginToken(currentActivity, timeout);
    }

    /**
     * Exchanges the one-key token for a session, stored as the SMS and WeChat logins store it.
     */
    private void loginPhone(String token) {
        // LinkedHashMap keeps insertion order for the query map built by Utils.chargeQueryMap.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("token", token);
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .loginPhone(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // A reply with a non-200 code still goes to onEvent, which then only
                        // closes the page; the toast shows the server's message.
                        if (loginBean.getCode() != 200) {
                            ToastUtil.showShortToastUnder(loginBean.getMessage());
                        }
                        // Called directly rather than posted, so a one-key login shares the WeChat
                        // path's storage, unregister and page closing.
                        onEvent(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show a hint to use code login and end the
                        // attempt the same way a token failure does.
                        super.onError(e);
                        ToastUtil.showShortToastUnder("一键登录失败，请使用验证码登录");
                        if (EventBus.getDefault().isRegistered(EcheApp.this)) {
                            EventBus.getDefault().unregister(EcheApp.this);
                        }
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
    }

    /**
     * Ends a login from the one-key page as the login screen ends one: the tokens and the user's
     * info are stored, and the page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginBean loginBean) {
        // Unregisters first so a later LoginBean post no longer reaches this object once the
        // attempt is over.
        EventBus.getDefault().unregister(this);
        if (loginBean.getCode() == 200) {
            // On code 200 the access token, its lifetime and the refresh token are stored. The
            // user info is then fetched and saved as its toString text; a failed fetch leaves
            // user_info unchanged.
            SpUtil.putString("token", loginBean.getData().getAccess_token());
            SpUtil.putInt("expires_in", loginBean.getData().getExpires_in());
            SpUtil.putString("refresh_token", loginBean.getData().getRefresh_token());
            new LoginM().getUserInfo(new ResultCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    SpUtil.putString("user_info", userInfoBean.getData().toString());
                }

                @Override
                public void onFail(String error_msg) {
                }
            });
        }
        // The page closes whether or not the login succeeded.
        mPhoneNumberAuthHelper.quitLoginPage();
    }
}
