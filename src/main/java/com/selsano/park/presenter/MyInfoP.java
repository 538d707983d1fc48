/*
 * Presenter for the user's profile screen, backed by MyInfoM. It fetches the profile, uploads a
 * head image, and saves edited fields, and each of these shows the view's dialog before the model
 * call. Replies go to matching MyInfoV methods only while mView is still non-null. On failure each
 * one dismisses the dialog with the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.model.MyInfoM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.MyInfoV;

import java.util.Map;

import okhttp3.MultipartBody;

public class MyInfoP extends BasePresenter<MyInfoV> {

    /**
     * Created in initModel. Until then, each request shows the dialog but skips the model call.
     */
    private MyInfoM model;


    @Override
    protected void initModel() {
        model = new MyInfoM();
    }

    /**
     * Fetches the profile and passes the UserInfoBean to getUserInfo after dismissing the dialog
     * with an empty string.
     */
    public void getUserInfo() {
        mView.showDialog();
        if (model != null) {
            model.getUserInfo(new ResultCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.getUserInfo(bean);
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
     * Both the part and dir go to uploadHead as given. Neither is checked here.
     */
    public void upLoadImg(MultipartBody.Part multipartBody, String dir) {
        mView.showDialog();
        if (model != null) {
            // The upload reply is an UpLoadFileBean, passed to the view's upLoadResult.
            model.uploadHead(multipartBody, dir, new ResultCallBack<UpLoadFileBean>() {
                @Override
                public void onSuccess(UpLoadFileBean bean) {
                    if (mView != null) {
                        mView.upLoadResult(bean);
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
     * Calls the model's updateUserInfo and reports through the view's upDateUserInfo. The field
     * map passes through unchanged, and the NoDataBean reply carries no data this presenter reads.
     */
    public void editUserInfo(Map<String, Object> map) {
        mView.showDialog();
        if (model != null) {
            model.updateUserInfo(map, new ResultCallBack<NoDataBean>() {
                @Override
                public void onSuccess(NoDataBean bean) {
                    if (mView != null) {
                        mView.dismissDialog("");
                        mView.upDateUserInfo(bean);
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
