/*
 * Serves the wallet screens: money, wallet log, withdrawal records and recharge, each fetched
 * through MoneyDetailM. Each call runs under a loading dialog, dismissed with an empty message on
 * success or with the error on failure. Results go to matching MoneyDetailV methods. The exception
 * is that the wallet log and the withdrawal records both arrive at an overloaded getMoneyLog, told
 * apart only by MoneyLogBean versus GetMoneyLogBean. The maps passed to the log and recharge calls
 * go to the model as they are.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.entity.MoneyBean;
import com.selsano.park.entity.MoneyLogBean;
import com.selsano.park.entity.WalletRechargeBean;
import com.selsano.park.model.MoneyDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MoneyDetailV;

import java.util.Map;

public class MoneyDetailP extends BasePresenter<MoneyDetailV> {

    /**
     * Created in initModel; while it is null the request methods make no model call.
     */
    private MoneyDetailM model;

    @Override
    protected void initModel() {
        model = new MoneyDetailM();
    }

    /**
     * Takes no arguments, and the MoneyBean goes to getMoneyResult.
     */
    public void getMoney() {
        mView.showDialog();
        if (model != null) {
            model.getMoney(new ResultCallBack<MoneyBean>() {
                @Override
                public void onSuccess(MoneyBean moneyBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMoneyResult(moneyBean);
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
     * The result reaches the view's getMoneyLog(MoneyLogBean) overload. Java chooses the overload
     * by the argument's static type, so changing this bean type would send the result to a
     * different method.
     */
    public void getWalletLog(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getWalletLog(map, new ResultCallBack<MoneyLogBean>() {
                @Override
                public void onSuccess(MoneyLogBean moneyLogBean) {
                    // mView is re-checked because the callback may run after the view has been
                    // cleared.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMoneyLog(moneyLogBean);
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
     * Withdrawal records; the result goes to getMoneyLog(GetMoneyLogBean).
     */
    public void getMoneyLog(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getMoneyLog(map, new ResultCallBack<GetMoneyLogBean>() {
                @Override
                public void onSuccess(GetMoneyLogBean getMoneyLogBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getMoneyLog(getMoneyLogBean);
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
     * The map holds the recharge request's parameters, and the WalletRechargeBean reply goes to
     * getWalletRecharge.
     */
    public void getWalletRecharge(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getWalletRecharge(map, new ResultCallBack<WalletRechargeBean>() {
                @Override
                public void onSuccess(WalletRechargeBean moneyChargeBean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getWalletRecharge(moneyChargeBean);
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
