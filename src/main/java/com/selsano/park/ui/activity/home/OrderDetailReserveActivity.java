/*
 * Shows a reserved parking order and keeps it current, polling the order detail every 20 seconds
 * through the presenter while the screen is open. Each successful detail response is cached in
 * orderDetailBean and drives the text, the progress bar and whether the screen hands off to
 * OrderDetailActivity. The click handlers, the entry or exit check, cancelling, navigation,
 * billing rules, fault reporting and customer service, all read that cached order. onDestroy
 * clears the shared Handler so no refresh runs after the screen is gone.
 */
package com.selsano.park.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.selsano.park.MainActivity;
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
import com.selsano.park.ui.dialog.CancelDialog;
import com.selsano.park.utils.DateUtils;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.OrderDetailV;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单预定详情
 */
public class OrderDetailReserveActivity extends BaseActivity<OrderDetailV, OrderDetailP> implements OrderDetailV {

    @BindView(R.id.tv_money_tips)
    TextView tvMoneyTips;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_floor_number)
    TextView tvFloorNumber;
    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.img_index)
    ImageView imgIndex;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.ll_doc)
    LinearLayout llDoc;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Last successful detail response; null until the first one arrives, and every click branch
     * that reads it depends on that.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Order id taken from the launching Intent; reused for every presenter call and for the
     * intents that forward to other screens.
     */
    private String orderId;
    /**
     * Built lazily on first cancel tap and then reused, so repeated taps show the same dialog.
     */
    private CancelDialog cancelDialog;

    @Override
    protected int createLayout() {
        return R.layout.activity_order_detail_reserve;
    }

    @Override
    protected OrderDetailP createPresenter() {
        return new OrderDetailP();
    }

    @Override
    protected void initView() {
        super.initView();
        // The id must be read before the first fetch below, which uses it; the loading dialog
        // shown here is dismissed in getOrderDetail.
        orderId = getIntent().getStringExtra("orderId");
        showAlterDialog();
        mPresenter.getOrderDetail(orderId);
    }

    @OnClick({R.id.img_back, R.id.tv_check, R.id.tv_go_home, R.id.img_location, R.id.img_kefu, R.id.ll_cancel, R.id.ll_money_rule, R.id.ll_fault_upload})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_go_home:// 回首页
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.img_location:// 导航
                Intent intent3 = new Intent(this, RoutePlanActivity.class);
                // The start point is parsed from the saved "lat" and "lng" strings with
                // Double.parseDouble, so a stored value that is not a number throws here.
                if (orderDetailBean == null) break;
                if (SpUtil.getString("lat", "").isEmpty() || SpUtil.getString("lng", "").isEmpty()) {
                    ToastUtil.showShortToastUnder("未获取到当前位置");
                    break;
                }
                intent3.putExtra("startLat", new LatLng(Double.parseDouble(SpUtil.getString("lat", "")), Double.parseDouble(SpUtil.getString("lng", ""))));
                intent3.putExtra("startName", "当前位置");
                intent3.putExtra("endLat", new LatLng(orderDetailBean.getData().getLat(), orderDetailBean.getData().getLng()));
                intent3.putExtra("endName", orderDetailBean.getData().getParkTitle());
                startActivity(intent3);
                break;
            case R.id.img_kefu:// 客服
                checkPermissions();
                break;
            case R.id.ll_cancel:// 取消停车
                showCancel();
                break;
            case R.id.tv_check:// 核销 此方法为上车和下车
                if (orderDetailBean == null) break;
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("orderId", orderId);
                // Status 1 means the car is already inside, so the button confirms exit; any other
                // status confirms entry.
                if (orderDetailBean.getData().getStatus() == 1) {
                    mPresenter.leaveOrder(map);
                } else {
                    mPresenter.enterOrder(map);
                }
                break;
            case R.id.ll_money_rule:// 计费规则
                if (orderDetailBean == null) break;
                Intent intent = new Intent(this, MoneyRuleActivity.class);
                intent.putExtra("parkId", orderDetailBean.getData().getParkId());
                startActivity(intent);
                break;
            case R.id.ll_fault_upload:// 故障上报
                if (orderDetailBean == null) break;
                Intent intent1 = new Intent(this, FaultReportActivity.class);
                intent1.putExtra("carportNo", orderDetailBean.getData().getCarportId() + "");
                startActivity(intent1);
                break;
        }
    }

    /**
     * The confirm callback only asks the presenter to cancel; the outcome arrives in cancelOrder.
     */
    private void showCancel() {
        if (cancelDialog == null) {
            cancelDialog = new CancelDialog(this, new CancelDialog.ConfirmClick() {
                @Override
                public void confirm() {
                    mPresenter.cancel(orderId);
                }
            });
        }
        cancelDialog.show();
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
    public void getOrderDetail(OrderDetailBean body) {
        // The dialog is dismissed before the code check, so a failed response also hides it but
        // leaves the fields unchanged and schedules no further refresh.
        dismissDialog("");
        if (body.getCode() == 200) {
            orderDetailBean = body;
            tvFloorNumber.setText(body.getData().getCarportNo());
            tvFloorTitle.setText("(" + body.getData().getFloorTitle() + ")");
            tvCarNumber.setText("车牌 " + body.getData().getCarNo());
            tvMoney.setText("\u00A5" + Utils.changeMoney(body.getData().getTotalAmount() + ""));
            tvParkName.setText(body.getData().getParkTitle());
            tvAddress.setText(body.getData().getParkAddress());
            // The elapsed time since creation feeds the hour and minute boxes; it is computed once
            // per response, so the display advances only with each 20-second refresh.
            millisecondsConvertToHMS(DateUtils.formatTrackTime(orderDetailBean.getData().getCreateTime(), DateUtils.getNowDate()));
            if (body.getData().getStatus() == 1) {// 进行中
                tvTitle.setText("待出场");
                tvCheck.setText("出场核销");
                tvTips.setText("车辆离场时请点击出场核销按钮");
                tvStatus2.setTextColor(getResources().getColor(R.color.c_EFFF45));
                tvStatus1.setTextColor(getResources().getColor(R.color.white_70));
                // The progress track is split into fifths of its parent's width. Example: parent
                // 1000 px gives width 200; with llDoc 50 px and imgIndex 30 px the marker is
                // offset 280 px and the bar is 250 px wide. Widths are read from the laid-out
                // views.
                int width = ((RelativeLayout) imgProgress.getParent()).getWidth() / 5;
                int margin1 = width + llDoc.getWidth() + imgIndex.getWidth(); // 还要加文字主体本身的宽度
                setLayoutX(imgIndex, margin1);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgProgress.getLayoutParams();
                layoutParams.width = width + llDoc.getWidth();
                imgProgress.setLayoutParams(layoutParams);
            } else if (body.getData().getStatus() != 0) {// 其他状态
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            }
            // Each successful response schedules the next fetch, which forms the 20-second polling
            // loop; onDestroy removes the pending runnable, including the one posted just after
            // finish().
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getOrderDetail(orderId);
                }
            }, 20000);
        }
    }

    /**
     * Shared by the polling loop and onDestroy; it is set to null on destroy, which is why
     * onDestroy checks it first.
     */
    private Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending runnable and message, which stops the refresh
            // chain.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Copies the view's current params, sets the left margin to x and the right margin to x plus
     * the params' width, then wraps them as LinearLayout params before applying them.
     */
    private void setLayoutX(View view, int x) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margin.setMargins(x, margin.topMargin, x + margin.width, margin.bottomMargin);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 毫秒转时分秒
     */
    private void millisecondsConvertToHMS(long milliSeconds) {
        String hour = "";
        String minute = "";
        // Hours are not wrapped at 24. Example: 5,430,000 ms gives 5430 s, minutes 5430 % 3600 /
        // 60 = 30 and hours 1, shown as "01" and "30"; 100 hours would show "100".
        long dSeconds = milliSeconds / 1000;
        long dMinutes = dSeconds % 3600 / 60;
        long dHous = dSeconds / 3600;
        // Values under 10 get a leading zero so both boxes always hold at least two digits.
        if (dHous < 10) {
            hour = "0" + dHous;
        } else {
            hour = "" + dHous;
        }
        if (dMinutes < 10) {
            minute = "0" + dMinutes;
        } else {
            minute = "" + dMinutes;
        }
        tvHour.setText(hour);
        tvMinute.setText(minute);
    }

    @Override
    public void payMoneyResult(NoDataBean body) {

    }

    @Override
    public void getDetail(ParkDetailBean body) {

    }

    @Override
    public void getWechat(NoDataBean body) {

    }

    @Override
    public void getAli(NoDataBean body) {

    }

    @Override
    public void cancelOrder(NoDataBean body) {
        // Only code 200 shows the toast and opens MainActivity; other codes give no feedback and
        // this screen stays open.
        if (body.getCode() == 200) {
            ToastUtil.showShortToastUnder("取消订单成功！");
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void leaveOrder(NoDataBean body) {
        if (body.getCode() == 200) {
            // This uses the cached status from the last refresh: after an exit check the order
            // goes to OrderDetailActivity; otherwise the detail is fetched again so the screen
            // updates.
            if (orderDetailBean.getData().getStatus() == 1) {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            } else {
                mPresenter.getOrderDetail(orderId);
            }
        }
    }

    /**
     * 客服
     */
    private void checkPermissions() {
        // Customer service opens only when every requested permission is granted; the request
        // reason dialog and the settings dialog use the texts given below.
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去开启", "拒绝");
                    }
                }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去开启", "拒绝");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    // Runs only after all permissions are granted, so the customer-service page is
                    // never requested without them.
                    getCustomer();
                } else {
                    ToastUtil.showShortToastUnder("您拒绝了相关权限，APP功能可能会受影响。");
                }
            }
        });
    }

    private void getCustomer() {
        // The response's data is cast to String and passed to WebActivity as the page URL, and
        // only on code 200; errors show a toast.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getCustomer()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        if (noDataBean.getCode() == 200) {
                            Intent intent = new Intent(OrderDetailReserveActivity.this, WebActivity.class);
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
}
