/*
 * Shows driving route options between two points passed in the starting Intent and lets the user
 * pick one before opening navigation. initView frames both points on the map and asks the
 * presenter for the user's cars. getMyCar then gives the default car's plate to the AMapNavi
 * singleton and starts route calculation, whose result arrives in onCalculateRouteSuccess(int[]).
 * That callback draws one RouteOverLay per returned route into routeOverlays, fills either the
 * single-route panel or the up-to-three-option panel, and selects option 1. Option taps recolour
 * the panel and call changeRoute, which highlights the chosen overlay and selects its route id on
 * the shared AMapNavi instance.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.MyCarP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyCarV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 路线规划
 */
public class RoutePlanActivity extends BaseActivity<MyCarV,MyCarP> implements MyCarV,AMapNaviListener {

    @BindView(R.id.route_navigation_map)
    MapView mapView;
    /** 起点*/
    private List<NaviLatLng> startList = new ArrayList<>();
    /**
     * Passed as the way-point list to calculateDriveRoute; nothing in this class adds to it.
     */
    private  List<NaviLatLng> wayList = new ArrayList<>();
    /** 终点 */
    private List<NaviLatLng> endList = new ArrayList<>();
    private AMap mAmap;
    /**
     * Drawn overlays keyed by AMapNavi route id. SparseArray keeps its keys in ascending order, so
     * keyAt(i) is the i-th smallest id, and that order decides which on-screen option (1 to 3)
     * each route fills.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();
    /**
     * Navigation singleton obtained in initView; it holds the calculated paths and the currently
     * selected route.
     */
    private AMapNavi mAMapNavi;

    @BindView(R.id.tv_start_address) TextView tvStartAddress;
    @BindView(R.id.tv_middle_address) TextView tvMiddleAddress;
    @BindView(R.id.tv_end_address) TextView tvEndAddress;

    @BindView(R.id.ll_route_plan) LinearLayout llRoute;
    @BindView(R.id.ll_more_case) LinearLayout llMoreCase;
    @BindView(R.id.rl_one_case) RelativeLayout rlOneCase;
    @BindView(R.id.tv_route_middle)TextView tvRouteMiddle;

    @BindView(R.id.ll_case1) LinearLayout llCase1;
    @BindView(R.id.ll_case2) LinearLayout llCase2;
    @BindView(R.id.ll_case3) LinearLayout llCase3;

    @BindView(R.id.tv_one_case_time) TextView tvOneCaseTime;
    @BindView(R.id.tv_one_case_ditance) TextView tvOnceCaseDistance;


    @BindView(R.id.tv_case1) TextView tvCase1;
    @BindView(R.id.tv_case2) TextView tvCase2;
    @BindView(R.id.tv_case3) TextView tvCase3;

    @BindView(R.id.tv_route_time1) TextView tvRouteTime1;
    @BindView(R.id.tv_route_time2) TextView tvRouteTime2;
    @BindView(R.id.tv_route_time3) TextView tvRouteTime3;

    @BindView(R.id.tv_route_distance1) TextView tvRouteDistance1;
    @BindView(R.id.tv_route_distance2) TextView tvRouteDistance2;
    @BindView(R.id.tv_route_distance3) TextView tvRouteDistance3;


    /**
     * Empty Bundle handed to mapView.onCreate in initView.
     */
    private Bundle savedInstanceState = new Bundle();

    /**
     * Plate of the user's default car, set in getMyCar; it stays empty when no car is flagged
     * default.
     */
    private String carNumber = "";
    /**
     * One-based option number read by changeRoute; it is reset to 1 after every calculation.
     */
    private int chooseType;  // 多方案驾车模式
    /**
     * Set to true by drawRoutes once any path is drawn; changeRoute does nothing but show a toast
     * until then.
     */
    private boolean calculateSuccess = false;
    /**
     * Z-index given to the newly selected overlay; it grows by one on each multi-route changeRoute
     * call, so the latest choice draws above earlier ones.
     */
    private int zindex = 1;


    @Override
    protected int createLayout() {
        return R.layout.activity_route_plan;
    }

