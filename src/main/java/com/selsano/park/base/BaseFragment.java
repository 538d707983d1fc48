package com.selsano.park.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.base.view.BaseView;

/**
 * Base of the tab and list fragments: inflates createLayout, binds the views, attaches the
 * presenter, runs initView and initListener, and calls lazyLoad the first time the fragment is
 * resumed while shown. The loading dialog is the hosting screen's.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Bundle savedInstanceState;
    private Unbinder unbinder;
    private boolean loaded;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View view = inflater.inflate(createLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView();
        initListener();
        return view;
    }

    protected abstract int createLayout();

    protected abstract P createPresenter();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    public void showAlterDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).showAlterDialog();
        }
    }

    public void disMissDialog(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).disMissDialog(msg);
        }
    }

    /**
     * Height of a collapsed bottom sheet: a third of the screen.
     */
    protected int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels / 3;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
