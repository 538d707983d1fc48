/*
 * Stand-in for Aliyun one-key login's com.mobile.auth.gatewayauth.TokenResultListener (SDK not served
 * here): receives the helper's results as model.TokenRet JSON. See PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
