/*
 * Presenter for a single order's detail screen, backed by OrderDetailM. It loads the order and its
 * car park, starts payment by Alipay, WeChat or wallet, cancels the order, and records entry and
 * exit. The methods other than getOrderDetail show the view's dialog before calling the model.
 * Each reply is passed to one OrderDetailV method, and the callbacks do nothing to the view once
 * mView is null. A failure always dismisses the dialog with the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.model.OrderDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.OrderDetailV;

import java.util.Map;

public class OrderDetailP extends BasePresenter<OrderDetailV> {

    /**
     * Assigned in initModel. While it is null, no method here sends a request.
     */
    private OrderDetailM model;


    @Override
    protected void initModel() {
        model = new OrderDetailM();
    }

    /**
     * Unlike every other method in this class, this one shows no dialog first and touches mView
     * only inside the callbacks. Calling it with no view attached therefore throws nothing.
     */
    public void getOrderDetail(String orderId) {
        if (model != null) {
            model.getOrderDetail(orderId, new ResultCallBack<OrderDetailBean>() {
                @Override
                public void onSuccess(OrderDetailBean bean) {
                    if (mView != null) {
                        // On success the OrderDetailBean goes straight to the view, and
                        // dismissDialog is not called in this path.
                        mView.getOrderDetail(bean);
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
     * The params map is forwarded unchanged to the model's getParkDetail. The ParkDetailBean reply
     * is delivered through getDetail.
     */
    public void getParkDetail(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            model.getParkDetail(params, new ResultCallBack<ParkDetailBean>() {
                @Override
                public void onSuccess(ParkDetailBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getDetail(bean);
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
     * The order id goes to the model's getAli. The NoDataBean reply is passed to the view's getAli
     * after the dialog is dismissed.
     */
    public void payAli(String orderId) {
        mView.showDialog();
        if (model != null) {
            model.getAli(orderId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getAli(bean);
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
     * Same flow as payAli, through the model's and the view's getWechat.
     */
    public void payWechat(String orderId) {
        mView.showDialog();
        if (model != null) {
            model.getWechat(orderId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getWechat(bean);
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
     * Calls the model's cancelOrder and reports success through the view's cancelOrder. Nothing
     * prevents a second cancel of the same id from being sent.
     */
    public void cancel(String orderId) {
        mView.showDialog();
        if (model != null) {
            model.cancelOrder(orderId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.cancelOrder(bean);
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
     * Uses the model's getMoneyWallet overload that takes an order id, and delivers the NoDataBean
     * to payMoneyResult.
     */
    public void payMoney(String orderId) {
        mView.showDialog();
        if (model != null) {
            model.getMoneyWallet(orderId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.payMoneyResult(bean);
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
     * Entry check (核销入场). The result arrives through leaveOrder, which exit also uses.
     */
    public void enterOrder(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            model.enterOrder(params, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.leaveOrder(bean);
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
     * Exit check (核销出场). The result arrives through leaveOrder.
     */
    public void leaveOrder(Map<String, Object> params) {
        mView.showDialog();
        if (model != null) {
            // The params map goes to the model as given. Success and failure are handled the same
            // way as in enterOrder.
            model.leaveOrder(params, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.leaveOrder(bean);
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
