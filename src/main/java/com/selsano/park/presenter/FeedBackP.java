/*
 * Handles a feedback screen that can upload an image and submit feedback through FeedBackM.
 * upLoadImg sends a multipart part and a dir string and passes the UpLoadFileBean to upLoadResult.
 * addFeedBack sends a map and passes the NoDataBean to the view's addFeedBack. Both methods show
 * the dialog first and dismiss it on failure with the model's message. Only addFeedBack also
 * dismisses it on success.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.model.FeedBackM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.FeedBackV;

import java.util.Map;

import okhttp3.MultipartBody;

public class FeedBackP extends BasePresenter<FeedBackV> {
    private FeedBackM model;

    @Override
    protected void initModel() {
        model = new FeedBackM();
    }

    /**
     * file is an OkHttp multipart part. It is sent together with dir, both passed to the model as
     * given.
     */
    public void upLoadImg(MultipartBody.Part file, String dir) {
        mView.showDialog();
        if (null != model) {
            // The model method is named uploadImage even though the presenter method is named
            // upLoadImg.
            model.uploadImage(file, dir, new ResultCallBack<UpLoadFileBean>() {
                @Override
                public void onSuccess(UpLoadFileBean upLoadFileBean) {
                    if (null != mView) {
                        // Unlike the failure branch, success here does not call dismissDialog; the
                        // view only receives the upload result.
                        mView.upLoadResult(upLoadFileBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }

    public void addFeedBack(Map<String, Object> map) {
        mView.showDialog();
        if (null != model) {
            // The map is passed through unchanged, and on success the dialog is closed before the
            // view's addFeedBack runs.
            model.addFeedBack(map, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean feedBackBean) {
                    if (null != mView) {
                        mView.dismissDialog("");
                        mView.addFeedBack(feedBackBean);
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (null != mView) {
                        mView.dismissDialog(msg);
                    }
                }
            });
        }
    }
}
