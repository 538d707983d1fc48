/*
 * Stand-in for Aliyun one-key login's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (SDK not
 * served here): given the view inflated from a custom layout of the login page.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
