/*
 * Displays the wallet balance and routes three taps. Back closes the screen, and the other two
 * open RechargeMoneyActivity and MoneyDetailActivity. The balance is requested through the
 * presenter's getMoney in onResume and comes back in getMoneyResult. That callback writes the
 * formatted value into tvMyMoney only when the code is 200.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.entity.MoneyBean;
import com.selsano.park.entity.MoneyLogBean;
import com.selsano.park.entity.WalletRechargeBean;
import com.selsano.park.presenter.MoneyDetailP;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.MoneyDetailV;

/**
 * The wallet: shows the balance and leads to recharging and to the wallet records. The balance
 * is read again on every resume, so it is current after a recharge.
 */
public class MyMoneyActivity extends BaseActivity<MoneyDetailV, MoneyDetailP> implements MoneyDetailV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows creation, this single request covers the first display as
        // well as every return from another screen.
        mPresenter.getMoney();
    }

    @OnClick({R.id.img_back, R.id.tv_recharge, R.id.tv_detail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, RechargeMoneyActivity.class));
                break;
            case R.id.tv_detail:
                startActivity(new Intent(this, MoneyDetailActivity.class));
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_money;
    }

    @Override
    protected MoneyDetailP createPresenter() {
        return new MoneyDetailP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    /**
     * data is the balance in fen.
     */
    @Override
    public void getMoneyResult(MoneyBean bean) {
        // A non-200 answer leaves whatever balance text was shown before.
        if (bean.getCode() == 200) {
            // The balance is turned to a string before formatting; Utils here is this app's
            // utility class, not ButterKnife's.
            tvMyMoney.setText(Utils.changeMoney(bean.getData().toString()));
        }
    }

    @Override
    public void getWalletRecharge(WalletRechargeBean walletRechargeBean) {

    }

    @Override
    public void getMoneyLog(MoneyLogBean moneyLogBean) {

    }

    @Override
    public void getMoneyLog(GetMoneyLogBean getMoneyLogBean) {

    }
}
