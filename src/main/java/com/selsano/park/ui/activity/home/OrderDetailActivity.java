/*
 * Shows one parking order and the car park it belongs to, and lets the user pay for it, navigate
 * there or open a support page. The order id comes from the launching intent's "orderId" extra:
 * initListener asks the presenter for the order, getOrderDetail fills the order views and then
 * requests the park detail, and getDetail fills the park card and keeps the bean for navigation.
 * Paying goes through a dialog that calls back into the presenter. The Alipay path runs PayTask on
 * a worker thread and posts its result map to mHandler, which may reload the order. The orderId,
 * money and parkDetailBean fields carry state between these callbacks.
 */
package com.selsano.park.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.common.widget.ExpandLayout;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.presenter.OrderDetailP;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.OrderDetailV;
import com.permissionx.guolindev.PermissionX;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements OrderDetailV itself, so the presenter's results come back to this class as the
 * getOrderDetail, getDetail, getAli and payMoneyResult calls below.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailV, OrderDetailP> implements OrderDetailV {
    @BindView(R.id.setting_about_content)
    ExpandLayout expandLayout;
    @BindView(R.id.img_tagger)
    ImageView imgTagger;
    /**
     * Null until getDetail receives a code-200 park response; the navigation click checks it, so
     * tapping before the park loads does nothing.
     */
    private ParkDetailBean parkDetailBean;

    /**
     * A single handler for all five clickable views, routed by view id.
     */
    @OnClick({R.id.img_back, R.id.img_kefu,R.id.tv_pay,R.id.ll_go_location,R.id.img_tagger})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_kefu:
                // The support page opens only after the permission request in checkPermissions
                // reports that everything was granted.
                checkPermissions();
                break;
            case R.id.tv_pay:
                //支付
                showPayMoney();
                break;
            case R.id.ll_go_location:
                //导航
                if (parkDetailBean == null) {
                    break;
                }
                // The coordinates come from the park detail response, not from the order.
                Intent intent = new Intent(this, MapNaviActivity.class);
                intent.putExtra("lat",parkDetailBean.getData().getLat());
                intent.putExtra("lng",parkDetailBean.getData().getLng());
                startActivity(intent);
                break;
            case R.id.img_tagger:
                // Toggles first and then reads the new state, so the arrow matches what is now
                // shown: expanded gets icon_put_more, collapsed gets icon_down_more_gary.
                expandLayout.toggleExpand();
                if (expandLayout.isExpand()) {
                    imgTagger.setImageResource(R.mipmap.icon_put_more);
                } else {
                    imgTagger.setImageResource(R.mipmap.icon_down_more_gary);
                }

                break;
        }
    }

    /**
     * 支付
     */
    private int money;
    /**
     * Created lazily on the first pay tap with the value money holds at that moment, then reused
     * by later taps.
     */
    private ChoosePayMoneyDialog choosePayMoneyDialog;

    /**
     * The dialog reports a type: 1 calls payAli and 2 calls payWechat, both leaving the dialog
     * open; 3 dismisses it before payMoney. Other values and close do nothing.
     */
    private void showPayMoney() {
        if (choosePayMoneyDialog == null)
            choosePayMoneyDialog = new ChoosePayMoneyDialog(this, money, new ChoosePayMoneyDialog.PayClick() {
                @Override
                public void pay(int type) {
                    switch (type) {
                        case 1:
                            mPresenter.payAli(orderId);
                            break;
                        case 2:
                            mPresenter.payWechat(orderId);
                            break;
                        case 3:
                            choosePayMoneyDialog.dismiss();
                            mPresenter.payMoney(orderId);
                            break;
                    }

                }

                @Override
                public void close() {

                }
            });
        choosePayMoneyDialog.show();

    }

    private void getCustomer() {
        // This call uses its own base URL. On code 200 the data field is cast to String and opened
        // in WebActivity. Other codes show nothing; errors show a toast.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).getCustomer().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean noDataBean) {
                if (noDataBean.getCode() == 200) {
                    Intent intent = new Intent(OrderDetailActivity.this, WebActivity.class);
                    // The data field must be a String for this cast; it is passed on as the "url"
                    // extra.
                    intent.putExtra("url", (String) noDataBean.getData());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToastUnder("获取客服链接失败，请检查网络后重试。");
            }
        });
    }

    /**
     * Requests RECORD_AUDIO through PermissionX, which shows its own dialogs to explain a denial
     * or to send the user to settings; getCustomer runs only when every listed permission is
     * granted.
     */
    private void checkPermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        getCustomer();
                    } else {
                        ToastUtil.showShortToastUnder("您拒绝了定位权限，APP功能可能会受影响。");
                    }
                });

    }

    /**
     * Set from the intent in initListener and reused by every presenter call on this screen; it is
     * null if the extra is missing.
     */
    private String orderId;

    @Override
    protected void initListener() {
        super.initListener();
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.getOrderDetail(orderId);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderDetailP createPresenter() {
        return new OrderDetailP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getOrderDetail(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getCode() == 200) {
            tvParkMoney.setText(Utils.changeMoney(orderDetailBean.getData().getPayAmount() + ""));
            tvParkTime.setText(Utils.changeTime(orderDetailBean.getData().getParkSecond()));
            tvYouhui.setText(Utils.changeMoney(orderDetailBean.getData().getDiscountAmount() + ""));
            tvParkPrice.setText(Utils.changeMoney(orderDetailBean.getData().getTotalAmount() + ""));
            tvPayType.setText(orderDetailBean.getData().getPayType());
            tvOrderStatus.setText(Utils.getOrderStatus(orderDetailBean.getData().getStatus()));
            tvTitle.setText(Utils.getOrderStatus(orderDetailBean.getData().getStatus()));
            tvOrderParkName.setText(orderDetailBean.getData().getParkTitle());
            tvParkFloor.setText(orderDetailBean.getData().getFloorTitle());
            tvParkNumber.setText(orderDetailBean.getData().getCarportNo());
            tvParkType.setText(orderDetailBean.getData().getCarportType());
            tvOrderNumber.setText(orderDetailBean.getData().getOrderNo());
            tvCommitTime.setText(orderDetailBean.getData().getCreateTime());
            tvParkStartTime.setText(orderDetailBean.getData().getBeginTime());
            tvParkEndTime.setText(orderDetailBean.getData().getEndTime());
            // Only status 2 stores the payable amount and shows the bottom pay bar; other statuses
            // hide it.
            if (orderDetailBean.getData().getStatus() == 2) {
                // money is written only in this branch, so after a reload with another status it
                // still holds the last status-2 amount.
                money = orderDetailBean.getData().getPayableAmount();
                tvAddPay.setText(Utils.changeMoney(orderDetailBean.getData().getPayableAmount() + ""));
                rlBottom.setVisibility(View.VISIBLE);
            } else {
                rlBottom.setVisibility(View.GONE);
            }

            // The park lookup follows every successful order load, so a reload after payment also
            // refreshes the park card. lat and lng fall back to empty strings when SpUtil has none
            // saved.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", orderDetailBean.getData().getParkId());
            map.put("lat", SpUtil.getString("lat",""));
            map.put("lng", SpUtil.getString("lng",""));
            mPresenter.getParkDetail(map);
        }
    }

    @Override
    public void getDetail(ParkDetailBean parkDetailBean) {
        if (parkDetailBean.getCode() == 200) {
            this.parkDetailBean = parkDetailBean;
            Glide.with(this).load(parkDetailBean.getData().getIcon()).centerCrop().error(R.mipmap.icon_park_null).placeholder(R.mipmap.icon_park_null).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgPark);
            tvParkName.setText(parkDetailBean.getData().getTitle());
            tvParkTag.setText(parkDetailBean.getData().getTag());
            tvParkAddress.setText(parkDetailBean.getData().getAddress());
            tvParkDistance.setText(Utils.changeDistance(Double.valueOf(parkDetailBean.getData().getDistance())));
        }
    }

    /**
     * Created with the activity on its thread, so the presenter call and toast run there rather
     * than on the pay thread. A resultStatus of "9000" reloads the order, "6001" shows a toast,
     * and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            if (map.get("resultStatus").equals("9000")) {
                mPresenter.getOrderDetail(orderId);
            } else if (map.get("resultStatus").equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };

    @Override
    public void getAli(NoDataBean aliResult) {
        if (aliResult.getCode() == 200) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    Map<String, String> result = alipay.payV2((String) aliResult.getData(), true);
                    Message msg = new Message();
                    msg.what = 1001;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void getWechat(NoDataBean aliResult) {
        
    }

    @Override
    public void payMoneyResult(NoDataBean payMoneyResultResult) {
        if (payMoneyResultResult.getCode() == 200) {
            mPresenter.getOrderDetail(orderId);
            ToastUtil.showShortToastUnder("支付成功");
        }
    }

    @Override
    public void cancelOrder(NoDataBean cancelOrderResult) {

    }

    @Override
    public void leaveOrder(NoDataBean leaveOrderResult) {

    }

    /**
     * The views from here down are assigned by OrderDetailActivity_ViewBinding, so they must stay
     * non-private and their ids must match the layout.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.img_park)
    ImageView imgPark;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_park_tag)
    TextView tvParkTag;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    @BindView(R.id.tv_park_distance)
    TextView tvParkDistance;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_add_pay)
    TextView tvAddPay;
    @BindView(R.id.tv_park_money)
    TextView tvParkMoney;
    @BindView(R.id.tv_park_time)
    TextView tvParkTime;
    @BindView(R.id.tv_park_price)
    TextView tvParkPrice;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_coupon_tips)
    TextView tvCouponTips;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_park_name)
    TextView tvOrderParkName;
    @BindView(R.id.tv_park_floor)
    TextView tvParkFloor;
    @BindView(R.id.tv_park_number)
    TextView tvParkNumber;
    @BindView(R.id.tv_park_type)
    TextView tvParkType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_park_start_time)
    TextView tvParkStartTime;
    @BindView(R.id.tv_park_end_time)
    TextView tvParkEndTime;
}
