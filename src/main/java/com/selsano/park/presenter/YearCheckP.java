/*
 * Handles an order flow for a YearCheckV through YearCheckM: uploading an image part with a type
 * tag, looking up cities by name, and committing the order. Each request shows the loading dialog,
 * and the model's ResultCallBack closes it. On success it delivers the parsed bean or the
 * converted raw body; on failure it delivers only the model's message.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.CityBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.model.YearCheckM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.YearCheckV;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class YearCheckP extends BasePresenter<YearCheckV>{

    /**
     * Set in initModel; all three requests skip the model call while it is null.
     */
    private YearCheckM model;

    @Override
    protected void initModel() {
        model=new YearCheckM();
    }

    /**
     * The caller builds the MultipartBody.Part, and it is passed through with type unchanged; this
     * presenter neither reads nor alters either one.
     */
    public void uploadImg(MultipartBody.Part file, String type) {
        mView.showDialog();
        if (null!=model){
            model.uploadImg(file, type, new ResultCallBack<UpLoadFileBean>() {
                @Override
                public void onSuccess(UpLoadFileBean upLoadFileBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.upLoadResult(upLoadFileBean);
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

    public void getCityList(String cityName) {
        mView.showDialog();
        if (null!=model){
            // The name string goes to the model as is, and the returned CityBean is handed whole
            // to the view's getCityList.
            model.getCityList(cityName, new ResultCallBack<CityBean>() {
                @Override
                public void onSuccess(CityBean cityBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getCityList(cityBean);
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

    public void commitOrder(Map<String, Object> map) {
        mView.showDialog();
        if (null!=model){
            model.commitOrder(map,new ResultCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // Utils.getResponseBody converts the commit reply, which is then sent to
                        // buyResult, the same view method name FindVideoP uses for purchases.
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
