/*
 * Collects a phone number to bind and asks the LoginP presenter to send a verification code to it.
 * The presenter reports back through sendCodeResult and the dialog callbacks; the other LoginV
 * callbacks are left empty here. On a code-200 reply the screen opens InputQrCodeActivity with the
 * number and a bind flag, then closes itself.
 */
package com.selsano.park.ui.activity.my.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.LoginP;
import com.selsano.park.ui.activity.login.InputQrCodeActivity;
import com.selsano.park.utils.RegularUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.LoginV;

/**
 * 输入手机号
 */
public class InputBindPhoneActivity extends BaseActivity<LoginV, LoginP> implements LoginV {

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @OnClick({R.id.img_back, R.id.rv_confirm_update})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rv_confirm_update:
                // An empty field does nothing at all, with no toast; only non-empty input reaches
                // the format check.
                if (!TextUtils.isEmpty(editPhone.getText().toString())) {
                    // Both the RegularUtil pattern and an exact length of 11 must pass. For
                    // example, a 10-digit entry fails the length test and gets the "enter a
                    // correct phone number" toast, and no request is sent.
                    if (RegularUtil.isMobileNO(editPhone.getText().toString()) && editPhone.getText().length()==11) {
                        mPresenter.sendCode(editPhone.getText().toString());
                    } else {
                        ToastUtil.showShortToastUnder("请输入正确的手机号");
                    }
                }
                break;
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
    protected int createLayout() {
        return R.layout.activity_input_bind_phone;
    }

    @Override
    public void sendCodeResult(SendCodeBean sendCodeBean) {
        // The server message is shown on every reply, success or not.
        ToastUtil.showShortToastUnder(sendCodeBean.getMessage());
        if (sendCodeBean.getCode() == 200) {
            Intent intent = new Intent(InputBindPhoneActivity.this, InputQrCodeActivity.class);
            // The number is read from the field again when the reply arrives, and isBind=true
            // marks the next screen's flow as a bind.
            intent.putExtra("phone", editPhone.getText().toString());
            intent.putExtra("isBind", true);
            startActivity(intent);
            // Finishing takes this screen off the back stack, so pressing back on the code screen
            // does not return here.
            finish();
        }
    }

    @Override
    public void checkCode(NoDataBean noDataBean) {

    }

    @Override
    public void loginResult(LoginBean loginBean) {

    }

    @Override
    public void logout(NoDataBean noDataBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void getBindList(BindListBean bindListBean) {

    }

    @Override
    public void updatePhone(NoDataBean noDataBean) {

    }

    @Override
    public void moneyWallet(MoneyWallet moneyWallet) {

    }
}
