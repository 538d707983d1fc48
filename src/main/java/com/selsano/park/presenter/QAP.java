/*
 * Loads QA data for a QAV view through the QAM model. Each public method first shows the view's
 * dialog and then calls the model. On success it dismisses the dialog with an empty message and
 * hands the bean to the view. On failure it dismisses the dialog with the error text and delivers
 * nothing. The model is created in initModel, and both requests are skipped while it is null.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;
import com.selsano.park.model.QAM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.QAV;

import java.util.Map;

public class QAP extends BasePresenter<QAV> {
    private QAM model;

    @Override
    protected void initModel() {
        model = new QAM();
    }

    /**
     * Passes the caller's query map to the model unchanged; on success the QABean reaches the view
     * through getQAList.
     */
    public void getQA(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.getQA(map, new ResultCallBack<QABean>() {
                @Override
                public void onSuccess(QABean result) {
                    // Checked again inside the callback because the reply arrives later, and mView
                    // may be null by then.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getQAList(result);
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
     * Takes no input and delivers a QaTypeBean to the view's getAllQa on success; its failure path
     * is the same as in getQA.
     */
    public void getAllQA(){
        mView.showDialog();
        if (model != null) {
            model.getAllQa(new ResultCallBack<QaTypeBean>() {
                @Override
                public void onSuccess(QaTypeBean result) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getAllQa(result);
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
