/*
 * Requests agreement data for the string t through AgreementM and passes the NoDataBean reply to
 * AgreementV.getAgreement. The dialog shown at the start is closed on both outcomes, with the
 * model's message on failure.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.AgreementM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.AgreementV;

public class AgreementP extends BasePresenter<AgreementV> {
    private AgreementM model;

    @Override
    protected void initModel() {
        model = new AgreementM();
    }

    public void getAgreement(String t) {
        mView.showDialog();
        if (null != model) {
            // The callback runs after getAgreement has returned, so each branch checks mView again
            // before it touches the view.
            model.getAgreement(t, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean agreementBean) {
                    if (null != mView) {
                        // Success closes the dialog with an empty message before the result is
                        // delivered, while failure passes the model's message and delivers
                        // nothing.
                        mView.dismissDialog("");
                        mView.getAgreement(agreementBean);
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
