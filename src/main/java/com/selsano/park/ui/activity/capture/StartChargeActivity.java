/*
 * Backs the start-charge screen with an empty presenter. initView sets the title text after the
 * base initialisation. The back and get-code buttons share one click handler, which finishes the
 * activity on back.
 */
package com.selsano.park.ui.activity.capture;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

public class StartChargeActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int createLayout() {
        return R.layout.activity_capture_result;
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
    protected void initView() {
        super.initView();
        // Written after super.initView, through the tvTitle field that the binder fills.
        tvTitle.setText("充电");

    }

    @OnClick({R.id.img_back,R.id.tv_get_code})
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
