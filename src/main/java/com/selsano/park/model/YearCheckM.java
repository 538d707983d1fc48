/*
 * Uploads an image, loads city lists by a parent id and submits an order. Each call gets
 * ApiService from HttpUtils, applies RxUtils' shared transformer and passes the parsed result to a
 * ResultCallBack. Every failure runs DefaultObserver's handling and then onFail with an empty
 * string, so callers receive no server text.
 */
package com.selsano.park.model;

import com.selsano.park.entity.CityBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.Utils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class YearCheckM {
    /**
     * filePart carries the file content and filePath is sent alongside it to
     * ApiService.uploadImgPrivate. The caller must build the multipart part before calling.
     */
    public void uploadImg(MultipartBody.Part filePart, String filePath, ResultCallBack<UpLoadFileBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/", ApiService.class)
                .uploadImgPrivate(filePart,filePath)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UpLoadFileBean>() {
                    @Override
                    public void onNext(UpLoadFileBean fileBean) {
                        callBack.onSuccess(fileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * fatherId is the only argument sent, and the reply is parsed as a CityBean.
     */
    public void getCityList(String fatherId, ResultCallBack<CityBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getCityList(fatherId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CityBean>() {
                    @Override
                    public void onNext(CityBean cityBean) {
                        callBack.onSuccess(cityBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * The order map is converted with Utils.chargeQueryMap and sent to yearCheckCommit. The raw
     * ResponseBody is handed over for the caller to parse.
     */
    public void commitOrder(Map<String, Object> map, ResultCallBack<ResponseBody> callBack){

        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .yearCheckCommit(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody invoiceBean) {
                        callBack.onSuccess(invoiceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
