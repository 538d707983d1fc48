/*
 * Shows the activity_year_check_new layout with an IEmptyPresenter and no screen logic of its own;
 * the two view callbacks only forward to BaseActivity's showAlterDialog and disMissDialog.
 */
package com.selsano.park.ui.activity.find;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

public class YearCheckNewActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    @Override
    protected int createLayout() {
        return R.layout.activity_year_check_new;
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
}
