/*
 * Handles VIP data for a VipV view through VipM: getVipInfo loads a VipInfoBean and buyVip submits
 * a purchase. Both show the dialog, then dismiss it with an empty message on success or with the
 * error text on failure. Both skip the request if initModel has not set the model.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.VipInfoBean;
import com.selsano.park.model.VipM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.VipV;

import java.util.Map;

import okhttp3.ResponseBody;

public class VipP extends BasePresenter<VipV> {
    private VipM model;

    @Override
    protected void initModel() {
        model = new VipM();
    }

    public void getVipInfo() {
        mView.showDialog();
        if (model != null) {
            model.getVipInfo(new ResultCallBack<VipInfoBean>() {
                @Override
                public void onSuccess(VipInfoBean result) {
                    // Rechecked since the view may be null by the time the reply arrives.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getVipInfo(result);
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
     * Unlike rechargeMoney in RechargeMoneyP, the ResponseBody here is passed to buyResult unread,
     * so the view receives the raw body.
     */
    public void buyVip(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.buyVip(map, new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody result) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.buyResult(result);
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
