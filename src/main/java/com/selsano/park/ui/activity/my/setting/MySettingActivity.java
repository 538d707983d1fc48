/*
 * Runs the settings screen: it shows the app version, opens the security center, profile and
 * agreement screens, and starts logout. It acts as the LoginV view for a LoginP presenter, but
 * only showDialog, dismissDialog and logout do any work; the other callbacks are empty. Logout
 * takes two steps: Click asks the presenter, and the presenter's logout callback then clears the
 * stored credentials, posts an event and closes the screen.
 */
package com.selsano.park.ui.activity.my.setting;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.MsgBody;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.LoginP;
import com.selsano.park.ui.activity.my.SecurityCenterActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.LoginV;

import org.greenrobot.eventbus.EventBus;

public class MySettingActivity extends BaseActivity<LoginV, LoginP> implements LoginV {
    @BindView(R.id.item_app_version)
    SettingSwitchItemView itemVersion;

    @Override
    protected void initView() {
        super.initView();
        // Shows the installed app's version name as the right-hand text of the version row.
        itemVersion.setRightDescriptionText(Utils.getAppVersionName(this));
    }

    /**
     * Every id listed here needs a matching case below; an id with no case is bound but does
     * nothing.
     */
    @OnClick({R.id.img_back,R.id.item_account,R.id.tv_exit_login,R.id.item_my_info,R.id.item_web})
    public void Click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.item_account:
                startActivity(new Intent(this, SecurityCenterActivity.class));
                break;
            case R.id.item_my_info:
                startActivity(new Intent(this,MyInfoActivity.class));
                break;
            case R.id.item_web:
                startActivity(new Intent(this,TreatyActivity.class));
                break;
            case R.id.tv_exit_login:
                // The screen is not closed here; it stays open until the logout callback reports
                // success.
                mPresenter.logOut();
                break;
        }
    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void sendCodeResult(SendCodeBean sendCodeBean) {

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
        // Any code other than 200 leaves the stored values and the screen as they were.
        if(bean.getCode()==200){
            // The stored token, refresh token and user info are overwritten with empty strings
            // rather than removed.
            SpUtil.putString("token","");
            SpUtil.putString("refresh_token","");
            SpUtil.putString("user_info","");
            // MsgBody(1) is posted on the default EventBus before finish, so subscribers elsewhere
            // can react to the logout.
            EventBus.getDefault().post(new MsgBody(1));
            finish();
        }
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
