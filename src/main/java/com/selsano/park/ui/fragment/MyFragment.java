/*
 * Shows the account page, either as a logged-out prompt or, once a token is stored, with the
 * user's name, phone, avatar, wallet counters and membership panel. Loading runs as a chain
 * through the LoginP presenter. getUserInfo is requested whenever the page is created, resumed or
 * unhidden while a token exists. Its callback stores the result and calls setUserInfo(true), which
 * requests the wallet, and moneyWallet then fills in the counters and membership state. An
 * EventBus message of type 1 switches the page back to the logged-out view. Any tap first checks
 * the token and sends users without one to login.
 */
package com.selsano.park.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.common.utils.ScreenUtil;
import com.selsano.common.widget.RoundImageView;
import com.selsano.park.EcheApp;
import com.selsano.park.R;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.BindListBean;
import com.selsano.park.entity.LoginBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.MsgBody;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.SendCodeBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.presenter.LoginP;
import com.selsano.park.ui.activity.login.LoginActivity;
import com.selsano.park.ui.activity.my.CouponActivity;
import com.selsano.park.ui.activity.my.MyBranchActivity;
import com.selsano.park.ui.activity.my.MyCollectActivity;
import com.selsano.park.ui.activity.my.MyMoneyActivity;
import com.selsano.park.ui.activity.my.MyOrderActivity;
import com.selsano.park.ui.activity.my.car.MyCarActivity;
import com.selsano.park.ui.activity.my.invoice.InvoiceActivity;
import com.selsano.park.ui.activity.my.qa.QAActivity;
import com.selsano.park.ui.activity.my.setting.MySettingActivity;
import com.selsano.park.ui.activity.my.vip.VipActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.LoginV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<LoginV, LoginP> implements LoginV {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_number)
    TextView tvCouponNumber;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_no_vip)
    RelativeLayout rlNoVip;
    @BindView(R.id.rl_vip_info)
    RelativeLayout rlVip;
    @BindView(R.id.tv_vip_day)
    TextView tvVipDay;
    /**
     * Holds the last user info that came back with code 200. It stays null until the first
     * successful callback, and the logged-out path does not clear it.
     */
    private UserInfoBean userInfo;

    /**
     * Loaded from the app assets in initView and applied only to tvAdd.
     */
    private Typeface typeface;

    @Override
    protected int createLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        super.initView();
        // Pairs with the unregister call in onDestroy, so onEventUserInfo receives events only
        // between the two.
        EventBus.getDefault().register(this);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "YouSheBiaoTiHei-2.ttf");
        // Html.fromHtml turns the two font tags into two differently coloured spans inside one
        // TextView.
        tvAdd.setText(Html.fromHtml("<font color='#EFFF45'>邀请新人</font><font color='#FFFFFF'>活动强势来袭</font>"));
        tvAdd.setTypeface(typeface);
        // With an empty or missing token no request is made, and the layout keeps its default
        // state.
        if (!TextUtils.isEmpty(SpUtil.getString("token", ""))) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Fragments that are shown or hidden with show/hide do not get onResume, so this reloads the
     * user data when the page becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!TextUtils.isEmpty(SpUtil.getString("token", ""))) {
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        // Each successful user request here leads to a second request, for the wallet, through
        // setUserInfo.
        super.onResume();
        if (!TextUtils.isEmpty(SpUtil.getString("token", ""))) {
            mPresenter.getUserInfo();
        }
    }

    @OnClick({R.id.tv_go_login, R.id.ll_money, R.id.ll_branch, R.id.ll_coupon, R.id.my_car, R.id.my_collect, R.id.tv_invoice, R.id.tv_feed_back, R.id.img_setting, R.id.tv_order, R.id.rl_no_vip, R.id.rl_vip_info, R.id.tv_add_friend})
    public void click(View view) {
        // Without a token, every id takes this branch and returns before the switch. The
        // getLoginToken path, called with argument 5000, is tried only when the device reports a
        // SIM card and the stored isSuccess flag is true. Otherwise LoginActivity opens.
        if (TextUtils.isEmpty(SpUtil.getString("token", ""))) {
            if (Utils.isHasSimCard(getActivity()) && SpUtil.getBoolean("isSuccess", false)) {
                EcheApp.getInstance().getLoginToken(5000);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            return;
        }
        switch (view.getId()) {
            // Both membership panels open the same screen, whichever of them is visible.
            case R.id.rl_no_vip:
            case R.id.rl_vip_info:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
            case R.id.img_setting:
                //设置
                startActivity(new Intent(getActivity(), MySettingActivity.class));
                break;
            case R.id.ll_coupon:
                //优惠券
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.ll_money:
                //充值中心
                startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                break;
            case R.id.ll_branch:
                //园分
                startActivity(new Intent(getActivity(), MyBranchActivity.class));
                break;
            case R.id.my_car:
                //我的车牌
                startActivity(new Intent(getActivity(), MyCarActivity.class));
                break;
            case R.id.tv_feed_back:
                //反馈
                startActivity(new Intent(getActivity(), QAActivity.class));
                break;
            case R.id.tv_order:
                //订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.tv_invoice:
                //开发票
                startActivity(new Intent(getActivity(), InvoiceActivity.class));
                break;
            case R.id.my_collect:
                //收藏页面
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.tv_go_login:
                // Unlike the check above, this one does not look at isSuccess, so a SIM card alone
                // is enough to choose getLoginToken.
                if (Utils.isHasSimCard(getActivity())) {
                    EcheApp.getInstance().getLoginToken(5000);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the view changes in setUserInfo are allowed. Messages of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfo(MsgBody body) {
        if (body.getType() == 1) {
            setUserInfo(false);
        }
    }

    /**
     * With isLocal true, it shows the profile block and, if userInfo is set, fills it in and
     * requests the wallet. With false, it resets to the logged-out look with " - - " placeholders
     * and the default head image, but leaves userInfo as it is.
     */
    private void setUserInfo(boolean isLocal) {
        if (isLocal) {
            tvGoLogin.setVisibility(View.GONE);
            llUserInfo.setVisibility(View.VISIBLE);
            //判断本地是否有用户信息
            if (null != userInfo) {
                tvNickName.setText(userInfo.getData().getName());
                tvPhone.setText(Utils.hidePhone(userInfo.getData().getMobile()));
                Glide.with(getActivity())
                        .load(userInfo.getData().getAvatar())
                        .placeholder(R.mipmap.icon_def_head)
                        .error(R.mipmap.icon_def_head)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgHead);
                // Chaining the wallet request here means moneyWallet only runs after the user info
                // has succeeded.
                mPresenter.getMoneyWallet();
            }
        } else {
            tvGoLogin.setVisibility(View.VISIBLE);
            llUserInfo.setVisibility(View.GONE);
            tvMoney.setText(" - - ");
            tvCouponNumber.setText(" - - ");
            tvBranch.setText(" - - ");
            rlNoVip.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.GONE);
            // Removes the badge that moneyWallet may have set for status 2.
            tvNickName.setCompoundDrawables(null, null, null, null);
            Glide.with(getActivity()).load(R.mipmap.icon_def_head)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgHead);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected LoginP createPresenter() {
        return new LoginP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String error) {
        disMissDialog("");
    }

    /**
     * These LoginV callbacks are required by the interface, and this page takes no action on their
     * results.
     */
    @Override
    public void loginResult(LoginBean result) {

    }

    @Override
    public void checkCode(NoDataBean result) {

    }

    @Override
    public void getUserInfo(UserInfoBean result) {
        // Results without code 200 are dropped, so the page keeps whatever it showed before.
        if (result.getCode() == 200) {
            userInfo = result;
            setUserInfo(true);
        }
    }

    @Override
    public void moneyWallet(MoneyWallet result) {
        if (result.getCode() == 200) {
            // Status 1 and status 3 clear the badge, while status 2 adds it and shows the expiry
            // date. Any other value leaves the badge and panels unchanged, though the three
            // counters below still update.
            if (result.getData().getVipStatus() == 1) {
                //非会员
                tvNickName.setCompoundDrawables(null, null, null, null);
                rlVip.setVisibility(View.GONE);
                rlNoVip.setVisibility(View.VISIBLE);
            } else if (result.getData().getVipStatus() == 2) {
                //会员
                Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.vip_level);
                // setCompoundDrawables draws using the drawable's own bounds, so a square of 22
                // dp, converted by ScreenUtil.dip2px, is set first. Without bounds the icon would
                // not appear.
                drawable.setBounds(0, 0, ScreenUtil.dip2px(getActivity(),22), ScreenUtil.dip2px(getActivity(),22));
                tvNickName.setCompoundDrawables(null,null,drawable,null);
                rlVip.setVisibility(View.VISIBLE);
                rlNoVip.setVisibility(View.GONE);
                tvVipDay.setText("会员至" + result.getData().getVipValidDate() + "到期");
            } else if (result.getData().getVipStatus() == 3) {
                //过期
                rlVip.setVisibility(View.VISIBLE);
                rlNoVip.setVisibility(View.GONE);
                tvVipDay.setText("已到期");
                tvNickName.setCompoundDrawables(null, null, null, null);
            }
            // Numbers become strings by appending an empty string, and the money value also passes
            // through Utils.changeMoney before it is displayed.
            tvMoney.setText(Utils.changeMoney(result.getData().getMoney() + ""));
            tvCouponNumber.setText(result.getData().getCouponNum() + "");
            tvBranch.setText(result.getData().getIntegralNum() + "");
        }
    }

    @Override
    public void getBindList(BindListBean result) {

    }

    @Override
    public void updatePhone(NoDataBean result) {
    }

    @Override
    public void sendCodeResult(SendCodeBean result) {

    }

    @Override
    public void logout(NoDataBean result) {

    }

}