    @Override
    protected void initView() {
        super.initView();
        // MapView must receive onCreate before getMap is called and before the lifecycle forwards
        // in onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        mAmap = mapView.getMap();
        // The loading dialog stays up until onCalculateRouteSuccess dismisses it, or until the
        // navi setup below fails.
        showAlterDialog();
        try {
            // getInstance can throw AMapException; without a navi instance the screen cannot
            // calculate anything, so it hides the dialog and closes.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
            disMissDialog("");
            finish();
            return;
        }

        mAmap.getUiSettings().setZoomControlsEnabled(false);
        
        // startLat and endLat must be present as LatLng extras; if one is missing, start or end is
        // null and building the NaviLatLng below fails.
        LatLng start = getIntent().getParcelableExtra("startLat");
        String startName = getIntent().getStringExtra("startName");
        LatLng end = getIntent().getParcelableExtra("endLat");
        String endName = getIntent().getStringExtra("endName");
        tvStartAddress.setText(startName);
        tvEndAddress.setText(endName);
        // Each list holds one point: the origin and destination later handed to
        // calculateDriveRoute in getMyCar.
        startList.add(new NaviLatLng(start.latitude,start.longitude));
        endList.add(new NaviLatLng(end.latitude,end.longitude));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(start);
        boundsBuilder.include(end);
        // Frames both points, with 300 px of padding around their bounds.
        mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 300));

        // Route calculation waits for this request, because its callback getMyCar supplies the
        // plate before calculating.
        mPresenter.getMyCar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle event forwarded so it can render, pause and
        // release correctly.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the outgoing Bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startList.clear();
        wayList.clear();
        endList.clear();
        routeOverlays.clear();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mAMapNavi != null) {
            // Unregisters before destroying so the navi singleton stops calling back into this
            // finished activity.
            mAMapNavi.removeAMapNaviListener(this);
        }
        // Tears down the AMapNavi singleton obtained in initView.
        AMapNavi.destroy();
    }

    /**
     * These AMapNaviListener callbacks, down to updateAimlessModeCongestionInfo, have empty
     * bodies; the screen reacts only to onCalculateRouteSuccess(int[]) further down.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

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

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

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
    public void onCalculateRouteFailure(int i) {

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
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }


    /**
     * Fills the route panel from routeOverlays. One route shows the single-case layout, two routes
     * hide the third option, and any other count shows all three; only the first three routes get
     * text. Each route has to be selected on mAMapNavi before getNaviPath returns its data, so the
     * loop leaves the last route selected, and onCalculateRouteSuccess then calls changeRoute to
     * select option 1 again.
     */
    private void initRoutePlanCase(){
        llMoreCase.setVisibility(View.VISIBLE);
        rlOneCase.setVisibility(View.GONE);
        if (routeOverlays.size() == 1 ){
            rlOneCase.setVisibility(View.VISIBLE);
            llMoreCase.setVisibility(View.GONE);
        }else  if (routeOverlays.size() == 2){
            rlOneCase.setVisibility(View.GONE);
            llCase3.setVisibility(View.GONE);
        } else {
            llCase1.setVisibility(View.VISIBLE);
            llCase2.setVisibility(View.VISIBLE);
            llCase3.setVisibility(View.VISIBLE);
        }

        for(int i = 0; i < routeOverlays.size();i++){
            mAMapNavi.selectRouteId(routeOverlays.keyAt(i));
            String time = formatTimeS(mAMapNavi.getNaviPath().getAllTime());
            // getAllLength is in metres. Dividing by 100, rounding, then dividing by 10 gives
            // kilometres to one decimal: for example, 12345 m gives 123.45, which rounds to 123
            // and then becomes 12.3km.
            String distance = Math.round(mAMapNavi.getNaviPath().getAllLength() / 100.0) / 10.0 + "km";
            if(i == 0)
            {
                // With a single route, the figures go to the one-case views instead of option 1's
                // views.
                if (routeOverlays.size() == 1)
                {
                    tvOneCaseTime.setText(time);
                    tvOnceCaseDistance.setText(distance);
                } else {
                    tvRouteTime1.setText(time);
                    tvRouteDistance1.setText(distance);
                }
            }else if(i == 1){
                tvRouteTime2.setText(time);
                tvRouteDistance2.setText(distance);
            }else if (i == 2) {
                tvRouteTime3.setText(time);
                tvRouteDistance3.setText(distance);
            }
        }
    }


    /**
     * Handles taps wired up by RoutePlanActivity_ViewBinding. Option taps set chooseType, recolour
     * the labels through reView and re-select the route. The start button opens MapNaviActivity
     * with the extra gps set to true.
     */
    @OnClick({R.id.img_back,R.id.img_map_switch,R.id.btn_start_route,R.id.ll_case1,R.id.ll_case2,R.id.ll_case3})
    public void Click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_map_switch:
                break;
            case R.id.btn_start_route:
                Intent intent = new Intent(getApplicationContext(),MapNaviActivity.class);
                intent.putExtra("gps",true);
                startActivity(intent);
                break;
            case R.id.ll_case1:
                // chooseType must be set before changeRoute, which reads it to pick the overlay.
                chooseType = 1;
                reView(1);
                changeRoute();
                break;
            case R.id.ll_case2:
                chooseType = 2;
                reView(2);
                changeRoute();
                break;
            case R.id.ll_case3:
                chooseType = 3;
                reView(3);
                changeRoute();
                break;
        }
    }

    /**
     * Turns seconds into text. From one hour up it shows hours and minutes, e.g. 3725 gives 1小时2分钟.
     * Otherwise it shows minutes only, e.g. 125 gives 2分钟, and anything under 60 gives 0分钟.
     * Leftover seconds are dropped.
     */
    private String formatTimeS(long totalSeconds) {
        StringBuffer timeStringBuff = new StringBuffer();
        int hours = 0;
        int minute = 0;
        if (totalSeconds >= 3600) {
            hours = (int) (totalSeconds / 3600);
            timeStringBuff.append(hours + "小时");
            minute = (int) ((totalSeconds % 3600) / 60);
            timeStringBuff.append(minute + "分钟");
        } else {
            // Here totalSeconds % 3600 equals totalSeconds, because this branch runs only below
            // 3600.
            minute = (int) ((totalSeconds % 3600) / 60);
            timeStringBuff.append(minute + "分钟");
        }

        return timeStringBuff.toString();
    }

    /**
     * Removes each drawn overlay from the map, then empties the array; removal has to come first
     * because after clear() the overlays can no longer be reached through it.
     */
    private void clearRoute(){
        for (int i =0; i < routeOverlays.size();i++){
            RouteOverLay Overlay = routeOverlays.valueAt(i);
            Overlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    /**
     * Resets all nine option labels to black, then paints the chosen column (1 to 3) blue; any
     * other num leaves every label black.
     */
    private void reView(int num){
        tvCase1.setTextColor(getResources().getColor(R.color.black));
        tvCase2.setTextColor(getResources().getColor(R.color.black));
        tvCase3.setTextColor(getResources().getColor(R.color.black));

        tvRouteTime1.setTextColor(getResources().getColor(R.color.black));
        tvRouteTime2.setTextColor(getResources().getColor(R.color.black));
        tvRouteTime3.setTextColor(getResources().getColor(R.color.black));

        tvRouteDistance1.setTextColor(getResources().getColor(R.color.black));
        tvRouteDistance2.setTextColor(getResources().getColor(R.color.black));
        tvRouteDistance3.setTextColor(getResources().getColor(R.color.black));

        switch (num){
            case 1:
                tvCase1.setTextColor(getResources().getColor(R.color.blue));
                tvRouteTime1.setTextColor(getResources().getColor(R.color.blue));
                tvRouteDistance1.setTextColor(getResources().getColor(R.color.blue));
                break;
            case 2:
                tvCase2.setTextColor(getResources().getColor(R.color.blue));
                tvRouteTime2.setTextColor(getResources().getColor(R.color.blue));
                tvRouteDistance2.setTextColor(getResources().getColor(R.color.blue));
                break;
            case 3:
                tvCase3.setTextColor(getResources().getColor(R.color.blue));
                tvRouteTime3.setTextColor(getResources().getColor(R.color.blue));
                tvRouteDistance3.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    @Override
    protected MyCarP createPresenter() {
        return new MyCarP();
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
    public void addCar(NoDataBean bean) {

    }

    @Override
    public void editCar(NoDataBean bean) {

    }

    @Override
    public void delCar(NoDataBean bean) {

    }

    /**
     * Runs when the presenter returns the user's cars, and only code 200 continues. The loop keeps
     * overwriting carNumber, so the last car flagged default wins. If strategyConvert throws,
     * strategy stays 0 and calculation still runs with strategy 0; a negative result skips
     * calculation.
     */
    @Override
    public void getMyCar(MyCarBean bean) {
        if (bean.getCode() == 200){
            int strategy = 0;
            for(int i = 0; i < bean.getData().size(); i++){
                if (bean.getData().get(i).isDefault()){
                    carNumber = bean.getData().get(i).getFullNo();
                }
            }
            try {
                strategy = mAMapNavi.strategyConvert(true, false, true, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (strategy >= 0){
                AMapCarInfo aMapCarInfo = new AMapCarInfo();
                aMapCarInfo.setCarNumber(carNumber);
                // Asks route calculation to take into account restrictions tied to this plate.
                aMapCarInfo.setRestriction(true);
                mAMapNavi.setCarInfo(aMapCarInfo);
                // Results come back through the listener registered in initView, in
                // onCalculateRouteSuccess(int[]).
                mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategy);
            }
        }
    }

    /**
     * Receives the ids of the calculated routes and looks each one up in getNaviPaths, skipping
     * ids that have no path. Drawing must finish before initRoutePlanCase and changeRoute run:
     * both read routeOverlays, and changeRoute also needs calculateSuccess, which drawRoutes sets.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        llRoute.setVisibility(View.VISIBLE);
        // Drops earlier entries so the option positions come only from this result.
        routeOverlays.clear();
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        for (int i = 0; i <ids.length;i++){
            AMapNaviPath path = paths.get(ids[i]);
            if (path != null){
                drawRoutes(ids[i],path);
                ArrayList<NaviLatLng> list = new ArrayList<>();
                for (int j = 0 ; j < path.getCoordList().size(); j++){
                }
            }
        }
        initRoutePlanCase();
        // Defaults to the first option after every calculation.
        chooseType = 1;
        reView(1);
        changeRoute();
        disMissDialog("");
    }

    /**
     * Selects the route for chooseType on mAMapNavi and, when there are several routes, makes that
     * route the only opaque overlay.
     */
    public void changeRoute(){
        if (!calculateSuccess){
            ToastUtil.showShortToastUnder("请先算路");
            return;
        }
        if (routeOverlays.size() == 1){
            mAMapNavi.selectRouteId(routeOverlays.keyAt(0));
        } else {
            // chooseType counts the route options from 1
            int routeIndex = chooseType - 1;
            // An option beyond the drawn routes falls back to the first: for example, chooseType 3
            // with two routes gives index 2, which is out of range, so index 0 is used.
            if (routeIndex < 0 || routeIndex >= routeOverlays.size()){
                routeIndex = 0;
            }
            int routeID = routeOverlays.keyAt(routeIndex);

            for(int i = 0; i < routeOverlays.size(); i++){
                int key = routeOverlays.keyAt(i);
                RouteOverLay routeOverLay = routeOverlays.get(key);
                // Every overlay is dimmed first so that only the chosen one ends up opaque.
                routeOverLay.setTransparency(0.4f);
            }
            RouteOverLay selectRouteOverlay = routeOverlays.get(routeID);
            if (selectRouteOverlay != null){
                selectRouteOverlay.setTransparency(1);
                // Raising the z-index draws the chosen route above the others where they overlap.
                selectRouteOverlay.setZindex(zindex++);
            }
            mAMapNavi.selectRouteId(routeID);
        }
    }

    /**
     * Builds one overlay for a path with custom start, end and way-point icons, adds it to the map
     * and stores it under its route id. Setting calculateSuccess here is what unlocks changeRoute.
     */
    private void drawRoutes(int routeID, AMapNaviPath path){
        calculateSuccess = true;
        // This is rewritten for every path drawn, so after a multi-route result it shows the light
        // count of the last path drawn.
        tvRouteMiddle.setText("红绿灯" + path.getLightList().size()+ "个");
        RouteOverLay routeOverLay = new RouteOverLay(mAmap,path,this);
        // Draws the route line without traffic-condition colouring.
        routeOverLay.setTrafficLine(false);
        routeOverLay.showStartMarker(true);
        routeOverLay.setEndPointBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.map_icon_end));
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.map_icon_up));
        routeOverLay.setWayPointBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.map_icon_site));
        routeOverLay.addToMap();
        routeOverlays.put(routeID,routeOverLay);
    }
}
