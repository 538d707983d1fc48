/*
 * Sends fault reports for an UploadFaultV view through UploadFaultM, using an image upload and a
 * feedback submission. Both show the view's dialog first, and both dismiss it with the error text
 * when the model reports failure. On success, the feedback path dismisses the dialog with an empty
 * message before passing on the NoDataBean. The upload success path hands the UpLoadFileBean to
 * upLoadResult without calling dismissDialog in this class. initModel must have run before either
 * call, or the request is skipped.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.model.UploadFaultM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.UploadFaultV;

import java.util.Map;

import okhttp3.MultipartBody;

public class UploadFaultP extends BasePresenter<UploadFaultV> {
    private UploadFaultM model;

    @Override
    protected void initModel() {
        model = new UploadFaultM();
    }

    /**
     * The file part and dir are passed to the model as given.
     */
    public void upLoadImg(MultipartBody.Part file,String dir) {
        mView.showDialog();
        if (model != null) {
            model.uploadImage(file, dir, new ResultCallBack<UpLoadFileBean>() {
                @Override
                public void onSuccess(UpLoadFileBean result) {
                    // Only upLoadResult is called on success; this method dismisses the dialog on
                    // the failure path alone.
                    if (mView != null) {
                        mView.upLoadResult(result);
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

    public void addFeedBack(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.addFeedBack(map, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean result) {
                    // The view is rechecked because the reply may arrive after mView has become
                    // null.
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.addFeedBack(result);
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
