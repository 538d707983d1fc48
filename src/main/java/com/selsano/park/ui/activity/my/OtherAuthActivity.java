/*
 * Shows which linked-account entries the user has. initView sets the title and asks the LoginP
 * presenter for the bind list, and getBindList then updates the tvBindWechat label from the reply.
 * The back button finishes the screen. The remaining LoginV callbacks have empty bodies.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.selsano.park.view.LoginV;

public class OtherAuthActivity extends BaseActivity<LoginV, LoginP> implements LoginV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wechat_nick)
    TextView tvBindWechat;

    @Override
    protected int createLayout() {
        return R.layout.activity_other_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        // The request is sent from initView, so the label is checked once per screen creation and
        // is not refreshed on resume.
        tvTitle.setText("账号绑定管理");
        mPresenter.getBindList();
    }

    @OnClick({R.id.img_back, R.id.rl_bind_wechat})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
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

    }

    @Override
    public void loginResult(LoginBean loginBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void moneyWallet(MoneyWallet moneyWallet) {

    }

    @Override
    public void logout(NoDataBean logout) {

    }

    @Override
    public void updatePhone(NoDataBean updatePhone) {

    }

    @Override
    public void checkCode(NoDataBean payPswCode) {

    }

    @Override
    public void getBindList(BindListBean bindListBean) {
        if (bindListBean.getCode() == 200) {
            // Scans the returned integer list. When any entry equals 5, tvBindWechat switches to
            // the c_EFFF45 color and its bound text. With no match, an empty list or a non-200
            // code, the label keeps its layout text. A repeated 5 only sets the same values again.
            for (int i = 0; i < bindListBean.getData().size(); i++) {
                if (bindListBean.getData().get(i) == 5) {
                    tvBindWechat.setTextColor(ContextCompat.getColor(this, R.color.c_EFFF45));
                    tvBindWechat.setText("已绑定");
                }
            }
        }
    }
}
