/*
 * Sends an invoice request, built from a map the caller supplies, through AddInvoiceM and reports
 * the outcome to an AddInvoiceV. commitInvoice shows the view's dialog and hands the map and a
 * callback to the model. When the callback fires, it closes the dialog and, on success, passes the
 * NoDataBean on to commitResult.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.AddInvoiceM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.AddInvoiceV;

import java.util.Map;

public class AddInvoiceP extends BasePresenter<AddInvoiceV> {
    private AddInvoiceM model;

    @Override
    protected void initModel() {
        // Created in the initModel hook, and commitInvoice makes no request while this field is
        // still null.
        model = new AddInvoiceM();
    }

    public void commitInvoice(Map<String , Object> map) {
        mView.showDialog();
        // The map is forwarded as given, with no key checks made here.
        if (null != model) {
            model.commitInvoice(map, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean commitInvoiceBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.commitResult(commitInvoiceBean);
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
