/*
 * Stand-in for the login page of Aliyun one-key login (com.mobile.auth.gatewayauth.LoginAuthActivity;
 * the SDK is not served here). Opened by PhoneNumberAuthHelper.getLoginToken. It lays the app's
 * custom layouts (AuthRegisterXmlConfig) over the page, then the SDK's own controls styled by
 * AuthUIConfig: the masked number, the slogan, the login button, "switch number" and the agreement
 * line with its checkbox. Needs a manifest entry, as the SDK's activity does.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAuthActivity extends AppCompatActivity {
    private PhoneNumberAuthHelper helper;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.instance();
        AuthUIConfig config = helper.authUIConfig;
        setRequestedOrientation(config.screenOrientation);

        FrameLayout root = new FrameLayout(this);
        for (AuthRegisterXmlConfig xml : helper.xmlConfigs) {
            View view = getLayoutInflater().inflate(xml.layoutId, root, false);
            root.addView(view);
            xml.delegate.onViewCreated(view);
        }

        String phone = PhoneNumberAuthHelper.phone();
        TextView number = text(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                config.numberColor, config.numberSizeDp);
        root.addView(number, top(config.numFieldOffsetY, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The slogan text is fixed here and takes the agreement base colour, since this config has
        // no slogan text or colour of its own; the SDK's builder sets both separately.
        root.addView(text("认证服务由运营商提供", config.privacyBaseColor, config.sloganTextSizeDp),
                top(config.sloganOffsetY, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView login = text(config.logBtnText, config.logBtnTextColor, config.logBtnTextSizeDp);
        login.setGravity(Gravity.CENTER);
        int background = config.logBtnBackgroundPath == null ? 0
                : getResources().getIdentifier(config.logBtnBackgroundPath, "drawable", getPackageName());
        if (background != 0) {
            login.setBackgroundResource(background);
        }
        FrameLayout.LayoutParams loginParams = top(config.logBtnOffsetY, ViewGroup.LayoutParams.MATCH_PARENT);
        loginParams.height = dp(45);
        loginParams.leftMargin = loginParams.rightMargin = dp(30);
        root.addView(login, loginParams);
        login.setOnClickListener(v -> onLoginClick(config));

        TextView switchAcc = text(config.switchAccText, config.switchAccTextColor, config.switchAccTextSizeDp);
        root.addView(switchAcc, top(config.switchOffsetY, ViewGroup.LayoutParams.WRAP_CONTENT));
        switchAcc.setOnClickListener(v -> {
            helper.uiClick(ResultCode.CODE_ERROR_USER_SWITCH, this, "");
            helper.failed(ResultCode.CODE_ERROR_USER_SWITCH, "用户切换其他登录方式");
        });

        root.addView(privacyRow(config), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        helper.pageShown(this);
    }

    private void onLoginClick(AuthUIConfig config) {
        boolean checked = checkBox.isChecked();
        helper.uiClick(ResultCode.CODE_ERROR_USER_LOGIN_BTN, this, json("isChecked", checked));
        if (checked) {
            // The token is reported at once with no network request, whereas the SDK first fetches
            // it from the operator before calling onTokenSuccess.
            helper.loggedIn();
        } else if (!config.logBtnToastHidden) {
            Toast.makeText(this, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
        }
    }

    /** The agreement checkbox and line: the operator's terms, then the app's two agreements as links. */
    private View privacyRow(AuthUIConfig config) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(config.protocolGravity);
        row.setPadding(dp(30), 0, dp(30), dp(30));
        checkBox = new CheckBox(this);
        if (config.checkedImg != null && config.uncheckedImg != null) {
            StateListDrawable button = new StateListDrawable();
            button.addState(new int[]{android.R.attr.state_checked}, config.checkedImg);
            button.addState(new int[]{}, config.uncheckedImg);
            checkBox.setButtonDrawable(button);
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                helper.uiClick(ResultCode.CODE_ERROR_USER_CHECKBOX, this, json("isChecked", isChecked)));
        row.addView(checkBox);

        SpannableStringBuilder line = new SpannableStringBuilder("登录即同意");
        // The operator's terms are plain text here, so tapping them reports nothing; on the SDK's
        // page they are a link like the app's agreements.
        line.append(config.vendorPrivacyPrefix).append("运营商认证服务条款").append(config.vendorPrivacySuffix);
        link(line, config.privacyOneName, config.privacyOneUrl, config.privacyProtocolColor);
        link(line, config.privacyTwoName, config.privacyTwoUrl, config.privacyProtocolColor);
        line.append("并使用本机号码登录");
        TextView text = text("", config.privacyBaseColor, config.privacyTextSizeDp);
        text.setText(line);
        text.setGravity(config.protocolGravity);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        row.addView(text);
        return row;
    }

    private void link(SpannableStringBuilder line, String name, String url, int color) {
        if (name == null) {
            return;
        }
        line.append("、");
        int start = line.length();
        line.append(name);
        line.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JSONObject json = new JSONObject();
                try {
                    json.put("name", name);
                    json.put("url", url);
                } catch (JSONException ignored) {
                    // Only strings are put.
                }
                // The tap is reported as JSON holding the agreement's name and url.
                helper.uiClick(ResultCode.CODE_ERROR_USER_PROTOCOL_CONTROL, LoginAuthActivity.this, json.toString());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        }, start, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBackPressed() {
        helper.uiClick(ResultCode.CODE_ERROR_USER_CANCEL, this, "");
        helper.failed(ResultCode.CODE_ERROR_USER_CANCEL, "用户取消登录");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        helper.pageGone(this);
        super.onDestroy();
    }

    private TextView text(String value, int color, int sizeDp) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return view;
    }

    private FrameLayout.LayoutParams top(int offsetYDp, int width) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(offsetYDp);
        return params;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String json(String key, boolean value) {
        return "{\"" + key + "\":" + value + "}";
    }
}
