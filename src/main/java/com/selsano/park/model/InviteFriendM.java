/*
 * Makes three independent, parameterless requests to the getInviteMoney, getInviteList and
 * getViewPath endpoints. Each gets ApiService from HttpUtils, applies RxUtils' shared transformer
 * and passes the parsed bean to its ResultCallBack, which is the only way results leave the class.
 * Every failure runs DefaultObserver's handling and then onFail with an empty string.
 */
package com.selsano.park.model;

import com.selsano.park.entity.InviteFriendBean;
import com.selsano.park.entity.InviteListBean;
import com.selsano.park.entity.ShareImgBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;

public class InviteFriendM {
    /**
     * The result arrives later as an InviteFriendBean via onSuccess; the method itself returns
     * before the request finishes.
     */
    public void getInviteMoney( ResultCallBack<InviteFriendBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getInviteMoney()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InviteFriendBean>() {
                    @Override
                    public void onNext(InviteFriendBean inviteFriendBean) {
                        callBack.onSuccess(inviteFriendBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * No paging arguments are sent, so whatever the endpoint returns in one response is delivered
     * whole as an InviteListBean.
     */
    public void getInviteList( ResultCallBack<InviteListBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getInviteList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<InviteListBean>() {
                    @Override
                    public void onNext(InviteListBean inviteListBean) {
                        callBack.onSuccess(inviteListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }

    /**
     * The method name differs from the endpoint it calls: getView invokes ApiService.getViewPath
     * and yields a ShareImgBean.
     */
    public void getView( ResultCallBack<ShareImgBean> callBack){
        HttpUtils.getInstance().getApiserver("https://api.sample.example/",ApiService.class)
                .getViewPath()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ShareImgBean>() {
                    @Override
                    public void onNext(ShareImgBean shareImgBean) {
                        callBack.onSuccess(shareImgBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFail("");
                    }
                });

    }
}
