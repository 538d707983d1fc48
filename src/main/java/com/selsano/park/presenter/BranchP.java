/*
 * Runs four independent requests against BranchM and routes each reply to its own BranchV method.
 * getBranchNumber and exchange return a NoDataBean, getBranchAll returns a BranchTaskBean and
 * getBranchExchange returns a BranchExchangeBean. Every method follows the same order: it shows
 * the view's dialog and calls the model with an anonymous ResultCallBack. On success the callback
 * dismisses the dialog with an empty message and then delivers the bean; on failure it dismisses
 * the dialog with the model's message. The methods share only the model and mView fields and
 * impose no call order among themselves.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.BranchExchangeBean;
import com.selsano.park.entity.BranchTaskBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.BranchM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.BranchV;

public class BranchP extends BasePresenter<BranchV> {
    private BranchM model;

    @Override
    protected void initModel() {
        model = new BranchM();
    }

    public void getBranchNumber() {
        mView.showDialog();
        // model is null only if initModel has not run, and then no request is made.
        if (null != model) {
            model.getBranchNumber(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean branchBean) {
                    // The reply arrives after getBranchNumber has returned, so mView is checked
                    // again at this point.
                    if (null != mView) {
                        // The dialog is dismissed before the result is handed over, so the view's
                        // handler runs with no dialog showing.
                        mView.dismissDialog("");
                        mView.getBranchNumber(branchBean);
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

    public void getBranchAll() {
        mView.showDialog();
        if (null != model) {
            // No arguments are sent, and the whole task list comes back as one BranchTaskBean.
            model.getBranchAll(new ResultCallBack<BranchTaskBean>() {
                @Override
                public void onSuccess(BranchTaskBean branchTaskBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getBranchAll(branchTaskBean);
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

    public void getBranchExchange() {
        mView.showDialog();
        if (null != model) {
            // This request also takes no arguments, and its reply goes to getBranchExchange on the
            // view.
            model.getBranchExchange(new ResultCallBack<BranchExchangeBean>() {
                @Override
                public void onSuccess(BranchExchangeBean branchExchangeBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.getBranchExchange(branchExchangeBean);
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

    /**
     * exchangeId is passed to the model unchanged, and the outcome is reported through
     * exchangeResult, not a method named exchange.
     */
    public void exchange(String exchangeId) {
        mView.showDialog();
        if (null != model) {
            model.exchange(exchangeId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean exchangeBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.exchangeResult(exchangeBean);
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
