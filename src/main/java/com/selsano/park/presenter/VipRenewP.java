/*
 * Loads VIP renewal data for a VipRenewV view. getVipRenewInfo shows the dialog and asks
 * VipRenewM.getRenew for a RenewBean. On success it dismisses the dialog and passes the bean to
 * the view; on failure it dismisses the dialog with the error text.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.RenewBean;
import com.selsano.park.model.VipRenewM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.VipRenewV;

public class VipRenewP extends BasePresenter<VipRenewV> {
    private VipRenewM model;

    @Override
    protected void initModel() {
        model = new VipRenewM();
    }

    public void getVipRenewInfo() {
        mView.showDialog();
        if (model != null) {
            model.getRenew(new ResultCallBack<RenewBean>() {
                @Override
                public void onSuccess(RenewBean result) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        // The renewal bean is delivered through the view method named getVipInfo.
                        mView.getVipInfo(result);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (mView != null) {
                        mView.dismissDialog(errorMsg);
                    }
                }
            });
        }
    }


}
