/*
 * Shows the membership screen: initView sets up two horizontal lists and asks the presenter for
 * member info, which comes back through getVipInfo to fill the status text, the price list and the
 * coupon list and to preselect the first product. Tapping a price item updates the selected
 * product and amount, and the buy button opens a payment dialog whose pay callback records the
 * chosen method and asks the presenter to buy. buyResult then either starts Alipay on a background
 * thread, whose result returns through mHandler, or sends a WeChat pay request. A 9000 Alipay
 * status reloads member info.
 */
package com.selsano.park.ui.activity.my.vip;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selsano.common.shape.RoundTextView;
import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.VipCouponAdapter;
import com.selsano.park.adapters.VipPriceAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.entity.VipInfoBean;
import com.selsano.park.presenter.VipP;
import com.selsano.park.ui.dialog.PayMoneyDialog;
import com.selsano.park.ui.dialog.VipOperateDialog;
import com.selsano.park.utils.SpaceItemDecoration;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.VipV;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 会员中心界面
 */
public class VipActivity extends BaseActivity<VipV, VipP> implements VipV {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_vip_coupon)
    RecyclerView rvVipCoupon;
    @BindView(R.id.img_operate)
    ImageView imgOperate;
    @BindView(R.id.tv_vip_day)
    TextView tvVipDay;
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;
    @BindView(R.id.tv_buy_vip)
    RoundTextView tvBuyVip;

    private VipOperateDialog popupWindow;
    private PayMoneyDialog payMoneyDialog;
    private VipPriceAdapter vipPriceAdapter;
    private VipCouponAdapter vipCouponAdapter;
    private IWXAPI api;

    /**
     * Held as a string; set from the first product when member info loads and replaced on each
     * price-item tap.
     */
    private String money;//购买选中金额
    private String productId;//购买的产品标识
    /**
     * Written in the pay callback before buyVip is called, and read by buyResult to pick the
     * Alipay path (1) or the WeChat path (anything else).
     */
    private int choosePayType; //选中支付方式
    /**
     * Taken from the member info and passed to the operate dialog on every show.
     */
    private boolean isHaveAuto = false;//是否开通自动续费


    @Override
    protected VipP createPresenter() {
        return new VipP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_vip;
    }


    @Override
    protected void initView() {
        super.initView();
        vipPriceAdapter = new VipPriceAdapter(this);
        LinearLayoutManager ConponLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vipPriceAdapter.setOnItemClickListener(new VipPriceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // A product with payType 1 shows the next-month note and uses its firstPrice as
                // the amount; any other payType uses price. Example: payType 1 with firstPrice 9.9
                // and price 15 sets money to "9.9".
                tvNextMonth.setVisibility(vipPriceAdapter.getmData().get(postion).getPayType() == 1 ? View.VISIBLE : View.GONE);
                productId = vipPriceAdapter.getmData().get(postion).getId();
                money = vipPriceAdapter.getmData().get(postion).getPayType() == 1 ? vipPriceAdapter.getmData().get(postion).getFirstPrice() + "" : vipPriceAdapter.getmData().get(postion).getPrice() + "";
            }
        });
        rvList.addItemDecoration(new SpaceItemDecoration(12));
        rvList.setLayoutManager(ConponLayoutManager);
        rvList.setAdapter(vipPriceAdapter);
        vipCouponAdapter = new VipCouponAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvVipCoupon.addItemDecoration(new SpaceItemDecoration(10));
        rvVipCoupon.setLayoutManager(layoutManager);
        rvVipCoupon.setAdapter(vipCouponAdapter);
        // Requested last, once both adapters exist, because getVipInfo writes into them.
        mPresenter.getVipInfo();
    }

    @OnClick({R.id.img_back, R.id.img_operate, R.id.tv_buy_vip})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_operate:
                showPopupWindow();
                break;
            case R.id.tv_buy_vip:
                showPayDialog();
                break;
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and can
     * use the presenter and views after the pay thread finishes.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> data= (Map<String, String>) msg.obj;
            // Status 9000 reloads member info so the new state shows, 6001 shows the cancel toast,
            // and any other status is ignored.
            if (data.get("resultStatus").equals("9000")) {
                mPresenter.getVipInfo();
            } else if (data.get("resultStatus").equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };

    /**
     * 显示支付弹窗支付确认
     */
    private void showPayDialog() {
        // Built on first use and reused on later taps.
        if (payMoneyDialog == null) {
            payMoneyDialog = new PayMoneyDialog(this, money, new PayMoneyDialog.PayClick() {
                @Override
                public void close() {

                }

                @Override
                public void pay(int type) {
                    payMoneyDialog.dismiss();
                    // Stored before the request so buyResult, which runs after the presenter
                    // responds, knows which payment SDK to use.
                    choosePayType = type;
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("payMethod", type);
                    map.put("productId", productId);
                    mPresenter.buyVip(map);
                }
            });
        }
        payMoneyDialog.show();
    }

    public void showPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new VipOperateDialog(this);
            // Position is set only when the dialog is first made: anchored to the top, 300 px
            // down, with x taken from the icon. Example: icon left 900, screen width 1080, icon
            // width 70 gives 900 - 540 + 20 = 380.
            WindowManager.LayoutParams params = popupWindow.getWindow()
                    .getAttributes();
            popupWindow.getWindow().setGravity(Gravity.TOP);
            params.y = 300;
            params.x = (int) (imgOperate.getLeft()
                    - ScreenUtil.getScreenWidth(this) / 2 + imgOperate.getWidth() / 3.5);
            popupWindow.getWindow().setAttributes(params);
        }
        // Refreshed on every show because a later member-info load can change isHaveAuto.
        popupWindow.setShowAuto(isHaveAuto);
        popupWindow.show();
    }


    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }


    /**
     * 获取会员信息
     */
    @Override
    public void getVipInfo(VipInfoBean vipInfoBean) {
        if (vipInfoBean.getCode() == 200) {
            // Status 1 shows the not-yet-member text, 2 shows the valid date with the renewal
            // mode, and 3 shows expired; 2 and 3 also relabel the buy button as renew. Other
            // values leave the text unchanged.
            switch (vipInfoBean.getData().getStatus()) {
                case 1:
                    tvVipDay.setText("您还未开通会员，开通每月可享受¥50元优惠");
                    break;
                case 2:
                    tvVipDay.setText(vipInfoBean.getData().getValidDate() + " | " + (vipInfoBean.getData().getPayType() == 1 ? "自动续费" : "不自动续费"));
                    tvBuyVip.setText("立即续费");
                    break;
                case 3:
                    tvVipDay.setText("已到期");
                    tvBuyVip.setText("立即续费");
                    break;
                default:
                    break;
            }
            // Requires at least one product, since index 0 is marked chosen and then supplies the
            // default amount and productId, so buying works without tapping an item.
            vipInfoBean.getData().getProductList().get(0).setChoose(true);
            vipPriceAdapter.setmData(vipInfoBean.getData().getProductList());
            // Auto-renewal counts as on only when the account payType is 1.
            isHaveAuto = vipInfoBean.getData().getPayType() == 1 ? true : false;
            money = vipPriceAdapter.getmData().get(0).getPayType() == 1 ? vipPriceAdapter.getmData().get(0).getFirstPrice() + "" : vipPriceAdapter.getmData().get(0).getPrice() + "";
            productId = vipPriceAdapter.getmData().get(0).getId();
            vipCouponAdapter.setmData(vipInfoBean.getData().getCouponList());
        }
    }

    /**
     * 拉起支付宝或微信支付
     */
    @Override
    public void buyResult(ResponseBody responseBody) {
        // Type 1 treats data in the body as an Alipay order string; any other type reads WeChat
        // prepay fields.
        if (choosePayType == 1) {
            NoDataBean aliResult = new Gson().fromJson(Utils.getResponseBody(responseBody), NoDataBean.class);
            if (aliResult.getCode() == 200) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(VipActivity.this);
                        Map<String, String> result = alipay.payV2((String) aliResult.getData(), true);
                        Message msg = new Message();
                        msg.what = 1001;
                        msg.obj = result;
                        // Hands the SDK result map back to the thread that owns mHandler;
                        // handleMessage does not check what.
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            RechargeMoneyBean rechargeMoneyBean = new Gson().fromJson(Utils.getResponseBody(responseBody), RechargeMoneyBean.class);
            if (rechargeMoneyBean.getCode() == 200) {
                api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Each PayReq field is copied from the server response before the request goes to
                // the WeChat app.
                PayReq request = new PayReq();
                request.appId = rechargeMoneyBean.getData().getAppId();
                request.partnerId = rechargeMoneyBean.getData().getPartnerId();
                request.prepayId = rechargeMoneyBean.getData().getPrepayId();
                request.packageValue = rechargeMoneyBean.getData().getPackageValue();
                request.nonceStr = rechargeMoneyBean.getData().getNonceStr();
                request.timeStamp = rechargeMoneyBean.getData().getTimeStamp();
                request.sign = rechargeMoneyBean.getData().getSign();
                api.sendReq(request);
            }
        }

    }
}
