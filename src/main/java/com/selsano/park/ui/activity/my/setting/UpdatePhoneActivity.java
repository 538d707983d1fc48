/*
 * Starts a phone number change. It reads the saved user info, shows the current number, and on
 * confirmation asks the LoginP presenter to send a code. When the send succeeds, it hands the
 * number to InputQrCodeActivity with an update flag and closes itself. Of the LoginV callbacks,
 * only sendCodeResult, showDialog and dismissDialog do anything here.
 */
package com.selsano.park.ui.activity.my.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.LoginV;
import com.google.gson.Gson;

public class UpdatePhoneActivity extends BaseActivity<LoginV, LoginP> implements LoginV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Parsed from the stored user_info JSON in initView; supplies both the number shown on screen
     * and the phone extra passed on later.
     */
    private UserInfoBean.DataBean dataBean;

    @Override
    protected void initView() {
        super.initView();
        // The title view is hidden on this screen instead of being given a text.
        tvTitle.setVisibility(View.GONE);
        // Gson maps the stored JSON onto UserInfoBean.DataBean; this must run before
        // sendCodeResult reads dataBean.
        dataBean = new Gson().fromJson(SpUtil.getString("user_info",""), UserInfoBean.DataBean.class);
        tvPhone.setText(dataBean.getMobile());

    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_update_phone;
    }

    @OnClick({R.id.img_back,R.id.rv_confirm_update})
    public void click(View view){
        switch (view.getId()){
            case  R.id.img_back:
                finish();
                break;
            case  R.id.rv_confirm_update:
                // Only requests the code; moving to the next screen waits for sendCodeResult.
                mPresenter.getLoginCode();
                break;
        }
    }

    @Override
    public void sendCodeResult(SendCodeBean sendCodeBean) {
        // The server's message is shown whatever the response code is.
        ToastUtil.showShortToastUnder(sendCodeBean.getMessage());
        if(sendCodeBean.getCode()==200){
            Intent intent = new Intent(this, InputQrCodeActivity.class);
            intent.putExtra("phone",dataBean.getMobile());
            // The isUpdate flag marks the next screen's code entry as part of a phone change
            // rather than a login.
            intent.putExtra("isUpdate",true);
            startActivity(intent);
            // Finishing here keeps this screen out of the back stack once the code has been sent.
            finish();
        }
    }

    @Override
    public void loginResult(LoginBean loginBean) {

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
    public void getBindList(BindListBean bindListBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void logout(NoDataBean bean) {

    }

    @Override
    public void checkCode(NoDataBean noDataBean) {

    }

    @Override
    public void updatePhone(NoDataBean noDataBean) {

    }

    @Override
    public void moneyWallet(MoneyWallet moneyWallet) {

    }
}
