package com.selsano.park.widget;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key login page styles: holds the activity the page is shown from and the auth
 * helper that a style configures in configAuthPage.
 */
public abstract class BaseUIConfig {
    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /** Sets the page's click listener, custom layouts and style on the helper. */
    public abstract void configAuthPage();
}
