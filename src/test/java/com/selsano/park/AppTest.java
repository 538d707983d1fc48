package com.selsano.park;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.permissionx.guolindev.request.PermissionBuilder;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.model.LoginM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.utils.SpUtil;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Backend;

/**
 * Base of the app's tests: the backend stand-in runs on a loopback port and the app points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded users: the demo account, and another driver with finished stays, an issued invoice and messages about them. */
    protected static final String DEMO = "13800138000";
    protected static final String DRIVER = "13900139000";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // PermissionX keeps a static "request in progress" flag; a prompt an earlier test left
        // unanswered would make it drop every later request.
        Field inRequestFlow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
        inRequestFlow.setAccessible(true);
        inRequestFlow.setBoolean(null, false);
        backend = new Backend();
        System.setProperty("park.server", "http://127.0.0.1:" + backend.start(0));
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("park.server");
    }

    /** Logs in with an SMS code through the app's own login model, and keeps the session as the login screen does. */
    protected void login(String mobile) {
        LoginM model = new LoginM();
        model.sendCode(mobile, new ResultCallBack<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean result) {
            }

            @Override
            public void onFail(String error_msg) {
            }
        });
        for (int i = 0; i < 100 && backend.lastCode(mobile) == null; i++) {
            settle();
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("captcha", backend.lastCode(mobile));
        params.put("mobile", mobile);
        model.commitCode(params, new ResultCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                SpUtil.putString("token", bean.getData().getAccess_token());
                SpUtil.putString("refresh_token", bean.getData().getRefresh_token());
            }

            @Override
            public void onFail(String error_msg) {
                throw new AssertionError(error_msg);
            }
        });
        settle();
    }

    /** Starts a screen as the app does, with the intent it would get. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return activity;
    }

    /** The screen the given one started last, opened as Android would open it. */
    protected static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as the user does, then lets the app answer. */
    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The text of the text view with the id under the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the main thread run what the app's background calls post back. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
