/*
 * Handles one invoice by its id through InvoiceDetailM. getHistoryDetail loads an
 * InvoiceHistoryDetailBean and gives it to the view's getDetail, and reSendEmail makes a second
 * request for the same id and reports the NoDataBean through reSendResult. Both methods show the
 * dialog and close it in the callback, with an empty message on success or the model's message on
 * failure. Neither method depends on the other having run first.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.InvoiceHistoryDetailBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.InvoiceDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.InvoiceDetailV;

public class InvoiceDetailP extends BasePresenter<InvoiceDetailV> {
    private InvoiceDetailM model;

    @Override
    protected void initModel() {
        model = new InvoiceDetailM();
    }

    public void getHistoryDetail(String invoiceId) {
        mView.showDialog();
        if (null != model) {
            // The model call is getInvoiceHistoryDetail, while the view receives the result
            // through getDetail.
            model.getInvoiceHistoryDetail(invoiceId, new ResultCallBack<InvoiceHistoryDetailBean>() {
                @Override
                public void onSuccess(InvoiceHistoryDetailBean historyDetailBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        // The dialog is dismissed before getDetail runs, so the view renders the
                        // detail with no dialog showing.
                        mView.getDetail(historyDetailBean);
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

    public void reSendEmail(String invoiceId) {
        mView.showDialog();
        if (null != model) {
            // invoiceId is sent as given, and this class does not check that it matches an invoice
            // loaded earlier.
            model.reSendEmail(invoiceId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean reSendBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        // Success passes the NoDataBean to reSendResult, and failure delivers only
                        // the message.
                        mView.reSendResult(reSendBean);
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
