/*
 * Shows the phone number through Utils.hidePhone, runs a 60-second resend countdown and submits
 * the code once VerificationCodeEditText reports the input complete. Intent extras choose the
 * mode. "isUpdate" checks the code alone, and "isBind" changes the account's number. Otherwise the
 * code logs in: it binds to an existing login when "identifier" is present, or does a plain code
 * login without it. LoginP answers through the LoginV callbacks. A 200 from checkCode opens
 * InputBindPhoneActivity, while loginResult and updatePhone both end in getUserInfo, which stores
 * the user data and opens MainActivity.
 */
package com.selsano.park.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.LoginP;
import com.selsano.park.ui.activity.my.setting.InputBindPhoneActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.LoginV;

import java.util.LinkedHashMap;
import java.util.Map;

public class InputQrCodeActivity extends BaseActivity<LoginV, LoginP> implements LoginV {
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private CountDownTimer countDownTimer;
    private String phone;
    private String identifier;
    /**
     * If both flags are set, isUpdate wins because OnInputOk tests it first.
     */
    private boolean isUpdate = false;
    private boolean isBind = false;
    @BindView(R.id.tv_code)
    VerificationCodeEditText tvCode;

    @Override
    protected void initView() {
        super.initView();
        phone = getIntent().getStringExtra("phone");
        identifier = getIntent().getStringExtra("identifier");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isBind = getIntent().getBooleanExtra("isBind", false);
        tvPhone.setText(Utils.hidePhone(phone));
        countDown();
        tvCode.setOnInputListener(new VerificationCodeEditText.OnInputListener() {
            @Override
            public void OnEdittextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void OnInputOk(String text) {
                Map<String, Object> params = new LinkedHashMap<>();
                if (isUpdate) {
                    params.put("captcha", text);
                    mPresenter.checkCode(params);
                } else if (isBind) {
                    params.put("captcha", text);
                    params.put("mobile", phone);
                    mPresenter.updatePhone(params);
                } else {
                    params.put("captcha", text);
                    params.put("device", "android");//设备信息（可选填）
                    params.put("mobile", phone);
                    params.put("rememberMe", false);//是否记住我
                    // The identifier comes from BindPhoneActivity, or from LoginActivity after its
                    // 60007 event. With it, the code goes to bindPhone as loginKey. Without it,
                    // submitCode logs in with the number alone.
                    if (!TextUtils.isEmpty(identifier)) {
                        params.put("loginKey", identifier);
                        mPresenter.bindPhone(params);
                    } else {
                        mPresenter.submitCode(params);
                    }
                }
            }
        });
    }

    private void countDown() {
        // Sixty seconds with a tick each second. onTick shows whole seconds left by integer
        // division, so 45,999 ms remaining reads "45".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(millisUntilFinished / 1000 + "  秒后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // onDestroy also calls onFinish directly, so the view is null-checked here. onTick
                // has no such check and relies on cancel stopping further ticks.
                if (tvTimer != null) {
                    tvTimer.setText("重新发送验证码");
                    tvTimer.setTextColor(getResources().getColor(R.color.c_EFFF45));
                }
            }
        };
        countDownTimer.start();
    }


    @OnClick({R.id.img_back, R.id.tv_timer})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_timer:
                // The label text doubles as the timer state. A tap requests a new code only after
                // onFinish has written the resend text, so taps during the countdown do nothing.
                // Changing that string in only one of the two places breaks resending.
                if (tvTimer.getText().toString().equals("重新发送验证码")) {
                    mPresenter.sendCode(phone);
                }
                break;
        }
    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancel stops further ticks; onFinish is then called by hand to reset the label.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_input_qrcode;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void sendCodeResult(SendCodeBean sendCodeBean) {
        // A failed resend leaves the label on the resend text, so the user can tap again. Success
        // starts a fresh 60-second timer.
        if (sendCodeBean.getCode() == 200) {
            countDown();
            ToastUtil.showShortToastUnder(sendCodeBean.getMessage());
        }
    }

    @Override
    public void loginResult(LoginBean loginBean) {
        if (loginBean.getCode() == 200) {
            // The token, its lifetime and the refresh token are saved before getUserInfo, under
            // the same keys LoginActivity writes for its event-driven login.
            SpUtil.putString("token", loginBean.getData().getAccess_token());
            SpUtil.putInt("expires_in", loginBean.getData().getExpires_in());
            SpUtil.putString("refresh_token", loginBean.getData().getRefresh_token());
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // The user data is stored in its toString form. This screen is not finished, so it stays
        // on the back stack under MainActivity.
        SpUtil.putString("user_info", userInfoBean.getData().toString());
        startActivity(new Intent(this, MainActivity.class));

    }

    @Override
    public void getBindList(BindListBean bindListBean) {
    }

    @Override
    public void logout(NoDataBean noDataBean) {

    }

    @Override
    public void checkCode(NoDataBean noDataBean) {
        if (noDataBean.getCode() == 200) {
            // Unlike the path to MainActivity, this path finishes the code screen.
            startActivity(new Intent(InputQrCodeActivity.this, InputBindPhoneActivity.class));
            finish();
        }
    }

    @Override
    public void updatePhone(NoDataBean noDataBean) {
        // The stored user_info takes the new number, and getUserInfo moves on.
        if (noDataBean.getCode() == 200) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void moneyWallet(MoneyWallet moneyWallet) {

    }
}
