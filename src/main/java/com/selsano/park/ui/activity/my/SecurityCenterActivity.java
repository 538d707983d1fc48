/*
 * Shows the account security screen. initView sets the title and fills the phone row from the user
 * info JSON stored under "user_info", passing the mobile number through Utils.hidePhone rather
 * than showing it as stored. Click sends the back button to finish and opens the phone,
 * payment-settings or other-auth screen for the matching row.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.ui.activity.my.setting.PaySetActivity;
import com.selsano.park.ui.activity.my.setting.UpdatePhoneActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;
import com.google.gson.Gson;

public class SecurityCenterActivity extends BaseActivity<IEmptyView, IEmptyPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.item_my_phone)
    SettingSwitchItemView itemMyPhone;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("安全中心");
        // The saved JSON is parsed again each time the screen is built, so the phone row shows
        // whatever was last written under that key.
        UserInfoBean.DataBean bean = new Gson().fromJson(SpUtil.getString("user_info", ""), UserInfoBean.DataBean.class);
        itemMyPhone.setRightDescriptionText(Utils.hidePhone(bean.getMobile()));
    }

    /**
     * The binding class gives each id listed here a listener that forwards to this method, so each
     * id needs a case in the switch below or its taps do nothing.
     */
    @OnClick({R.id.img_back, R.id.item_my_phone, R.id.item_pay_set, R.id.item_other})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.item_pay_set:
                startActivity(new Intent(this, PaySetActivity.class));
                break;

            case R.id.item_my_phone:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;

            case R.id.item_other:
                startActivity(new Intent(this, OtherAuthActivity.class));
                break;

        }
    }

    /**
     * This screen makes no presenter calls, so an IEmptyPresenter is enough to meet the base
     * class's need for one.
     */
    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_security_center;
    }

    /**
     * Left empty because nothing in this class asks for a loading dialog.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog(String msg) {

    }
}
