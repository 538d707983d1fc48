/*
 * A screen that only inflates activity_reserve_park and pairs it with the empty view and
 * presenter, sending the loading-dialog calls to the base activity's helpers.
 */
package com.selsano.park.ui.activity.home;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

/**
 * Holds no fields or click handling, so all behaviour comes from BaseActivity.
 */
public class ReserveParkActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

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
    protected int createLayout() {
        return R.layout.activity_reserve_park;
    }
}
