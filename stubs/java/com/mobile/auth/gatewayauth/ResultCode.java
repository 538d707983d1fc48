/*
 * Stand-in for Aliyun one-key login's com.mobile.auth.gatewayauth.ResultCode (SDK not served here):
 * the result codes this stand-in reports.
 */
package com.mobile.auth.gatewayauth;

public class ResultCode {
    /** Token issued (TokenResultListener.onTokenSuccess, with the token). */
    public static final String CODE_SUCCESS = "600000";
    /** Login page shown (onTokenSuccess, no token yet). */
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** No SIM / no number on this phone (onTokenFailed). */
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    /** checkEnvAvailable: one-key login can work here (onTokenSuccess). */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** Back pressed on the page (onTokenFailed and the UI click listener). */
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    /** "Switch to another number" tapped (onTokenFailed and the UI click listener). */
    public static final String CODE_ERROR_USER_SWITCH = "700001";
    /** Login button tapped (UI click listener, JSON {"isChecked":bool}). */
    public static final String CODE_ERROR_USER_LOGIN_BTN = "700002";
    /** Agreement checkbox changed (UI click listener, JSON {"isChecked":bool}). */
    public static final String CODE_ERROR_USER_CHECKBOX = "700003";
    /** Agreement link tapped (UI click listener, JSON {"name":..., "url":...}). */
    public static final String CODE_ERROR_USER_PROTOCOL_CONTROL = "700004";
}
