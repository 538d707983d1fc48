/*
 * Second step of unbinding an account: the saved user's phone number is shown masked, a 60-second
 * countdown starts, and a completed code entry is sent to the presenter's unBindOther request.
 * Tapping the timer label after the countdown ends asks for a new code, and a 200 reply to that
 * restarts the countdown. The presenter's logout callback closes the screen when its code is 200.
 * Most other LoginV callbacks have empty bodies.
 */
package com.selsano.park.ui.activity.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.LoginP;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.LoginV;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class InputUnbindCodeActivity extends BaseActivity<LoginV, LoginP> implements LoginV {
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    VerificationCodeEditText tvCode;
    /**
     * Only one countdown runs at a time, because a resend is accepted only after the previous
     * countdown has finished.
     */
    private CountDownTimer countDownTimer;
    /**
     * The raw number is kept for resending the code. Only the masked form is ever displayed.
     */
    private String phone;
    @Override
    protected void initView() {
        super.initView();
        // The user profile is read as JSON saved under the "user_info" key.
        UserInfoBean.DataBean bean = new Gson().fromJson(SpUtil.getString("user_info", ""), UserInfoBean.DataBean.class);
        phone = bean.getMobile();
        tvPhone.setText(Utils.hidePhone(bean.getMobile()));
        countDown();
        tvCode.setOnInputListener(new VerificationCodeEditText.OnInputListener() {
            @Override
            public void OnInputOk(String content) {
                // A LinkedHashMap keeps the parameters in the order they are put.
                Map<String, Object> parmas = new LinkedHashMap<>();
                parmas.put("captcha", content);
                parmas.put("identityType", 5);
                mPresenter.unBindOther(parmas);
            }

            @Override
            public void OnEdittextChange(CharSequence s, int start, int before,
                                         int count) {

            }
        });
    }
    private void countDown() {
        // The countdown lasts 60,000 ms and ticks every 1,000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole seconds are found by integer division, so for example 42,700 ms remaining
                // shows as 42.
                tvTimer.setText((millisUntilFinished / 1000) + "  秒后重新获取验证码");
            }

            public void onFinish() {
                // onDestroy calls onFinish directly after super.onDestroy, so the bound view may
                // already be cleared by then.
                if (tvTimer == null) return;
                tvTimer.setText("重新发送验证码");
                // The colour change is never undone when a new countdown starts.
                tvTimer.setTextColor(getResources().getColor(R.color.c_EFFF45));

            }
        }.start();
    }
    @OnClick({R.id.img_back, R.id.tv_timer})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_timer:
                // Resending works only while the label shows the exact text set in onFinish. Taps
                // during the countdown do nothing.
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
        if (this.countDownTimer != null) {
            // cancel stops further ticks. The manual onFinish call then runs the same null-checked
            // label reset.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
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
    public void loginResult(LoginBean baseBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getBindList(BindListBean bean) {

    }

    @Override
    public void logout(NoDataBean bean) {
        // Any other code leaves the screen open with no message.
        if (bean.getCode() == 200) {
            ToastUtil.showShortToastUnder("操作成功");
            finish();
        }
    }

    @Override
    public void updatePhone(NoDataBean bean) {

    }

    @Override
    public void checkCode(NoDataBean bean) {

    }

    @Override
    public void moneyWallet(MoneyWallet bean) {

    }

    @Override
    public void sendCodeResult(SendCodeBean bean) {
        if (bean.getCode() == 200) {
            // A new timer object replaces the old one, which has already finished.
            countDown();
            ToastUtil.showShortToastUnder(bean.getMessage());
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_input_qrcode;
    }
}
