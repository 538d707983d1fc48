/*
 * Presenter for the payment settings screen, backed by PaySetM. It signs or unsigns the user's
 * Alipay agreement and reads the current settings. None of the three methods takes an argument, so
 * what each request sends is decided inside the model. Each one shows the view's dialog, and on
 * reply dismisses it, with an empty string on success and the model's message on failure, then
 * passes the result to PaySetV if mView is still non-null.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.PaySetBean;
import com.selsano.park.model.PaySetM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.PaySetV;

public class PaySetP extends BasePresenter<PaySetV> {

    /**
     * Created in initModel. Every method shows the dialog but sends nothing while this is null.
     */
    private PaySetM model;


    @Override
    protected void initModel() {
        model = new PaySetM();
    }

    /**
     * Success hands the NoDataBean to the view's signAli. Nothing in the reply is read, so the
     * call's success is the only signal.
     */
    public void signAli() {
        mView.showDialog();
        if (model != null) {
            model.signAli(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.signAli(bean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (mView != null) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

    /**
     * Calls the model's unSignAli but reports through the view's unSign. The view receives a
     * NoDataBean only on success.
     */
    public void unSignAli() {
        mView.showDialog();
        if (model != null) {
            model.unSignAli(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.unSign(bean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (mView != null) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

    /**
     * Reads the current settings as a PaySetBean and delivers it through paySetResult. A view
     * would call this again after signAli or unSignAli to see the new state, since those replies
     * carry no data.
     */
    public void queryPaySet() {
        mView.showDialog();
        if (model != null) {
            model.queryPaySet(new ResultCallBack<PaySetBean>() {
                @Override
                public void onSuccess(PaySetBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.paySetResult(bean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (mView != null) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
