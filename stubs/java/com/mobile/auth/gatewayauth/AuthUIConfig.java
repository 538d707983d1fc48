/*
 * Stand-in for Aliyun one-key login's com.mobile.auth.gatewayauth.AuthUIConfig (SDK not served here):
 * the style of the login page (LoginAuthActivity). Offsets are dp from the top of the page.
 */
package com.mobile.auth.gatewayauth;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class AuthUIConfig {
    String privacyOneName;
    String privacyOneUrl;
    String privacyTwoName;
    String privacyTwoUrl;
    int privacyBaseColor = Color.GRAY;
    int privacyProtocolColor = Color.BLUE;
    int privacyTextSizeDp = 12;
    String vendorPrivacyPrefix = "《";
    String vendorPrivacySuffix = "》";
    int protocolGravity = Gravity.CENTER;
    Drawable uncheckedImg;
    Drawable checkedImg;
    int numberColor = Color.BLACK;
    int numberSizeDp = 24;
    int numFieldOffsetY = 100;
    int sloganTextSizeDp = 12;
    int sloganOffsetY = 140;
    String logBtnText = "本机号码一键登录";
    int logBtnTextColor = Color.WHITE;
    int logBtnTextSizeDp = 16;
    int logBtnOffsetY = 200;
    String logBtnBackgroundPath;
    boolean logBtnToastHidden;
    String switchAccText = "切换到其他方式";
    int switchAccTextSizeDp = 13;
    int switchAccTextColor = Color.BLUE;
    int switchOffsetY = 260;
    int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            config.privacyTwoUrl = url;
            return this;
        }

        /** Colour of the agreement sentence, and of the agreement names in it. */
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.privacyBaseColor = baseColor;
            config.privacyProtocolColor = protocolColor;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            config.uncheckedImg = drawable;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            config.checkedImg = drawable;
            return this;
        }

        /** The page here never has a navigation bar, so this changes nothing. */
        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            config.numberSizeDp = size;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            config.logBtnTextSizeDp = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        /** Status-bar styling: none here, so this changes nothing. */
        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextSizeDp(int size) {
            config.sloganTextSizeDp = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            config.switchAccText = text;
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            config.switchAccTextSizeDp = size;
            return this;
        }

        public Builder setSwitchAccTextColor(int color) {
            config.switchAccTextColor = color;
            return this;
        }

        public Builder setSwitchOffsetY(int offsetY) {
            config.switchOffsetY = offsetY;
            return this;
        }

        /** Hides the page's own toast when login is tapped with the agreement unchecked. */
        public Builder setLogBtnToastHidden(boolean hidden) {
            config.logBtnToastHidden = hidden;
            return this;
        }

        /** Agreements are not opened in a web page here (only reported, code 700004), so this changes nothing. */
        public Builder setWebViewStatusBarColor(int color) {
            return this;
        }

        public Builder setPrivacyTextSizeDp(int size) {
            config.privacyTextSizeDp = size;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            config.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            config.vendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setProtocolGravity(int gravity) {
            config.protocolGravity = gravity;
            return this;
        }

        /** Name of a drawable resource of the app for the login button. */
        public Builder setLogBtnBackgroundPath(String path) {
            config.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            config.screenOrientation = orientation;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
