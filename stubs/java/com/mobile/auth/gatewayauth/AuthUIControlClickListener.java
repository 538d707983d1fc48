/*
 * Stand-in for Aliyun one-key login's com.mobile.auth.gatewayauth.AuthUIControlClickListener (SDK not
 * served here): told of taps on the login page's own controls. Codes and JSON: see ResultCode.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
