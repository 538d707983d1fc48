/*
 * Shows the details of one charging order passed in through the intent under "bean". It fills the
 * order fields at once, then asks the presenter for the station's details by its station id. The
 * presenter answers through getDetail, which stores the response in detailBean and fills in the
 * station name, tags, address and first picture. The route button reads detailBean and the saved
 * "lat" and "lng" strings to open route planning, so it relies on that answer having arrived. The
 * customer service button asks for audio recording permission and, once it is granted, fetches an
 * address and opens it in WebActivity.
 */
package com.selsano.park.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.ChargeDetailBean;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.ChargePriceBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeDetailBean;
import com.selsano.park.entity.StartChargeBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.presenter.RechargeDetailP;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.utils.DateUtils;
import com.selsano.park.utils.GlideRoundTransform;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.RechargeDetailV;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OrderChargeDetailActivity extends BaseActivity<RechargeDetailV, RechargeDetailP> implements RechargeDetailV {


    @BindView(R.id.tv_park_money)
    TextView tvChargeMoney;
    @BindView(R.id.tv_park_time)
    TextView tvChargeTime;
    @BindView(R.id.tv_park_price)
    TextView tvServiceMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_park_name)
    TextView tvChargeNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_park_tag)
    TextView tvParkTag;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    @BindView(R.id.img_park)
    ImageView imgPark;

    /**
     * Order record handed over by the caller; it is read once in initView for the order fields and
     * the station id.
     */
    private ChargeOrderBean.DataDTO.RecordsDTO bean;
    /**
     * Last station detail whose code was 200; it stays null until getDetail accepts one, and the
     * route button reads its coordinates and name.
     */
    private RechargeDetailBean detailBean;

    @Override
    protected void initView() {
        super.initView();
        // The extra must hold a RecordsDTO under "bean", since every line below reads from it.
        bean = (ChargeOrderBean.DataDTO.RecordsDTO) getIntent().getSerializableExtra("bean");

        tvChargeMoney.setText(bean.getTotalMoney() + "");
        // The start and end time strings go to DateUtils, and the result is treated as
        // milliseconds by millisecondsConvertToHMS.
        long totalParkTime = DateUtils.formatTrackTime(bean.getStartTimes(), bean.getEndTimes());
        tvChargeTime.setText("停车时长：" + millisecondsConvertToHMS(totalParkTime));
        tvServiceMoney.setText("¥" + bean.getTotalSeviceMoney());
        tvPayType.setText(bean.getPayType() + "");
        tvOrderStatus.setText(Utils.getChargeType(bean.getChargeStatus()));
        tvChargeNo.setText(bean.getConnectorID() + "");
        tvOrderNo.setText(bean.getOrderID());
        tvStartTime.setText(bean.getStartTimes());
        tvEndTime.setText(bean.getEndTimes());
        // Request parameters for the station detail; the answer arrives later, through getDetail.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("stationId", bean.getStationID());
        mPresenter.getRechargeDetail(map);
    }

    @OnClick({R.id.img_back, R.id.img_go_location, R.id.img_kefu})
    public void click(View view) {
        // Handles the three views that the binding class wires to this method: back, route
        // planning and customer service.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_go_location:
                if (detailBean == null) {
                    break;
                }
                if (SpUtil.getString("lat", "").isEmpty() || SpUtil.getString("lng", "").isEmpty()) {
                    ToastUtil.showShortToastUnder("未获取到当前位置");
                    break;
                }
                Intent startIntent = new Intent(OrderChargeDetailActivity.this, RoutePlanActivity.class);
                // The start point is parsed from the "lat" and "lng" strings stored in SpUtil, and
                // the end point comes from the station in detailBean.
                startIntent.putExtra("startLat", new LatLng(Double.parseDouble(SpUtil.getString("lat", "")), Double.parseDouble(SpUtil.getString("lng", ""))));
                startIntent.putExtra("startName", "当前位置");
                startIntent.putExtra("endLat", new LatLng(detailBean.getData().getStationLat(), detailBean.getData().getStationLng()));
                startIntent.putExtra("endName", detailBean.getData().getStationName());
                startActivity(startIntent);
                break;
            case R.id.img_kefu:
                checkPermissions();
                break;
        }
    }

    /**
     * 权限检测
     */
    private void checkPermissions() {
        // PermissionX shows the explanation dialog for denied permissions and the settings dialog
        // for permissions the user has blocked, then reports the outcome to onResult; only a full
        // grant leads to getCustomer.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去开启", "拒绝");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去开启", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            getCustomer();
                        } else {
                            ToastUtil.showShortToastUnder("您拒绝了相关权限，APP功能可能会受影响。");
                        }
                    }
                });
    }

    private void getCustomer() {
        // Requests the customer service address; on code 200 the data is cast to a String and
        // passed as the "url" extra of WebActivity; other codes leave the screen unchanged, and
        // errors show a toast.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).getCustomer()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(OrderChargeDetailActivity.this, WebActivity.class);
                            intent.putExtra("url", (String) bean.getData());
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
     * 毫秒转化为时分
     */
    private String millisecondsConvertToHMS(long milliSecond) {
        // Converts to whole seconds first, then to hours and leftover minutes, each padded to two
        // digits; seconds are dropped. For example, 5,430,000 ms gives 5430 s, hours 1 and minute
        // 30, so "01时30分"; 1,800,000 ms gives hours "00", so only "30分".
        long second = milliSecond / 1000;
        long hours = second / 3600;
        String mhours = "";
        if (hours < 10) {
            mhours += "0" + hours;
        } else {
            mhours += hours;
        }
        long minute = (second % 3600) / 60;
        String mminute = "";
        if (minute < 10) {
            mminute += "0" + minute;
        } else {
            mminute += minute;
        }
        // Hours are left out only when they are zero; 100 hours or more print with three or more
        // digits.
        if (mhours.equals("00")) {
            return mminute + "分";
        } else {
            return mhours + "时" + mminute + "分";
        }

    }


    @Override
    protected RechargeDetailP createPresenter() {
        return new RechargeDetailP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_order_charge_detail;
    }


    /**
     * Loading dialog hooks for the presenter, forwarded to BaseActivity's dialog methods.
     */
    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getDetail(RechargeDetailBean bean) {
        // Only a code of 200 is shown and stored; any other answer leaves the station views and
        // detailBean unchanged.
        if (bean.getCode() == 200) {
            detailBean = bean;
            tvParkName.setText(bean.getData().getStationName());
            tvParkTag.setText(bean.getData().getMatchCars());
            tvParkAddress.setText(bean.getData().getAddress());

            List<String> urls = new LinkedList<>();
            // The pictures field is a comma-separated list, and only its first entry is loaded
            // below.
            int maxLength = bean.getData().getPictures().split(",").length;
            for (int j = 0; j < maxLength; j++) {
                urls.add(bean.getData().getPictures().split(",")[j]);
            }
            //调整圆角弧度
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(4));
            // options is applied after the chained calls, so where both set the same setting, such
            // as the disk cache strategy, the value from options is the one used. park_bg shows
            // while the image loads and when loading fails.
            Glide.with(this)
                    .load(urls.size() > 0 ? urls.get(0) : "").centerCrop()
                    .error(R.mipmap.park_bg)
                    .placeholder(R.mipmap.park_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imgPark);
        }

    }

    /**
     * This screen gets no charge detail, price, start, stop or collect results, so these callbacks
     * do nothing.
     */
    @Override
    public void getChargeDetail(ChargeDetailBean bean) {

    }

    @Override
    public void getPriceDetail(ChargePriceBean bean) {

    }


    @Override
    public void startCharge(StartChargeBean bean) {

    }

    @Override
    public void stopCharge(NoDataBean bean) {

    }

    @Override
    public void collectResult(NoDataBean bean) {

    }
}
