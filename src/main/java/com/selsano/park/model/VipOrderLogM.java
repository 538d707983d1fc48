/*
 * Fetches the list of VIP purchase orders for the parameters in the caller's map and passes the
 * VipOrderBean, or an empty failure message, to ResultCallBack.
 */
package com.selsano.park.model;

import com.selsano.park.entity.VipOrderBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

import java.util.Map;

public class VipOrderLogM {
    // 获取VIP开通表
    public void getVipOrderList(Map<String, Object> map, final ResultCallBack<VipOrderBean> callBack) {
        // The map is passed unchanged to getVipOrderList, so paging or filter keys must match what
        // ApiService declares.
        HttpUtils.getInstance().getApiserver("https://api.test.parking.example/",ApiService.class)
                .getVipOrderList(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<VipOrderBean>() {
                    @Override
                    public void onNext(VipOrderBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported as an empty message after DefaultObserver's own
                        // handling.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }
}
