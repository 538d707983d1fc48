/*
 * Stand-in for Aliyun one-key login's com.mobile.auth.gatewayauth.model.TokenRet (SDK not served
 * here): the JSON result handed to TokenResultListener, e.g.
 * {"code":"600000","msg":"获取token成功","token":"pns-13800000000"}.
 */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
