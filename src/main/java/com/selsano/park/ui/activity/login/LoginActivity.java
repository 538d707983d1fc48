/*
 * Logs in either with a phone verification code or through an IWXAPI authorization request. Both
 * paths require the agreement checkbox to be ticked; its label carries two tappable, colored spans
 * that open WebActivity. A code request that answers 200 opens InputQrCodeActivity with the number
 * and, once one is set, an identifier. The activity also listens on EventBus. A NoDataBean with
 * code 60007 switches the screen to phone binding and stores the identifier. A successful
 * LoginBean saves the tokens and fetches the user, whose data is stored before MainActivity opens.
 * Registering in initView is paired with unregistering in onDestroy.
 */
package com.selsano.park.ui.activity.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.utils.RegularUtil;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.LoginV;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginV, LoginP> implements LoginV {

    @BindView(R.id.rl_other_login)
    RelativeLayout rlOtherLogin;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    private IWXAPI api;
    /**
     * Null until a 60007 event arrives. Once set, it is passed to InputQrCodeActivity, which then
     * binds instead of logging in directly.
     */
    private String identifier;

    /**
     * The span offsets below index into this text, so any change of wording must move them too.
     */
    private String content = "登录即同意网络服务协议和隐私政策";


    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("pageType", 3);
                intent.putExtra("url", "http://app.example/#/policy");
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("pageType", 4);
                intent.putExtra("url", "http://app.example/#/");
                startActivity(intent);
            }

        };
        // content is 16 characters. Offsets 5 to 11 cover characters 5 through 10 (the service
        // agreement words), and 12 to 16 cover the last four (the privacy policy words), so
        // character 11, the joining word, stays plain. The first span opens WebActivity with
        // pageType 3, the second with pageType 4.
        spannableStringBuilder.setSpan(clickableSpan1, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan, 12, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.setText(spannableStringBuilder);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.c_EFFF45));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.c_EFFF45));
        spannableStringBuilder.setSpan(colorSpan1, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan2, 12, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets taps reach the ClickableSpans. The final setText passes the
        // builder holding both the link spans and the color spans.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setText(spannableStringBuilder);

        // api is created and registered once here and used only by the img_wechat branch of click.
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.img_wechat})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // With the box ticked, an empty number does nothing at all, not even a toast. A
                // non-empty one must pass isMobileNO and be exactly 11 characters before sendCode
                // runs. With the box unticked, only the agreement toast appears.
                if (checkBox.isChecked()) {
                    if (!TextUtils.isEmpty(editPhone.getText().toString())) {
                        if (!RegularUtil.isMobileNO(editPhone.getText().toString()) || editPhone.getText().length() != 11) {
                            ToastUtil.showShortToastUnder("请输入正确的手机号");
                        } else {
                            mPresenter.sendCode(editPhone.getText().toString());
                        }
                    }
                } else {
                    ToastUtil.showShortToastUnder("请先同意网络服务协议和隐私协议");
                }
                break;
            case R.id.img_wechat:
                if (checkBox.isChecked()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // The request is sent through api, and this method returns without waiting for
                    // any reply.
                    api.sendReq(req);

                } else {
                    ToastUtil.showShortToastUnder("请先同意网络服务协议和隐私协议");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoDataBean noDataBean) {
        // 60007 is the only code acted on; other NoDataBean events are ignored. Hiding
        // rl_other_login and retitling the tip turn this screen into the bind-phone step.
        if (noDataBean.getCode() == 60007) {
            identifier = noDataBean.getMessage();
            rlOtherLogin.setVisibility(View.GONE);
            tvTips.setText("绑定手机号");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginBean loginBean) {
        // Uses the same token keys as InputQrCodeActivity.loginResult. A login that is not 200 is
        // dropped without any message.
        if (loginBean.getCode() == 200) {
            SpUtil.putString("token", loginBean.getData().getAccess_token());
            SpUtil.putInt("expires_in", loginBean.getData().getExpires_in());
            SpUtil.putString("refresh_token", loginBean.getData().getRefresh_token());
            mPresenter.getUserInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_login;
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
        // The server message is always shown; only 200 opens the code screen.
        ToastUtil.showShortToastUnder(sendCodeBean.getMessage());
        if (sendCodeBean.getCode() == 200) {
            Intent intent = new Intent(LoginActivity.this, InputQrCodeActivity.class);
            intent.putExtra("phone", editPhone.getText().toString());
            // The extra is added only once an identifier exists, so InputQrCodeActivity's
            // emptiness check picks submitCode for a plain login.
            if (!TextUtils.isEmpty(identifier)) {
                intent.putExtra("identifier", identifier);
            }
            startActivity(intent);
        }
    }

    @Override
    public void loginResult(LoginBean loginBean) {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // MainActivity is started without finishing this screen, so this screen stays under it on
        // the back stack.
        SpUtil.putString("user_info", userInfoBean.getData().toString());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));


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

    @Override
    public void checkCode(NoDataBean noDataBean) {

    }

    @Override
    public void updatePhone(NoDataBean noDataBean) {

    }
}
