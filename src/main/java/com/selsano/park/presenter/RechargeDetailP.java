/*
 * Drives a charging detail screen for a RechargeDetailV through RechargeDetailM. It loads station
 * details and price information, marks a park as collected, starts and stops charging, and fetches
 * charge details. Every call except getChargeDetail wraps its request in the view's loading dialog
 * and, on success, closes the dialog before passing the result to a matching view method.
 * getChargeDetail sends its request without opening the dialog and only forwards the result, but
 * its failure path still calls dismissDialog with the model's message. All calls share the single
 * model created in initModel.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.ChargeDetailBean;
import com.selsano.park.entity.ChargePriceBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeDetailBean;
import com.selsano.park.entity.StartChargeBean;
import com.selsano.park.model.RechargeDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.RechargeDetailV;

import java.util.Map;

public class RechargeDetailP extends BasePresenter<RechargeDetailV>{
    /**
     * Null until initModel runs; each method sends nothing while it is null.
     */
    private RechargeDetailM model;

    @Override
    protected void initModel() {
        model = new RechargeDetailM();
    }

    public void getRechargeDetail(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.getRechargeDetail(map,new ResultCallBack<RechargeDetailBean>() {
                @Override
                public void onSuccess(RechargeDetailBean rechargeDetailBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getDetail(rechargeDetailBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    public void getPriceDetail(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            // The presenter method is named getPriceDetail, but the model call is getPriceInfo;
            // the result goes to the view's getPriceDetail.
            model.getPriceInfo(map,new ResultCallBack<ChargePriceBean>() {
                @Override
                public void onSuccess(ChargePriceBean chargePriceBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getPriceDetail(chargePriceBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    public void collectPark(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.collectPark(map,new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // The NoDataBean itself is passed on, so the view decides what a
                        // successful collect means.
                        mView.collectResult(noDataBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    public void startCharge(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.startCharge(map,new ResultCallBack<StartChargeBean>() {
                @Override
                public void onSuccess(StartChargeBean startChargeBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // A successful startCharge hands over a StartChargeBean, while stopCharge
                        // below returns only a NoDataBean.
                        mView.startCharge(startChargeBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    public void stopCharge(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.stopCharge(map,new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.stopCharge(noDataBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    /**
     * Shows no loading dialog, so repeated calls do not open the dialog each time.
     */
    public void getChargeDetail(Map<String, Object> map) {
        if (null!=model){
            model.getChargeDetail(map,new ResultCallBack<ChargeDetailBean>() {
                @Override
                public void onSuccess(ChargeDetailBean chargeDetailBean) {
                    if (mView!=null){
                        // Success makes no dismissDialog call, since this method never opened the
                        // dialog.
                        mView.getChargeDetail(chargeDetailBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    // Failure, unlike success, still goes through dismissDialog, which is how the
                    // model's message reaches the view here.
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }
}
