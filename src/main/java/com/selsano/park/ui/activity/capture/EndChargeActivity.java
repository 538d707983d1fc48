package com.selsano.park.ui.activity.capture;

import android.os.Bundle;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

/**
 * Layout-only screen with an empty view and presenter.
 */
public class EndChargeActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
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
        // Sets the same layout that createLayout returns.
        setContentView(R.layout.activity_end_charge);

    }


}
