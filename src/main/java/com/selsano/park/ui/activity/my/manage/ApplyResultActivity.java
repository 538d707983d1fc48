/*
 * Fills a fixed result screen from two intent extras and closes on back or confirm. It sends no
 * requests, so the presenter is an empty one, and the dialog methods only forward to the base
 * class's helpers.
 */
package com.selsano.park.ui.activity.my.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

/**
 * 申请结果
 * Shown after an application to manage a park was sent: the applicant's name and the park's name
 * from ApplyManageActivity, and that the application waits for review.
 */
public class ApplyResultActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;

    @Override
    protected int createLayout() {
        return R.layout.activity_apply_result;
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("申请结果");
        // getStringExtra gives null for a missing extra, and string concatenation then shows the
        // text "null" after the label, so the sender must put both "name" and "parkName".
        tvName.setText("申请人：" + getIntent().getStringExtra("name"));
        tvParkName.setText("停车场：" + getIntent().getStringExtra("parkName"));
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void click(View view) {
        // Both buttons do the same thing: this screen is only finished.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }
}
