/*
 * Loads invoice history for a caller-built map through InvoiceHistoryM and passes the
 * InvoiceHistoryBean to InvoiceHistoryV.getHistory. A dialog is shown while the request runs, and
 * the callback dismisses it with an empty message on success or the model's message on failure.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.InvoiceHistoryBean;
import com.selsano.park.model.InvoiceHistoryM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.InvoiceHistoryV;

import java.util.Map;

public class InvoiceHistoryP extends BasePresenter<InvoiceHistoryV> {
    private InvoiceHistoryM model;

    @Override
    protected void initModel() {
        model = new InvoiceHistoryM();
    }

    public void getInvoiceHistory(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // The map is forwarded unchanged, so any paging keys must be set by the caller.
            model.getInvoiceHistory(map, new ResultCallBack<InvoiceHistoryBean>() {
                @Override
                public void onSuccess(InvoiceHistoryBean invoiceHistoryBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        // The reply goes to getHistory, whose name does not match the request
                        // method's name.
                        mView.getHistory(invoiceHistoryBean);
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
