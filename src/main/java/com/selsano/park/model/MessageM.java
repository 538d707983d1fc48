/*
 * Wraps the message-related endpoints of the API. Each method builds the ApiService client from
 * HttpUtils for the same base URL, composes the RxUtils transformer, subscribes, and relays the
 * outcome to the caller's ResultCallBack. No method here sends a token or keeps state between
 * calls, so they can be called in any order. Every failure reaches the caller as an empty string.
 */
package com.selsano.park.model;

import com.selsano.park.entity.MessageBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

public class MessageM {

    /**
     * Sends updateMessage with no arguments and hands the NoDataBean reply to onSuccess unchanged.
     */
    public void syncMessage(ResultCallBack<NoDataBean> callBack) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .updateMessage().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>(){
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs before the caller hears of the failure. The caller
                        // then gets an empty string and must supply its own wording.
                        callBack.onFail("");
                    }
                });
    }

    //获取消息列表
    public void getMessageList(ResultCallBack<MessageBean> callBack) {
        // As with syncMessage, no token or paging arguments are passed to getMessageList. The
        // MessageBean reply goes to onSuccess as it arrives.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMessageList().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MessageBean>(){
                    @Override
                    public void onNext(MessageBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    //更新消息数量
    public void updateMessageNumber(String type,ResultCallBack<NoDataBean> callBack) {
        // type is the only argument and is forwarded unchanged. No check is made here, so null or
        // any other value goes to the API as given.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .updateMessageNumber(type).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>(){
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

    //获取客户信息
    public void getCustomer(ResultCallBack<NoDataBean> callBack) {
        // The reply is parsed as a NoDataBean, so only the fields that bean holds reach the
        // caller.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getCustomer().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>(){
                    @Override
                    public void onNext(NoDataBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures here are reported exactly like the other calls in this class.
                        callBack.onFail("");
                    }
                });
    }
}
