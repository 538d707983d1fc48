/*
 * Presenter for views that need no model; initModel does nothing.
 */
package com.selsano.park.base.presenter;

import com.selsano.park.base.view.IEmptyView;

public class IEmptyPresenter<V extends IEmptyView> extends BasePresenter<IEmptyView> {
    @Override
    protected void initModel() {

    }
}
