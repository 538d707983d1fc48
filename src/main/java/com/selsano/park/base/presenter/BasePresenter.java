/*
 * Base for presenters: it keeps the view passed to attachView in mView until detachView nulls it,
 * and calls the subclass's initModel while it is being constructed.
 */
package com.selsano.park.base.presenter;

import com.selsano.park.base.view.BaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {

    protected V mView;
    private WeakReference<V> mVWeakReference;

    public BasePresenter() {
        // This runs inside the superclass constructor, before subclass field initializers, so
        // initModel sees those fields still unset.
        initModel();
    }

    protected abstract void initModel();

    public void attachView(V view) {
        mVWeakReference = new WeakReference<>(view);
        mView = mVWeakReference.get();
    }

    public void detachView() {
        if (mVWeakReference != null) {
            mVWeakReference.clear();
            mView = null;
        }
    }
}
