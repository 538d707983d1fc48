/*
 * Base activity that ties a screen to its presenter and a shared loading dialog. It also adds each
 * activity to ActivityCollectorUtil on creation and removes it on destroy, so a collector can
 * reach every open screen. onDestroy releases things in turn: dialog, presenter, bindings, then
 * registration.
 */
package com.selsano.park.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.base.view.BaseView;
import com.selsano.park.utils.ActivityCollectorUtil;
import com.selsano.park.utils.ToastUtil;

/**
 * Base of every screen: sets the layout from createLayout, binds the views, attaches the presenter
 * from createPresenter, then runs initView and initListener. It keeps the loading dialog that the
 * presenters show and dismiss through the view.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    protected Bundle savedInstanceState;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because initView and initListener take no arguments yet may need the
        // restored state.
        this.savedInstanceState = savedInstanceState;
        ActivityCollectorUtil.addActivity(this);
        setContentView(createLayout());
        unbinder = ButterKnife.bind(this);
        // A screen with no presenter may return null; attaching and detaching are then skipped.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initListener();
    }

    protected abstract int createLayout();

    protected abstract P createPresenter();

    protected void initView() {
    }

    protected void initListener() {
    }

    public void showAlterDialog() {
        // Skips showing a window for an activity that is already finishing, which would otherwise
        // be shown on a dead window.
        if (isFinishing()) {
            return;
        }
        // Built once and reused. Outside touches do not dismiss it, though the back key still can.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog; a non-empty message is shown as a toast.
     */
    public void disMissDialog(String msg) {
        // The isShowing check lets presenters call this on every outcome, even when no dialog was
        // opened.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToastUnder(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window does not outlive its activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mPresenter != null) {
            // The presenter is detached before the views are unbound.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityCollectorUtil.removeActivity(this);
        super.onDestroy();
    }
}
