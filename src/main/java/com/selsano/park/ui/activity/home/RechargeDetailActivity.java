/*
 * Shows one charging station and lets the user plan a route to it, scan to charge, or toggle it as
 * a favourite. initView reads the station id from the Intent, and getDetail() asks RechargeDetailP
 * for the station. The presenter answers through the RechargeDetailV callbacks: getDetail(bean)
 * fills the views and keeps the bean, and collectResult reports the favourite toggle. The route
 * button depends on a successful load, because it reads the station coordinates from the kept
 * bean. The scan button first obtains the camera permission through PermissionX.
 */
package com.selsano.park.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.BannerAdapter;
import com.selsano.park.adapters.ParkDetailTagAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.ChargeDetailBean;
import com.selsano.park.entity.ChargePriceBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeDetailBean;
import com.selsano.park.entity.StartChargeBean;
import com.selsano.park.presenter.RechargeDetailP;
import com.selsano.park.utils.AutoLineFeedLayoutManager;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.RechargeDetailV;
import com.selsano.park.zxing.android.CaptureActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RechargeDetailActivity extends BaseActivity<RechargeDetailV, RechargeDetailP> implements RechargeDetailV {
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_park_location)
    TextView tvParkLocation;
    @BindView(R.id.tv_park_time)
    TextView tvParkTime;
    @BindView(R.id.tv_park_money)
    TextView tvParkMoney;
    @BindView(R.id.tv_recharge_detail)
    TextView tvRechargeDetail;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.rv_park_tag)
    RecyclerView rvParkTag;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_vip_tips)
    TextView tvTips;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;

    /**
     * Assigned only when a load returns code 200 with a station id; the route button reads the
     * station name and coordinates from it.
     */
    private RechargeDetailBean rechargeDetailBean;
    private ParkDetailTagAdapter parkDetailTagAdapter;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * Station id from the Intent, sent as stationId to load the detail and as parkId to toggle the
     * favourite.
     */
    private String parkNo;

    @Override
    protected void initView() {
        super.initView();
        parkNo = getIntent().getStringExtra("parkNo");
        getDetail();
    }

    @OnClick({R.id.img_back, R.id.img_go_park, R.id.tv_confirm, R.id.cb_collect})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_go_park:
                if (rechargeDetailBean == null)
                    break;
                if (SpUtil.getString("lat", "").isEmpty() || SpUtil.getString("lng", "").isEmpty()) {
                    ToastUtil.showShortToastUnder("未获取到当前位置");
                    break;
                }
                Intent routePlanActivity = new Intent(this, RoutePlanActivity.class);
                // The start point is parsed from the latitude and longitude strings stored in
                // SpUtil, and the end point comes from the loaded station.
                routePlanActivity.putExtra("startLat", new LatLng(Double.parseDouble(SpUtil.getString("lat", "")), Double.parseDouble(SpUtil.getString("lng", ""))));
                routePlanActivity.putExtra("startName", "当前位置");
                routePlanActivity.putExtra("endLat", new LatLng(rechargeDetailBean.getData().getStationLat(), rechargeDetailBean.getData().getStationLng()));
                routePlanActivity.putExtra("endName", rechargeDetailBean.getData().getStationName());
                startActivity(routePlanActivity);
                break;
            case R.id.tv_confirm:
                // Scanning needs the camera, so the permission flow runs first and opens the
                // scanner only when it is granted.
                checkPermissions();
                break;
            case R.id.cb_collect:
                // A tapped CheckBox has already flipped its checked state before this click
                // arrives, and collectResult reads that new state to choose its message.
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("parkId", parkNo);
                // source is sent as the string "3".
                map.put("source", "3");
                mPresenter.collectPark(map);
                break;
        }
    }

    private void checkPermissions() {
        // PermissionX asks for the camera permission. After a denial it shows the reason dialog,
        // and once the user must turn it on manually it offers a dialog that leads to settings.
        // The final result either opens CaptureActivity or shows a toast.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).onExplainRequestReason(
                new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        String message = "即将申请的权限是程序必须依赖的权限";
                        scope.showRequestReasonDialog(deniedList, message, "去开启", "拒绝");
                    }
                }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                String message = "您需要去应用程序设置当中手动开启权限";
                scope.showForwardToSettingsDialog(deniedList, message, "去开启", "拒绝");
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    startActivity(new Intent(RechargeDetailActivity.this, CaptureActivity.class));
                } else {
                    ToastUtil.showShortToastUnder("您拒绝了相机权限，扫码充电功能会不可用。");
                }
            }
        });
    }

    public void getDetail() {
        Map<String, Object> map = new LinkedHashMap<>();
        // The answer arrives asynchronously through the getDetail(RechargeDetailBean) callback
        // below, which shares this method's name.
        map.put("stationId", parkNo);
        mPresenter.getRechargeDetail(map);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected RechargeDetailP createPresenter() {
        return new RechargeDetailP();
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
    public void getDetail(RechargeDetailBean rechargeDetailBean) {
        // Responses with any code other than 200 change nothing. A 200 response with no data or no
        // station id closes the screen and shows a toast.
        if (rechargeDetailBean.getCode() == 200) {
            if (rechargeDetailBean.getData() == null || rechargeDetailBean.getData().getId() == null) {
                finish();
                ToastUtil.showShortToastUnder("该车场数据不存在！");
            } else {
                this.rechargeDetailBean = rechargeDetailBean;
                tvParkName.setText(rechargeDetailBean.getData().getStationName());
                tvParkLocation.setText(rechargeDetailBean.getData().getAddress());
                tvParkTime.setText("营业时间：" + rechargeDetailBean.getData().getBusineHours());
                tvParkMoney.setText(rechargeDetailBean.getData().getParkFee());
                // Service fee and electricity fee are joined with " | ", so values X and Y show as
                // "X | Y".
                tvRechargeDetail.setText(rechargeDetailBean.getData().getServiceFee() + " | " + rechargeDetailBean.getData().getElectricityFee());
                tvTips.setText("* 停车参考价" + rechargeDetailBean.getData().getParkFee() + "（以现场实际收取为准），需另行支付");
                tvCurrentTime.setText("当前时段：" + rechargeDetailBean.getData().getBusineHours());
                // The CheckBox state and its label are both set from the server's favourite flag,
                // so the next tap toggles from that state.
                cbCollect.setChecked(rechargeDetailBean.getData().isIsCollect());
                if (rechargeDetailBean.getData().isIsCollect())
                    cbCollect.setText("已收藏");
                else
                    cbCollect.setText("收藏");
                // The compatible cars come as one string split on "、", so "A、B、C" becomes three
                // tags.
                parkDetailTagAdapter = new ParkDetailTagAdapter(this, rechargeDetailBean.getData().getMatchCars().split("、"));
                AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
                rvParkTag.setLayoutManager(autoLineFeedLayoutManager);
                // Spacing for four columns with 8 dp converted to pixels, without edge spacing.
                gridSpacingItemDecoration = new GridSpacingItemDecoration(4, ScreenUtil.dip2px(this, 8), false);
                rvParkTag.removeItemDecoration(gridSpacingItemDecoration);
                rvParkTag.addItemDecoration(gridSpacingItemDecoration);
                rvParkTag.setAdapter(parkDetailTagAdapter);
                List<String> list = new LinkedList<>();
                // The picture field is a comma-separated list, so "a.jpg,b.jpg" gives two banner
                // pages.
                for (int i = 0; i < rechargeDetailBean.getData().getPictures().split(",").length; i++) {
                    list.add(rechargeDetailBean.getData().getPictures().split(",")[i]);
                }
                if (list.size() == 0) {
                    list.add("");
                }
                // The banner uses R.mipmap.park_bg as its default image, follows this activity's
                // lifecycle, and shows a circle indicator.
                banner.setAdapter(new BannerAdapter(list, this, R.mipmap.park_bg)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
            }
        }
    }

    @Override
    public void collectResult(NoDataBean noDataBean) {
        // Only code 200 produces a message, and its text depends on whether the CheckBox is now
        // checked.
        if (noDataBean.getCode() == 200) {
            if (cbCollect.isChecked()) {
                ToastUtil.showShortToastUnder("已收藏");
                cbCollect.setText("已收藏");
            } else {
                ToastUtil.showShortToastUnder("取消收藏");
                cbCollect.setText("收藏");
            }
        } else {
            cbCollect.setChecked(!cbCollect.isChecked());
        }
    }

    @Override
    public void startCharge(StartChargeBean startChargeBean) {
        startChargeBean.getCode();
    }

    @Override
    public void getPriceDetail(ChargePriceBean chargePriceBean) {

    }

    @Override
    public void getChargeDetail(ChargeDetailBean chargeDetailBean) {

    }

    @Override
    public void stopCharge(NoDataBean noDataBean) {

    }
}
