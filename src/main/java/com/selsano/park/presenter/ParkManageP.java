/*
 * Backs the park management screen for a ParkManageV. It fetches the user's own parks, a check
 * list and a reservation list from ParkManageM using caller-built query maps, and it requests an
 * agreement for a given park id. Every request shows the loading dialog first and closes it when
 * the model calls back. Three of the four pass their parsed bean to the view. The agreement
 * request only closes the dialog, so the view learns its outcome only through dismissDialog.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ParkCheckBean;
import com.selsano.park.entity.ReserveListBean;
import com.selsano.park.model.ParkManageM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.ParkManageV;

import java.util.Map;

public class ParkManageP extends BasePresenter<ParkManageV>{

    /**
     * Assigned in initModel and used by every request; while it is null, no request is sent.
     */
    private ParkManageM model;

    @Override
    protected void initModel() {
        model=new ParkManageM();
    }

    /**
     * The map is forwarded unchanged, so its keys are whatever the caller put in it; the same
     * holds for the other list requests.
     */
    public void getMyList(Map<String, Object> stringObjectMap) {
        mView.showDialog();
        if (null!=model){
            model.getMyList(stringObjectMap, new ResultCallBack<ParkBean>() {
                @Override
                public void onSuccess(ParkBean parkBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getMyList(parkBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    // No list method on the view is called on failure; only the message is passed.
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

    public void getCheckList(Map<String, Object> stringObjectMap) {
        mView.showDialog();
        if (null!=model){
            model.getCheckList(stringObjectMap, new ResultCallBack<ParkCheckBean>() {
                @Override
                public void onSuccess(ParkCheckBean parkCheckBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getCheckList(parkCheckBean);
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

    public void getReserveList(Map<String, Object> stringObjectMap) {
        mView.showDialog();
        if (null!=model){
            model.getReserveList(stringObjectMap, new ResultCallBack<ReserveListBean>() {
                @Override
                public void onSuccess(ReserveListBean reserveListBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getReserveList(reserveListBean);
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

    public void getAgreement(String parkId) {
        mView.showDialog();
        if (null!=model){
            // The NoDataBean from a successful reply is received but never forwarded.
            model.getAgreement(parkId, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean noDataBean) {
                    if (mView!=null){
                        // Success only closes the dialog with an empty message, while failure
                        // passes the model's message; that is the only visible difference between
                        // the two outcomes.
                        mView.dismissDialog("");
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
