/*
 * Handles the message list through MessageM: syncing, listing, updating a message's number and
 * fetching customer data. Only getCustomer shows a loading dialog; the other three run silently.
 * All four send failures to dismissDialog with the message. getSyncMessage and updateMessageNumber
 * ignore success entirely, so the view learns nothing when they work.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.MessageBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.model.MessageM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MessageV;

public class MessageP extends BasePresenter<MessageV> {

    private MessageM model;

    @Override
    protected void initModel() {
        model = new MessageM();
    }

    /**
     * The NoDataBean returned on success is dropped, and only a failure reaches the view.
     */
    public void getSyncMessage() {
        if (model != null) {
            model.syncMessage(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean syncMessageBean) {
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

    public void getMessageList() {
        if (model != null) {
            model.getMessageList(new ResultCallBack<MessageBean>() {
                @Override
                public void onSuccess(MessageBean messageBean) {
                    // mView is re-checked because the callback may arrive after the view is gone.
                    if (mView != null) {
                        mView.getMessageList(messageBean);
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
     * Sends the message id to the model. Success is ignored, so this call alone does not refresh
     * anything on the view.
     */
    public void updateMessageNumber(String messageId) {
        if (model != null) {
            model.updateMessageNumber(messageId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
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
     * The reply is typed NoDataBean and is passed to the view's getCustomer after the dialog
     * closes.
     */
    public void getCustomer() {
        mView.showDialog();
        if (model != null) {
            model.getCustomer(new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean customerBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getCustomer(customerBean);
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
