/*
 * Drives recharge requests for a RechargeMoneyV view through RechargeMoneyM. Each call shows the
 * dialog, runs the model request and then dismisses the dialog: with an empty message on success,
 * or with the error text on failure. rechargeMoney turns the raw ResponseBody into a value with
 * Utils.getResponseBody before the view sees it. getRechargeList passes its RechargeListBean
 * straight through. Both need initModel to have set the model, or the request is skipped.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.RechargeListBean;
import com.selsano.park.model.RechargeMoneyM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.RechargeMoneyV;

import java.util.Map;

import okhttp3.ResponseBody;

public class RechargeMoneyP  extends BasePresenter<RechargeMoneyV> {
    private RechargeMoneyM model;

    @Override
    protected void initModel() {
        model = new RechargeMoneyM();
    }

    /**
     * The map goes to the model as given; the view's rechargeResult receives what
     * Utils.getResponseBody makes of the body, not the body itself.
     */
    public void rechargeMoney(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.rechargeMoney(map, new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody result) {
                    // Rechecked here because the callback runs after the request returns, and
                    // mView may be null by then.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.rechargeResult(Utils.getResponseBody(result));
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (mView != null) {
                        mView.dismissDialog(errorMsg);
                    }
                }
            });
        }
    }
    /**
     * Needs no input; the RechargeListBean is handed to the view only after the dialog has been
     * dismissed.
     */
    public void getRechargeList() {
        mView.showDialog();
        if (model != null) {
            model.getRechargeList(new ResultCallBack<RechargeListBean>() {
                @Override
                public void onSuccess(RechargeListBean result) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getRechargeList(result);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (mView != null) {
                        mView.dismissDialog(errorMsg);
                    }
                }
            });
        }
    }
}
