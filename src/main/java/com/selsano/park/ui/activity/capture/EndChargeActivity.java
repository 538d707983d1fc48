/*
 * Backs the end-of-charge screen with an empty presenter. It binds twelve text views from
 * activity_end_charge and routes the back and end-charge buttons to one click handler. The dialog
 * hooks forward to the base activity's helpers.
 */
package com.selsano.park.ui.activity.capture;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

public class EndChargeActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    /**
     * These fields are filled by the view binder from the layout ids, so they stay null until
     * binding has run.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_all_money) TextView tvAllMoney;
    @BindView(R.id.tv_sign_charge_money) TextView tvChargeMoney;
    @BindView(R.id.tv_service_money) TextView tvServiceMoney;
    @BindView(R.id.tv_charge_number) TextView tvChargeNumber;
    @BindView(R.id.tv_charge_all_money) TextView tvChargeAllMoney;
    @BindView(R.id.tv_service_all_money) TextView tvServiceAllMoney;
    @BindView(R.id.tv_hour) TextView tvHour;
    @BindView(R.id.tv_minute) TextView tvMinute;
    @BindView(R.id.tv_charge_type) TextView tvChargeType;
    @BindView(R.id.tv_charge_name) TextView tvChargeName;
    @BindView(R.id.tv_charge_id) TextView tvChargeId;

    @Override
    protected int createLayout() {
        return R.layout.activity_end_charge;
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Both ids share this handler, so it branches on the clicked view's id; a click on img_back
     * finishes the activity.
     */
    @OnClick({R.id.img_back, R.id.tv_end_charge})
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
