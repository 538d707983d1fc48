/*
 * Backs an order confirmation screen with four separate requests through ConfirmOrderM.
 * getConfirmOrder sends a map and gets a ConfirmOrderBean back for getConfirmResult, and
 * commitOrder sends a map and gets a CommitParkBean back for commitOrder on the view. signAli and
 * queryPaySet take no arguments and return a NoDataBean and a PaySetBean, which go to signAli and
 * paySetResult. Every method shows the dialog first, and its callback dismisses it with an empty
 * message on success or the model's message on failure. The class itself enforces no call order
 * among the four methods.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ConfirmOrderBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.PaySetBean;
import com.selsano.park.model.ConfirmOrderM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.ConfirmOrderV;

import java.util.Map;

public class ConfirmOrderP extends BasePresenter<ConfirmOrderV> {
    private ConfirmOrderM model;

    @Override
    protected void initModel() {
        model = new ConfirmOrderM();
    }

    public void getConfirmOrder(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // The map is forwarded unchanged, and its reply reaches the view through
            // getConfirmResult.
            model.getConfirmOrder(map, new ResultCallBack<ConfirmOrderBean>() {
                @Override
                public void onSuccess(ConfirmOrderBean confirmOrderBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        // Delivery follows dismissal, so the view's handler may open its own
                        // dialog without it being closed by this one.
                        mView.getConfirmResult(confirmOrderBean);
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

    public void commitOrder(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // This is a separate request from getConfirmOrder, and it carries its own map rather
            // than reusing the earlier one.
            model.commitOrder(map, new ResultCallBack<CommitParkBean>() {
                @Override
                public void onSuccess(CommitParkBean commitParkBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.commitOrder(commitParkBean);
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

    public void signAli() {
        mView.showDialog();
        if (null != model) {
            // No parameters are sent, so the model must build the request from its own state.
            model.signAli(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean signAli) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.signAli(signAli);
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

    public void queryPaySet() {
        mView.showDialog();
        if (null != model) {
            // The PaySetBean is delivered through paySetResult, not a method named after
            // queryPaySet.
            model.queryPaySet(new ResultCallBack<PaySetBean>() {
                @Override
                public void onSuccess(PaySetBean paySetBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.paySetResult(paySetBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        // Failure gives the view only the message, with no PaySetBean to read.
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
