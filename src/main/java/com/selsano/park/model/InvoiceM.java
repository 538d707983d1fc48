/*
 * Wraps the invoice header calls: listing the headers of one type, reading one header, and adding,
 * editing and deleting headers. Where a token is sent, it is read from SpUtil under "token" at
 * call time and never kept in the instance, so a call made before login sends the empty-string
 * default. Results go to the ResultCallBack unchecked.
 */
package com.selsano.park.model;

import com.selsano.park.entity.HeadDetailBean;
import com.selsano.park.entity.InvoiceHeadBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;

import java.util.Map;

/**
 * Invoice header requests. All but delete send the stored token; add and edit send the map as a
 * JSON body.
 */
public class InvoiceM {
    public InvoiceM() {

    }

    /**
     * 获取发票抬头（0 个人，1 企业）
     */
    public void getInvoiceHead(int type, ResultCallBack<InvoiceHeadBean> callBack) {
        // There is no check on type here, so a value other than 0 or 1 goes to the server
        // unchanged.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getInvoiceHead(type, token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InvoiceHeadBean>() {
                    @Override
                    public void onNext(InvoiceHeadBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps DefaultObserver's shared error handling. Without it
                        // only the empty onFail would remain.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取发票抬头详情
     */
    public void getDetail(String id, ResultCallBack<HeadDetailBean> callBack) {
        // The token is read at call time rather than stored in a field, so a later login is picked
        // up without recreating the model.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getInvoiceHeadDetail(id, token).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<HeadDetailBean>() {
                    @Override
                    public void onNext(HeadDetailBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 新增发票抬头
     */
    public void addHead(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // chargeQueryMap turns the whole map into the request, so every header field the server
        // needs must be in it. The token is sent as a separate argument.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .addInvoiceHead(token, Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 修改发票抬头
     */
    public void editHead(Map<String, Object> map, ResultCallBack<NoDataBean> callBack) {
        // This has the same shape as addHead. Only the map and the token are sent, so the header's
        // identity has to be inside the map.
        String token = SpUtil.getString("token", "");
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .editHead(token, Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 删除发票抬头
     */
    public void deleteHead(String id, ResultCallBack<NoDataBean> callBack) {
        // Only the id is passed. Nothing local is updated on success, so any displayed list stays
        // stale until it is fetched again.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .deleteHead(id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
