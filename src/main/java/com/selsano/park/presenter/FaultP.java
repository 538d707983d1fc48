/*
 * Fetches a fault list through FaultM and hands the FaultBean to FaultV.getFaultList. The dialog
 * shown at the start is dismissed by the callback on either outcome, with the model's message on
 * failure.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.FaultBean;
import com.selsano.park.model.FaultM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.FaultV;

public class FaultP extends BasePresenter<FaultV> {
    private FaultM model;

    @Override
    protected void initModel() {
        model = new FaultM();
    }

    public void getFaultList() {
        mView.showDialog();
        if (null != model) {
            // No parameters are sent, and the reply comes back through the anonymous callback once
            // the request completes.
            model.getFaultList(new ResultCallBack<FaultBean>() {
                @Override
                public void onSuccess(FaultBean faultBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getFaultList(faultBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
