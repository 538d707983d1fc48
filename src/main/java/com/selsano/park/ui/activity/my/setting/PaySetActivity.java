/*
 * Shows whether two payment methods are enabled and lets the user turn the Alipay one on or off.
 * initView requests the settings. paySetResult caches the returned PaySetBean and colors both
 * status labels. A click on the Alipay row uses the cached ali flag to choose between signing and
 * unsigning. A successful sign passes the server's sign parameters to Alipay's OpenAuthTask. A
 * successful authorization or unsign queries again, which refreshes both the labels and the cache.
 */
package com.selsano.park.ui.activity.my.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.PaySetBean;
import com.selsano.park.presenter.PaySetP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.PaySetV;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaySetActivity extends BaseActivity<PaySetV, PaySetP> implements PaySetV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWeChatPay;
    /**
     * Stays null until the first successful query; the Alipay click reads it to decide which
     * request to send.
     */
    private PaySetBean paySetBean;


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("支付设置");
        // The labels show layout defaults until this query's result reaches paySetResult.
        mPresenter.queryPaySet();
    }

    @OnClick({R.id.img_back,R.id.rl_ali_pay,R.id.rl_wechat_pay})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_ali_pay:
                // pay settings not loaded yet
                if(paySetBean == null){
                    break;
                }
                // An ali value of 0 means not enabled, so the click signs. Any other value, for
                // example 1, unsigns.
                if(paySetBean.getData().getAli()==0){
                    mPresenter.signAli();
                }else {
                    mPresenter.unSignAli();
                }
                break;
        }
    }

    @Override
    protected PaySetP createPresenter() {
        return new PaySetP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_pay_set;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String s) {
        disMissDialog(s);
    }

    @Override
    public void signAli(NoDataBean noDataBean) {
        if(noDataBean.getCode() == 200){
            OpenAuthTask openAuthTask = new OpenAuthTask(this);
            Map<String, String> params = new LinkedHashMap<>();
            // The response data is cast to String and passed as the sign parameters; a non-String
            // value makes this cast throw.
            params.put("sign_params", (String) noDataBean.getData());
            // The first argument is the app's package name. The callback fires once Alipay's
            // authorization flow returns.
            openAuthTask.execute("com.selsano.park", OpenAuthTask.BizType.Deduct, params, new OpenAuthTask.Callback() {
                @Override
                public void onResult(int resultStatus, String resultMsg, Bundle bundle) {
                    // Only status 9000 triggers a fresh query; any other status shows a short
                    // toast, and the cache and labels keep their old state.
                    if(resultStatus==9000){
                        mPresenter.queryPaySet();
                    }else {
                        ToastUtil.showShortToastUnder("开通失败");
                    }
                }
            },true);
        }
    }

    @Override
    public void paySetResult(PaySetBean paySetBean) {
        // Responses other than 200 leave both the cache and the labels unchanged.
        if(paySetBean.getCode()==200){
            this.paySetBean = paySetBean;
            // A flag of 0 gets the dimmed white_40 color. Any other value gets the c_EFFF45
            // highlight, and the two states also show different texts.
            if(paySetBean.getData().getAli()==0){
                tvAliPay.setText("未开通");
                tvAliPay.setTextColor(getResources().getColor(R.color.white_40));
            }else {
                tvAliPay.setText("已开通");
                tvAliPay.setTextColor(getResources().getColor(R.color.c_EFFF45));
            }

            // The wechatScore flag follows the same 0-versus-nonzero rule, but it only affects
            // what is displayed here.
            if(paySetBean.getData().getWechatScore()==0){
                tvWeChatPay.setText("未开通");
                tvWeChatPay.setTextColor(getResources().getColor(R.color.white_40));
            }else {
                tvWeChatPay.setText("已开通");
                tvWeChatPay.setTextColor(getResources().getColor(R.color.c_EFFF45));
            }
        }
    }

    @Override
    public void unSign(NoDataBean noDataBean) {
        if(noDataBean.getCode()==200){
            // A long centered toast confirms the unsign, and the query that follows refreshes the
            // cached flag so the next click signs again.
            ToastUtil.showLongToastCenter("解绑成功");
            mPresenter.queryPaySet();
        }
    }
}
