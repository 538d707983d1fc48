/*
 * Fetches a message's detail and a Q&A payload from the API. Each method hands a caller-built
 * parameter map to the ApiService client from HttpUtils, composes the RxUtils transformer and
 * subscribes. Results reach the caller only through the ResultCallBack: onSuccess gets the parsed
 * bean, and onFail gets an empty string after DefaultObserver's own error handling has run.
 */
package com.selsano.park.model;

import com.selsano.park.entity.MessageServiceBean;
import com.selsano.park.entity.QABean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

import java.util.Map;

/**
 * Holds no fields, so one instance can serve any number of requests.
 */
public class MessageDetailM {
    public MessageDetailM(){

    }

    public void getMessageDetail(Map<String,Object> map,ResultCallBack<MessageServiceBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMessageDetail(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MessageServiceBean>(){
                    @Override
                    public void onNext(MessageServiceBean data) {
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefaultObserver's handling runs first, then the caller is told. The
                        // failure text is always empty, so callers cannot tell one cause from
                        // another.
                        super.onError(e);
                        callBack.onFail("");
                    }
                });
    }

    public void getQA(Map<String,Object> map,ResultCallBack<QABean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getQA(map).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<QABean>(){
                    @Override
                    public void onNext(QABean data) {
                        // The QABean is handed on unchanged, just as the message detail is above.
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
