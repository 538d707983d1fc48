/*
 * Fetches the VIP order list for a VipOrderLogV view. getVipOrderLog shows the dialog and passes
 * the caller's map to VipOrderLogM.getVipOrderList. On success it dismisses the dialog with an
 * empty message and hands over the VipOrderBean; on failure it dismisses the dialog with the error
 * text.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.VipOrderBean;
import com.selsano.park.model.VipOrderLogM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.VipOrderLogV;

import java.util.Map;

public class VipOrderLogP extends BasePresenter<VipOrderLogV> {
    private VipOrderLogM model;

    @Override
    protected void initModel() {
        model = new VipOrderLogM();
    }

    public void getVipOrderLog(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getVipOrderList(map, new ResultCallBack<VipOrderBean>() {
                @Override
                public void onSuccess(VipOrderBean result) {
                    // Rechecked because the view may be null by the time the reply comes back.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getVipOrder(result);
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
