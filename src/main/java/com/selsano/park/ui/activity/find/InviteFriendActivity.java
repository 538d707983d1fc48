/*
 * Shows the user's invite statistics and invited-friend list and lets them share an invite link or
 * poster. initView reads the stored user info, sets up the list, then asks the presenter for the
 * totals and the list. The presenter answers through getInvite and getInviteList, and each updates
 * the screen only when the response code is 200. Tapping either invite row opens a share dialog
 * whose poster option sends another presenter request, answered in getShareImg.
 */
package com.selsano.park.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.InviteFriendAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.InviteFriendBean;
import com.selsano.park.entity.InviteListBean;
import com.selsano.park.entity.ShareImgBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.InviteFriendP;
import com.selsano.park.ui.dialog.InviteFriendDialog;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.utils.WechatShare;
import com.selsano.park.view.InviteFriendV;
import com.google.gson.Gson;

public class InviteFriendActivity extends BaseActivity<InviteFriendV, InviteFriendP> implements InviteFriendV {
    @BindView(R.id.rv_invite_list)
    RecyclerView rvInviteList;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ren)
    TextView tvRen;
    @BindView(R.id.tv_money_ren)
    TextView tvMoneyRen;


    private InviteFriendAdapter inviteFriendAdapter;
    /**
     * User data parsed from the stored "user_info" JSON; its id is put into the shared invite
     * link.
     */
    private UserInfoBean.DataBean dataBean;
    /**
     * Created on the first invite tap and reused after that, so its share listener is attached
     * only once.
     */
    private InviteFriendDialog inviteFriendDialog;

    @Override
    protected int createLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected InviteFriendP createPresenter() {
        return new InviteFriendP();
    }

    @Override
    protected void initView() {
        super.initView();

        dataBean = new Gson().fromJson(SpUtil.getString("user_info", ""), UserInfoBean.DataBean.class);

        inviteFriendAdapter = new InviteFriendAdapter(this);
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteList.setAdapter(inviteFriendAdapter);

        // Results of these two requests come back through getInvite and getInviteList.
        mPresenter.getInviteMoney();
        mPresenter.getInviteList();
    }

    @OnClick({R.id.img_back, R.id.rl_invite, R.id.rl_invite_friend, R.id.tv_invite_rule})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Both invite rows share one branch and open the same dialog.
            case R.id.rl_invite:
            case R.id.rl_invite_friend:
                //邀请好友
                if (inviteFriendDialog == null) {
                    inviteFriendDialog = new InviteFriendDialog(this);
                    inviteFriendDialog.setClickListener(new InviteFriendDialog.ShareClick() {
                        // The link appends the current user's id as the firstLeader query value.
                        @Override
                        public void shareWechat() {
                            //微信
                            WechatShare.shareWeb(InviteFriendActivity.this, "http://www.app.example/download.html?firstLeader=" + dataBean.getId(), "示例应用", "邀好友赚抵用金。邀请越多，赚的越多，上不封顶", 1);
                        }

                        // Same link, title and text as the chat share; only the last argument
                        // differs, 1 for chat and 0 for moments.
                        @Override
                        public void sharePYQ() {
                            //朋友圈
                            WechatShare.shareWeb(InviteFriendActivity.this, "http://www.app.example/download.html?firstLeader=" + dataBean.getId(), "示例应用", "邀好友赚抵用金。邀请越多，赚的越多，上不封顶", 0);
                        }

                        // Asks the presenter for a poster image; the reply arrives in getShareImg.
                        @Override
                        public void shareView() {
                            mPresenter.getView();
                        }
                    });
                }
                inviteFriendDialog.show();
                break;
            // The rule page opens in FindWebViewActivity, which reads its address from the "url"
            // extra.
            case R.id.tv_invite_rule:
                //邀请好友规则
                Intent intent = new Intent(this, FindWebViewActivity.class);
                intent.putExtra("url","http://vip.app.example/pages/invite-friend-rule.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String errMessage) {
        disMissDialog(errMessage);
    }

    /**
     * A count of -1 is shown as "0"; for example totalNum 5 shows "5" and -1 shows "0". Credits
     * are shown as returned, and money goes through Utils.changeMoney before "元" is appended.
     */
    @Override
    public void getInvite(InviteFriendBean inviteFriendBean) {
        if (inviteFriendBean.getCode() == 200) {
            tvInviteNumber.setText(inviteFriendBean.getData().getTotalNum() == -1 ? "0" : "" + inviteFriendBean.getData().getTotalNum());
            tvMoney.setText(inviteFriendBean.getData().getCredits());
            tvRen.setText(inviteFriendBean.getData().getPeopleNum() == -1 ? "0" : "" + inviteFriendBean.getData().getPeopleNum());
            String s = inviteFriendBean.getData().getMoney() == -1 ? "0" : Utils.changeMoney("" + inviteFriendBean.getData().getMoney());
            tvMoneyRen.setText("您总计获得抵用金: " + s + "元");
        }
    }

    /**
     * Passes the list data to the adapter on a 200 response; any other code leaves the list as it
     * was.
     */
    @Override
    public void getInviteList(InviteListBean inviteListBean) {
        if (inviteListBean.getCode() == 200) {
            inviteFriendAdapter.setmData(inviteListBean.getData());
        }
    }

    /**
     * Opens the poster screen with the image's absolute path in the "url" extra.
     */
    @Override
    public void getShareImg(ShareImgBean shareImgBean) {
        if (shareImgBean.getCode() == 200) {
            Intent intent = new Intent(this, SharePosterActivity.class);
            intent.putExtra("url", shareImgBean.getData().getAbsolutePath());
            startActivity(intent);
        }
    }
}
