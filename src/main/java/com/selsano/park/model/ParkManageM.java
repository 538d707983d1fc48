/*
 * Issues five read requests: getMyAll, getCheckList, getReserveList, getBranchNumber and
 * getAgreement. Each gets ApiService through HttpUtils, applies RxUtils' shared transformer and
 * hands the single parsed bean to the ResultCallBack. Query maps are passed unchanged, and the
 * only shared state read is the token held by SpUtil. Every error first runs DefaultObserver's
 * handling, then onFail with an empty string.
 */
package com.selsano.park.model;

import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ParkCheckBean;
import com.selsano.park.entity.ReserveListBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.SpUtil;

import java.util.Map;

public class ParkManageM {
    /**
     * Calls ApiService.getMyAll rather than a method of the same name. The map is forwarded as
     * given, and the result arrives as a ParkBean.
     */
    public void getMyList(Map<String, Object> map, ResultCallBack<ParkBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getMyAll(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ParkBean>() {
                    @Override
                    public void onNext(ParkBean parkBean) {
                        callBack.onSuccess(parkBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The empty message lets the caller tell only that the request failed, not
                        // why.
                        callBack.onFail("");
                    }
                });
    }

    /**
     * 获取申请记录
     * @param map
     * @param callBack
     */
    public void getCheckList(Map<String, Object> map, ResultCallBack<ParkCheckBean> callBack){
        // The map is forwarded unchanged, so any paging or filter keys must be set by the caller.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getCheckList(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ParkCheckBean>() {
                    @Override
                    public void onNext(ParkCheckBean parkCheckBean) {
                        callBack.onSuccess(parkCheckBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * 获取预约记录
     * @param map
     * @param callBack
     */
    public void getReserveList(Map<String, Object> map, ResultCallBack<ReserveListBean> callBack){
        // Delivers a ReserveListBean; like the other list calls here, it does not transform the
        // map.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getReserveList(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ReserveListBean>() {
                    @Override
                    public void onNext(ReserveListBean reserveListBean) {
                        callBack.onSuccess(reserveListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * 获取联系电话
     * @param callBack
     */
    public void getBranchNumber(ResultCallBack<NoDataBean> callBack){
        // Reads the value stored under the key "token" through SpUtil when the call is made. If
        // none has been stored yet, an empty string is sent.
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getBranchNumber(SpUtil.getString("token",""))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        callBack.onSuccess(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * type is the only argument sent, and the reply is parsed as a NoDataBean.
     */
    public void getAgreement(String type, ResultCallBack<NoDataBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getAgreement(type)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        callBack.onSuccess(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }
}
