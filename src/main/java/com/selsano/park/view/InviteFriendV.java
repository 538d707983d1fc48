/*
 * View callbacks for the invite-friend screen, each given one parsed reply: invite data, the
 * invited list and the share image.
 */
package com.selsano.park.view;

import com.selsano.park.base.view.BaseView;
import com.selsano.park.entity.InviteFriendBean;
import com.selsano.park.entity.InviteListBean;
import com.selsano.park.entity.ShareImgBean;

public interface InviteFriendV extends BaseView {

    void getInvite(InviteFriendBean inviteFriendBean);

    void getInviteList(InviteListBean inviteListBean);

    void getShareImg(ShareImgBean shareImgBean);

}
