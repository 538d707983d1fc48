/*
 * Submits a wash request for a FindWVV through FindWVM and shows the loading dialog while the
 * request runs. On success it closes the dialog and hands the converted raw response to the view's
 * washCommit. On failure it closes the dialog with only the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.model.FindWVM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.FindWVV;

import java.util.Map;

import okhttp3.ResponseBody;

public class FindWVP extends BasePresenter<FindWVV> {

    private FindWVM model;

    @Override
    protected void initModel() {
        model=new FindWVM();
    }


    public void washCommit(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.washCommit(map,new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // Utils.getResponseBody converts the raw body before the view sees it.
                        mView.washCommit(Utils.getResponseBody(responseBody));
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
