/*
 * Fetches invoice order data through InvoiceOrderM and passes the InvoiceOrderBean to
 * InvoiceOrderV.getInvoiceOrder. The dialog shown at the start is closed by the callback on either
 * outcome, with the model's message on failure.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.model.InvoiceOrderBean;
import com.selsano.park.model.InvoiceOrderM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.InvoiceOrderV;

public class InvoiceOrderP extends BasePresenter<InvoiceOrderV> {
    private InvoiceOrderM model;

    @Override
    protected void initModel() {
        model = new InvoiceOrderM();
    }

    public void getInvoiceOrder() {
        mView.showDialog();
        if (null != model) {
            // No parameters are sent, and InvoiceOrderBean is imported from the model package
            // rather than the entity package used by other presenters.
            model.getInvoiceOrder(new ResultCallBack<InvoiceOrderBean>() {
                @Override
                public void onSuccess(InvoiceOrderBean invoiceOrderBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        // The dialog is dismissed before the bean is delivered, and failure
                        // delivers only the message.
                        mView.getInvoiceOrder(invoiceOrderBean);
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
