/*
 * Runs turn-by-turn navigation toward a parking destination and offers other car parks once the
 * driver is close. initView reads the trip settings from the launching Intent, registers this
 * activity with the shared AMapNavi instance, and starts GPS or emulated navigation along with a
 * six-second timer that plays a sound. As position updates arrive, onLocationChange measures the
 * straight-line distance to the destination. The first time it is within 3000 m, getParkList
 * fetches recommendations into a dialog that a 15-second timer closes. Cancel, arrival and
 * onDestroy each cancel the timers, and onDestroy also detaches from AMapNavi.
 */
package com.selsano.park.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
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
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.RecommendParkBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.dialog.RecommendParkDialog;
import com.selsano.park.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlanNaviActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView, AMapNaviViewListener, AMapNaviListener {
    AMapNavi mAMapNavi;
    AMapNaviView naviView;
    /**
     * A new empty Bundle rather than the activity's own saved state, so the navigation view is
     * always created from fresh state.
     */
    private Bundle savedInstanceState = new Bundle();
    /**
     * Latch that allows the recommendation request only once per screen; onLocationChange sets it
     * on the first fix within 3000 m and never clears it.
     */
    private boolean isShow = false;
    /**
     * Most recent navigation position, written on every location update and handed to the
     * recommendation dialog.
     */
    private LatLng latLng;
    private boolean gps;
    private String parkId;
    private int source;
    /**
     * Destination latitude and longitude from the Intent; each defaults to 0 when the extra is
     * missing, and the distance check measures against them.
     */
    private double lat;
    private double lng;
    private String parkName;
    /**
     * Started once navigation starts; it only plays one notification sound when it ends.
     */
    private CountDownTimer countDownTimer;
    /**
     * Closes the recommendation dialog when it ends; it is started again every time recommendation
     * data arrives.
     */
    private CountDownTimer count10Timer;
    private RecommendParkDialog recommendParkDialog;

    @Override
    protected int createLayout() {
        // Android requires requestWindowFeature to run before the content view is set, so it runs
        // here, where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_plan_navi;
    }

    @Override
    protected void initView() {
        super.initView();
        naviView = findViewById(R.id.navi_view);
        //调用onCreate
        naviView.onCreate(this.savedInstanceState);
        //设置监听
        naviView.setAMapNaviViewListener(this);
        gps = getIntent().getBooleanExtra("gps", false);
        parkId = getIntent().getStringExtra("parkId");
        // Defaults to 2 when the Intent omits it and is passed unchanged to the recommendation
        // request.
        source = getIntent().getIntExtra("source", 2);
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        parkName = getIntent().getStringExtra("parkName");
        try {
            // AMapNavi is a shared instance, so the listener added here must be removed in
            // onDestroy, or later navigation events would still reach this finished activity.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            //增加监听
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.setUseInnerVoice(true); //启用内部TTS
            mAMapNavi.setEmulatorNaviSpeed(60);//模拟导航速度
            //启动GPS进行导航
            if (getIntent().getBooleanExtra("gps", false)) {
                // GPS mode follows the real device position. Emulator mode drives the route at the
                // speed set just above, which lets the distance check be tested without moving.
                mAMapNavi.startNavi(NaviType.GPS);
            } else {
                //启动模拟进行导航
                mAMapNavi.startNavi(NaviType.EMULATOR);
            }
            // Reached only if every call above succeeded; if AMapNavi throws, the catch only logs
            // it and neither navigation nor the timer starts.
            countDown();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void countDown() {
        // 6000 ms total with 1000 ms ticks; onTick is empty, so the only effect is a single sound
        // six seconds after navigation starts.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                playRing(PlanNaviActivity.this);
            }
        };
        countDownTimer.start();
    }

    private void countDown10() {
        // A 15000 ms run. For example, a dialog shown at t = 0 closes at t = 15 s unless the user
        // or a cancel closes it first.
        count10Timer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (recommendParkDialog != null) {
                    recommendParkDialog.dismiss();
                }
            }
        };
        count10Timer.start();
    }

    //通知提示音
    public static void playRing(Context context) {
        // Static so any Context can call it. Each call builds a new MediaPlayer, loads the system
        // default notification sound, and plays it once on the notification stream. prepare() runs
        // synchronously before start(), and any failure, such as no default sound, is only logged.
        try {
            //获取系统默认提示音Uri
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            //创建播放器
            MediaPlayer mediaPlayer2 = new MediaPlayer();
            //设置播放
            mediaPlayer2.setDataSource(context, ringtoneUri);
            //设置类型
            mediaPlayer2.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            //设置不重复播放
            mediaPlayer2.setLooping(false);
            mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            //准备播放
            mediaPlayer2.prepare();
            //开始播放
            mediaPlayer2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getParkList() {
        // A LinkedHashMap keeps the parameters in insertion order (id, then source); id is the
        // destination parkId from the Intent.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", parkId);
        map.put("source", source);
        // The response comes back through the schedulers set by RxUtils. The dialog opens only
        // when the response code is 200 and the list has at least one park; every other response
        // is silently ignored.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getParkRecommend(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<RecommendParkBean>() {
                    @Override
                    public void onNext(RecommendParkBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getData().size() > 0) {
                                // The dialog is created only once and then reused, so a later
                                // response only replaces its contents.
                                if (recommendParkDialog == null) {
                                    recommendParkDialog = new RecommendParkDialog(PlanNaviActivity.this);
                                }
                                // latLng is already set here, because this request is only
                                // triggered from onLocationChange after it stores the position.
                                recommendParkDialog.setData(bean.getData(), latLng, parkName);
                                if (!recommendParkDialog.isShowing()) {
                                    recommendParkDialog.show();
                                }
                                countDown10();
                                // Spoken through the built-in voice that initView switches on with
                                // setUseInnerVoice.
                                mAMapNavi.playTTS("发现更多车位停车场，点击切换导航前往。", true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the default observer handling; navigation goes on
                        // with no dialog.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMapNaviView has to receive the activity's lifecycle calls, so onResume and onPause are
        // forwarded to it here.
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so that neither can play a sound or touch the dialog after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (count10Timer != null) {
            count10Timer.cancel();
            count10Timer = null;
        }
        if (recommendParkDialog != null && recommendParkDialog.isShowing()) {
            recommendParkDialog.dismiss();
        }
        if (naviView != null)
            naviView.onDestroy();
        // Navigation is stopped and the listener removed on the shared AMapNavi, matching the
        // registration in initView.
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

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // The user closing navigation gets the same sound, then both timers are cancelled before
        // finish(); stopping navigation is left to onDestroy.
        playRing(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (count10Timer != null) {
            count10Timer.cancel();
            count10Timer = null;
        }
        finish();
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

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // Builds the current position from the navigation fix and measures the straight-line
        // distance in metres. For example, a fix 2500 m away while isShow is false sends one
        // request. A later fix at 1000 m is skipped because the latch is now set.
        latLng = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
        float distance = AMapUtils.calculateLineDistance(new LatLng(latLng.latitude, latLng.longitude), new LatLng(lat, lng));
        if (distance <= 3000 && !isShow) {
            isShow = true;
            getParkList();
        }
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {
        // On arrival, the timers are cancelled, a toast is shown, and the app returns to
        // MainActivity while this screen finishes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (count10Timer != null) {
            count10Timer.cancel();
            count10Timer = null;
        }
        ToastUtil.showShortToastUnder("导航结束");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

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
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }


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
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }


    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }
}
