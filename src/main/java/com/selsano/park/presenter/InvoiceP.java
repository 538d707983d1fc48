/*
 * Presents invoice-header operations: each public method shows a loading dialog on the view, hands
 * its argument and a callback to the InvoiceM made in initModel, and when the callback returns,
 * dismisses the dialog and forwards the result to the InvoiceV. Fetching a car park's header and
 * fetching one order's detail each have their own view method. Adding, editing and deleting a
 * header all report through addInvoiceHead with a NoDataBean. On failure only the dialog is
 * dismissed, with the failure message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.HeadDetailBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.InvoiceM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.InvoiceV;

import java.util.Map;

public class InvoiceP extends BasePresenter<InvoiceV> {

    /**
     * Set only by initModel; each request method skips its model call while this is still null.
     */
    private InvoiceM model;

    @Override
    protected void initModel() {
        model = new InvoiceM();
    }

    public void getInvoiceHead(int carParkId) {
        mView.showDialog();
        if (model != null) {
            model.getInvoiceHead(carParkId, new ResultCallBack<InvoiceHeadBean>() {
                @Override
                public void onSuccess(InvoiceHeadBean headBean) {
                    // mView is checked again here because the callback may run after the view has
                    // been cleared, and in that case the result is dropped.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getInvoiceHead(headBean);
                    }

                }

                @Override
                public void onFail(String msg) {
                    // On this path getInvoiceHead is not called, so the failure reaches the view
                    // only as the message given to dismissDialog.
                    if (mView != null) {
                        mView.dismissDialog(msg);
                    }

                }
            });
        }
    }

    /**
     * The map goes to the model as it is, as the new header's fields, and a successful add returns
     * only a NoDataBean.
     */
    public void addHead(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.addHead(map, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.addInvoiceHead(noDataBean);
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

    public void getDetail(String invoiceOrderId) {
        mView.showDialog();
        if (model != null) {
            model.getDetail(invoiceOrderId, new ResultCallBack<HeadDetailBean>() {
                @Override
                public void onSuccess(HeadDetailBean headDetailBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getHeadDetail(headDetailBean);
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
     * The edit's result goes through addInvoiceHead as well, so the view handles a finished edit
     * the same way as a finished add.
     */
    public void editHead(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.editHead(map, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.addInvoiceHead(noDataBean);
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
     * Deletion is keyed by an invoice order id, the same kind of key getDetail takes, and it also
     * reports through addInvoiceHead.
     */
    public void deleteHead(String invoiceOrderId) {
        mView.showDialog();
        if (model != null) {
            model.deleteHead(invoiceOrderId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.addInvoiceHead(noDataBean);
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
