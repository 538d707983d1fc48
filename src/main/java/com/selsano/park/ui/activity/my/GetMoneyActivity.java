/*
 * Withdrawal screen that shows the pending balance and sends a withdrawal request. Every resume
 * calls getMoney(), which keeps the raw balance in allMoney and shows a formatted copy in tvMoney.
 * The "all" button copies allMoney, divided by 100, into the input. Commit checks that the input
 * is at least 10, multiplies it by 100 and passes it to add(), which posts it and puts the
 * response data into tvMoney. Other buttons open the log and account-setting screens.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.AliBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkMoneyBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetMoneyActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_def)
    TextView tvDef;
    /**
     * Raw balance as the server sent it, in units of 1/100 of what the input takes; it stays null
     * until getMoney() first answers.
     */
    private String allMoney;

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_get_money;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMoney();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String message) {
        disMissDialog(message);
    }


    @OnClick({R.id.img_back, R.id.tv_get_log, R.id.tv_commit, R.id.tv_get_all, R.id.tv_def})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_log:
                startActivity(new Intent(GetMoneyActivity.this, GetMoneyLogActivity.class));
                break;
            case R.id.tv_commit:
                // Empty input fails the first test, so parseInt is never reached for it; "9" shows
                // the toast and "10" is accepted.
                if (!TextUtils.isEmpty(editMoney.getText().toString())
                        && Integer.parseInt(editMoney.getText().toString()) >= 10) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    // The server gets the amount times 100, so an input of 25 is sent as 2500.
                    params.put("balanceMonery", Integer.parseInt(editMoney.getText().toString()) * 100);
                    add(params);
                } else {
                    ToastUtil.showShortToastUnder("提现金额必须大于10元");
                }
                break;
            case R.id.tv_get_all:
                // the balance is only known once getMoney() has answered
                if (!TextUtils.isEmpty(allMoney)) {
                    // Integer division drops the remainder: an allMoney of "1234" fills the input
                    // with "12", and 12 then commits as 1200.
                    editMoney.setText(((Integer.parseInt(allMoney)) / 100) + "");
                }
                break;
            case R.id.tv_def:
                startActivity(new Intent(GetMoneyActivity.this, MoneySettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the stored withdrawal account; on code 200 with an empty account number, tvDef is
     * relabelled and recoloured to prompt setting one up.
     */
    public void getAli() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getAli()
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<AliBean>() {

            @Override
            public void onNext(AliBean bean) {
                if (bean.getCode() == 200) {
                    if (TextUtils.isEmpty(bean.getData().getAccountNumber())) {
                        tvDef.setText("去设置");
                        tvDef.setTextColor(ContextCompat.getColor(GetMoneyActivity.this, R.color.c_EFFF45));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    public void getMoney() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoney()
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<ParkMoneyBean>() {

            @Override
            public void onNext(ParkMoneyBean bean) {
                // Kept as a string of the raw number for the tv_get_all branch; only the displayed
                // copy goes through Utils.changeMoney.
                allMoney = "" + bean.getData().getWillGetMonery();
                tvMoney.setText(Utils.changeMoney("" + bean.getData().getWillGetMonery()));
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToastUnder("获取余额失败，请稍后重试");
            }

        });
    }

    /**
     * Sends the withdrawal through the parameterised getMoney call; params come from the commit
     * branch and hold only balanceMonery.
     */
    public void add(Map<String, Object> params) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoney(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {

            @Override
            public void onNext(NoDataBean bean) {
                // After a successful response, the balance label shows the returned data as plain
                // text, not in the changeMoney format.
                tvMoney.setText(bean.getData().toString());
                ToastUtil.showShortToastUnder(bean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToastUnder("提现失败，请稍后重试");
            }

        });
    }

}
