/*
 * Fetches three independent pieces of invite data for an InviteFriendV through InviteFriendM: the
 * invite reward summary, the list of invited friends and the share image. None of them takes
 * arguments or depends on another, so they can be called in any order. Each one shows the loading
 * dialog, then closes it when its own reply arrives and passes the result to a differently named
 * view method.
 */
package com.selsano.park.presenter;

import com.selsano.park.base.presenter.BasePresenter;
import com.selsano.park.entity.InviteFriendBean;
import com.selsano.park.entity.InviteListBean;
import com.selsano.park.entity.ShareImgBean;
import com.selsano.park.model.InviteFriendM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.view.InviteFriendV;

public class InviteFriendP extends BasePresenter<InviteFriendV>{
    /**
     * Created in initModel; while it is null, the request is skipped.
     */
    private InviteFriendM model;

    @Override
    protected void initModel() {
        model = new InviteFriendM();
    }

    public void getInviteMoney() {
        mView.showDialog();
        if (null!=model){
            model.getInviteMoney(new ResultCallBack<InviteFriendBean>() {
                @Override
                public void onSuccess(InviteFriendBean inviteFriendBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        // The presenter method getInviteMoney maps to the view's getInvite; the
                        // InviteFriendBean type is what ties them together.
                        mView.getInvite(inviteFriendBean);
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

    public void getInviteList() {
        mView.showDialog();
        if (null!=model){
            model.getInviteList(new ResultCallBack<InviteListBean>() {
                @Override
                public void onSuccess(InviteListBean inviteListBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getInviteList(inviteListBean);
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

    public void getView() {
        mView.showDialog();
        if (null!=model){
            // This getView requests the share image from the model; it is not an accessor for the
            // attached view, which is reached through mView.
            model.getView(new ResultCallBack<ShareImgBean>() {
                @Override
                public void onSuccess(ShareImgBean shareImgBean) {
                    if (mView!=null){
                        mView.dismissDialog("");
                        mView.getShareImg(shareImgBean);
                    }
                }

                @Override
                public void onFail(String message) {
                    // A failure closes the dialog with the model's message and delivers no bean.
                    if (mView!=null){
                        mView.dismissDialog(message);
                    }
                }
            });
        }
    }

}
