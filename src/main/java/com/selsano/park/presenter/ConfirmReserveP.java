/*
 * Drives the reservation confirmation screen: each public method shows the loading dialog on the
 * attached ConfirmReserveV, hands its arguments to a ConfirmReserveM request and routes the
 * asynchronous ResultCallBack back to the view. On success the dialog is closed and the typed
 * result is delivered. On failure the dialog is closed with the model's message. The model field
 * is created in initModel and shared by all three requests.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ReserveBean;
import com.selsano.park.model.ConfirmReserveM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.ConfirmReserveV;

import java.util.Map;

import okhttp3.ResponseBody;

public class ConfirmReserveP extends BasePresenter<ConfirmReserveV>{

    /**
     * Null until initModel runs; each request method checks it and makes no model call while it is
     * null.
     */
    private ConfirmReserveM model;

    @Override
    protected void initModel() {
        model=new ConfirmReserveM();
    }

    public void commitReserve(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.commitReserve(map,new ResultCallBack<CommitParkBean>() {
                @Override
                public void onSuccess(CommitParkBean commitParkBean) {
                    // Skipped entirely when no view is attached, so a late reply never touches a
                    // missing view; the dialog is closed before the result is handed over.
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.commitResult(commitParkBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    // Closing the dialog with the model's message is the only way a failure
                    // reaches the view.
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    public void getSubscribeInfo(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.getSubscribeInfo(map,new ResultCallBack<ReserveBean>() {
                @Override
                public void onSuccess(ReserveBean reserveBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.reserveResult(reserveBean);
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

    public void payOrder(String orderId, String payType) {
        mView.showDialog();
        if (null!=model){
            model.payOrder(orderId,payType,new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // The raw OkHttp body is not parsed into a bean here;
                        // Utils.getResponseBody converts it, and payResult receives that value.
                        mView.payResult(Utils.getResponseBody(responseBody));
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

}
