/*
 * Presenter for the order screens, backed by MyOrderM. It lists parking and charging orders,
 * starts payment of an order by wallet, Alipay or WeChat, and fetches the wallet. Each method
 * shows the view's dialog and calls one model method with a ResultCallBack. On success the
 * callback dismisses the dialog with an empty string and passes the reply to the matching MyOrderV
 * method; on failure it dismisses the dialog with the model's message. Callbacks skip the view
 * when mView has become null, but the opening showDialog needs it attached.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderBean;
import com.selsano.park.model.MyOrderM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MyOrderV;

import java.util.Map;

public class MyOrderP extends BasePresenter<MyOrderV> {

    private MyOrderM model;


    @Override
    protected void initModel() {
        model = new MyOrderM();
    }

    /**
     * The filter and paging map is forwarded unchanged. The reply is delivered as an OrderBean
     * through getOrderBean.
     */
    public void getOrderList(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getOrderList(map, new ResultCallBack<OrderBean>() {
                @Override
                public void onSuccess(OrderBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getOrderBean(bean);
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
     * Charging orders. Results arrive as ChargeOrderBean through getChargeBean.
     */
    public void getChargeList(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getChargeList(map, new ResultCallBack<ChargeOrderBean>() {
                @Override
                public void onSuccess(ChargeOrderBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getChargeBean(bean);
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
     * Despite its name, this calls the model's getMoneyWallet overload that takes an order id and
     * replies with a NoDataBean. That result goes to payMoneyResult, not to moneyWallet.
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
     * The order id is sent through the model's getAli. Success hands the NoDataBean to the view's
     * getAli, and nothing inside the reply is read here.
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
     * Same flow as payAli, using the model's getWechat and the view's getWechat.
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
     * Calls the no-argument getMoneyWallet, a different model call from the one payMoney uses. Its
     * MoneyWallet reply goes to the view's moneyWallet.
     */
    public void getMoneyWallet() {
        mView.showDialog();
        if (model != null) {
            model.getMoneyWallet(new ResultCallBack<MoneyWallet>() {
                @Override
                public void onSuccess(MoneyWallet bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.moneyWallet(bean);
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
