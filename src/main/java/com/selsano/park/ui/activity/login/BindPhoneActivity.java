/*
 * Collects a phone number to link to an account and asks the LoginP presenter to send a
 * verification code to it. The launching intent supplies a NoDataBean under "noData". When the
 * code request answers with code 200, that bean's message goes to InputQrCodeActivity as
 * "identifier", together with the typed number, and that screen carries out the binding. Of the
 * LoginV callbacks, only the dialog pair and sendCodeResult do anything here.
 */
package com.selsano.park.ui.activity.login;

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
import com.selsano.park.utils.RegularUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.LoginV;

public class BindPhoneActivity extends BaseActivity<LoginV, LoginP> implements LoginV {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    private NoDataBean noDataBean;

    @Override
    protected void initView() {
        super.initView();
        // Read once here and used later in sendCodeResult, so this screen must be started with a
        // "noData" extra or the success path fails on a null bean.
        noDataBean= (NoDataBean) getIntent().getSerializableExtra("noData");

    }

    @OnClick({R.id.img_back,R.id.tv_get_code})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // An empty field only shows the "number cannot be empty" toast. Otherwise the
                // number must pass RegularUtil.isMobileNO and be exactly 11 characters, so a
                // 10-digit entry such as 1380013800 gets the "enter a correct number" toast and no
                // request is sent.
                if(!TextUtils.isEmpty(editPhone.getText().toString())){
                    if (!TextUtils.isEmpty(editPhone.getText().toString())) {
                        if (!RegularUtil.isMobileNO(editPhone.getText().toString()) || editPhone.getText().length() != 11) {
                            ToastUtil.showShortToastUnder("请输入正确的手机号");
                        } else {
                            mPresenter.sendCode(editPhone.getText().toString());
                        }
                    }
                }else{
                    ToastUtil.showShortToastUnder("手机号不能为空！");
                }

                break;
        }
    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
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
        // The server message is shown whatever the outcome; only code 200 moves on to the code
        // screen.
        ToastUtil.showShortToastUnder(sendCodeBean.getMessage());
        if(sendCodeBean.getCode()==200){
            Intent intent=new Intent(this,InputQrCodeActivity.class);
            intent.putExtra("phone",editPhone.getText().toString());
            // InputQrCodeActivity sends this identifier as loginKey, which routes the entered code
            // to bindPhone instead of submitCode.
            intent.putExtra("identifier",noDataBean.getMessage());
            startActivity(intent);
        }
    }

    @Override
    public void loginResult(LoginBean loginBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {


    }

    @Override
    public void checkCode(NoDataBean noDataBean) {

    }

    @Override
    public void updatePhone(NoDataBean noDataBean) {

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void getBindList(BindListBean bindListBean) {

    }

    @Override
    public void moneyWallet(MoneyWallet moneyWallet) {

    }

    @Override
    public void logout(NoDataBean noDataBean) {

    }
}
