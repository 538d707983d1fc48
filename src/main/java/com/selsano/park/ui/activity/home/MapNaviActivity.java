/*
 * Full-screen driving navigation built on the AMap navigation SDK. initView forwards creation to
 * the navigation view, registers this activity for navigation callbacks, then either starts GPS
 * guidance at once when the gps extra is true, or first requests a drive route and starts guidance
 * when onCalculateRouteSuccess(int[]) arrives, with a progress dialog shown meanwhile. Arriving or
 * cancelling closes the screen, and onDestroy stops guidance and unregisters. Most other SDK
 * callbacks are empty.
 */
package com.selsano.park.ui.activity.home;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航
 * With "gps" = true it drives the route already chosen on RoutePlanActivity; otherwise it plans a
 * drive route from the current position (the "lat"/"lng" the home map saved) to the "lat"/"lng"
 * extras and starts navigation once the route is calculated.
 */
public class MapNaviActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView, AMapNaviViewListener, AMapNaviListener {

    /**
     * Null when AMapNavi.getInstance threw, in which case initView returns early and no route is
     * planned.
     */
    private AMapNavi mAMapNavi;
    private AMapNaviView naviView;
    /**
     * From the "gps" extra, false by default.
     */
    private boolean gps;

    @Override
    protected int createLayout() {
        return R.layout.activity_map_navi;
    }

    @Override
    protected void initView() {
        super.initView();
        naviView = findViewById(R.id.navi_view);
        // The navigation view needs its lifecycle forwarded by hand: onCreate here, and onResume,
        // onPause and onDestroy below.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        gps = getIntent().getBooleanExtra("gps", false);
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.setUseInnerVoice(true); //启用内部TTS
        } catch (AMapException e) {
            // On failure the view stays without a navigator and no dialog is shown.
            e.printStackTrace();
            return;
        }
        if (gps) {
            // 路线已在路线规划页选好
            mAMapNavi.startNavi(NaviType.GPS);
        } else {
            List<NaviLatLng> startList = new ArrayList<>();
            List<NaviLatLng> endList = new ArrayList<>();
            // The start comes from the position saved under "lat" and "lng"; both must be
            // non-empty to be used, and they must parse as doubles, since parseDouble throws
            // otherwise.
            String startLat = SpUtil.getString("lat", "");
            String startLng = SpUtil.getString("lng", "");
            if (!startLat.isEmpty() && !startLng.isEmpty())
                startList.add(new NaviLatLng(Double.parseDouble(startLat), Double.parseDouble(startLng)));
            // A missing "lat" or "lng" extra defaults to 0, so the destination then falls back to
            // 0, 0.
            endList.add(new NaviLatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0)));
            // 躲避拥堵，单一路线
            int strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
            // The strategy value is shared by both calculateDriveRoute calls; this dialog is
            // dismissed by either route callback below and stays up if neither arrives.
            showAlterDialog();
            if (startList.isEmpty()) // 无保存位置时从当前定位出发
                mAMapNavi.calculateDriveRoute(endList, new ArrayList<NaviLatLng>(), strategy);
            else
                mAMapNavi.calculateDriveRoute(startList, endList, new ArrayList<NaviLatLng>(), strategy);
        }
    }

    /**
     * naviView is set at the start of initView, before anything that can fail, so it is non-null
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    /**
     * Guidance is stopped and the listener removed so the navigator no longer calls into this
     * finished activity; the null checks cover an early return from initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (naviView != null)
            naviView.onDestroy();
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();// 停止导航
            mAMapNavi.removeAMapNaviListener(this);
        }
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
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
     * Starts guidance on the route just calculated; the AMapCalcRouteResult overload further down
     * is empty, so this overload carries the success path.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        disMissDialog("");
        mAMapNavi.startNavi(NaviType.GPS);
    }

    /**
     * Shows the failure message through the dialog helper and stays on screen without guidance.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        disMissDialog("路线规划失败");
    }

    /**
     * Cancelling guidance in the navigation view closes the screen.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    /**
     * Toast, then finish; onDestroy then stops guidance and unregisters.
     */
    @Override
    public void onArriveDestination() {
        ToastUtil.showShortToastUnder("导航结束");
        finish();
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int mapMode) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public void onNaviViewShowMode(int showMode) {

    }

    /**
     * Initialization results are not acted on; the gps path calls startNavi in initView without
     * waiting for them.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * Left empty, like the failure overload below; route results are handled by the int-array and
     * int overloads above.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * Guidance data callbacks from here to the end are empty; this activity keeps no state from
     * them.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}
