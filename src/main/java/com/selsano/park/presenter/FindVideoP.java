/*
 * Loads the video list and a single video's details, and submits video purchases, for a FindVideoV
 * through FindVideoM. Every method follows the same cycle: show the loading dialog and issue the
 * model request with a ResultCallBack. On success it closes the dialog and passes the result to
 * the matching view method; on failure it closes the dialog with the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.FindVideoBean;
import com.selsano.park.entity.VideoDetailBean;
import com.selsano.park.model.FindVideoM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.FindVideoV;

import java.util.Map;

import okhttp3.ResponseBody;

public class FindVideoP extends BasePresenter<FindVideoV>{
    /**
     * Built in initModel; requests are only sent while it is non-null.
     */
    private FindVideoM model;

    @Override
    protected void initModel() {
        model = new FindVideoM();
    }

    public void getList() {
        mView.showDialog();
        if (null!=model){
            // getList takes no parameters, unlike the detail and purchase calls, which forward the
            // caller's map unchanged to the model.
            model.getList(new ResultCallBack<FindVideoBean>() {
                @Override
                public void onSuccess(FindVideoBean findVideoBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getVideo(findVideoBean);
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

    public void getVideoDetail(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.getVideoDetail(map,new ResultCallBack<VideoDetailBean>() {
                @Override
                public void onSuccess(VideoDetailBean videoDetailBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // The view's getVideoDetail is the result sink and is distinct from this
                        // presenter method of the same name.
                        mView.getVideoDetail(videoDetailBean);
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

    public void buyVideo(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.buyVideo(map,new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // The purchase reply stays a raw ResponseBody until Utils.getResponseBody
                        // turns it into the value buyResult takes.
                        mView.buyResult(Utils.getResponseBody(responseBody));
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
