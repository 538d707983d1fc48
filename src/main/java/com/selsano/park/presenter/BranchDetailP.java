/*
 * Loads detail data for a branch query map through BranchDetailM and hands the BranchDetailBean to
 * BranchDetailV.getBranchLogResult. A dialog is shown while the request runs, and the callback
 * closes it on success or failure.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.BranchDetailBean;
import com.selsano.park.model.BranchDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.BranchDetailV;

import java.util.Map;

public class BranchDetailP extends BasePresenter<BranchDetailV> {
    private BranchDetailM model;

    @Override
    protected void initModel() {
        model = new BranchDetailM();
    }

    public void getBranchDetail(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // The map reaches the model unchanged, so its keys must already match what
            // BranchDetailM expects.
            model.getBranchDetail(map, new ResultCallBack<BranchDetailBean>() {
                @Override
                public void onSuccess(BranchDetailBean branchDetailBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        // The reply is delivered through getBranchLogResult, whose name does not
                        // follow the request method's name.
                        mView.getBranchLogResult(branchDetailBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        // On failure the view gets only the message, with no bean, so it must
                        // treat dismissDialog as the whole error report.
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
