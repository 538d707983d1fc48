/*
 * Drives the home screen: an AMap map with one marker per nearby park, a horizontally paged card
 * list of the same parks, filter popups, and a banner for the user's ongoing order. Each filter,
 * location fix, search result, city choice or large map pan writes its keys into the shared
 * queryData map and asks MapP for a park list; getParkList then removes all park markers and
 * rebuilds markers and cards from the returned records. mapType records what last moved the
 * camera, so programmatic moves do not start another load, and a map touch resets it. Swiping to a
 * card or tapping a marker enlarges that park's marker, and a marker tap also plans a driving
 * route drawn as lastLine. While the fragment is shown and a token is stored, getInOrder
 * re-requests the ongoing order every 20 seconds through handler.
 */
package com.selsano.park.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.selsano.common.shape.RoundLinearLayout;
import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.EcheApp;
import com.selsano.park.R;
import com.selsano.park.adapters.HomeParkAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.AppVersionBean;
import com.selsano.park.entity.CityBean;
import com.selsano.park.entity.HomeCouponBean;
import com.selsano.park.entity.InOrderBean;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ParkScreenBean;
import com.selsano.park.entity.ScreenBean;
import com.selsano.park.presenter.MapP;
import com.selsano.park.ui.activity.home.ChooseCityActivity;
import com.selsano.park.ui.activity.home.MapNaviActivity;
import com.selsano.park.ui.activity.home.OrderDetailActivity;
import com.selsano.park.ui.activity.home.OrderDetailReserveActivity;
import com.selsano.park.ui.activity.home.OtherParkActivity;
import com.selsano.park.ui.activity.home.ParkDetailActivity;
import com.selsano.park.ui.activity.home.RoutePlanActivity;
import com.selsano.park.ui.activity.home.SearchActivity;
import com.selsano.park.ui.activity.login.LoginActivity;
import com.selsano.park.ui.dialog.AppUpdateDialog;
import com.selsano.park.ui.dialog.CouponDialog;
import com.selsano.park.ui.dialog.HomeScreenDialog;
import com.selsano.park.ui.dialog.HomeSortDialog;
import com.selsano.park.ui.dialog.ParkDialog;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.utils.ViewPagerLayoutManager;
import com.selsano.park.view.MapV;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//首页
public class HomeFragment extends BaseFragment<MapV, MapP> implements MapV, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.rv_park_list)
    RecyclerView rvParkList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rb_vip)
    CheckBox rbVip;
    @BindView(R.id.rb_reserve)
    CheckBox rbReserve;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_sort)
    ImageView imgSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.img_distance)
    ImageView imgDistance;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.img_screen)
    ImageView imgScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_park_title)
    TextView tvParkTitle;
    @BindView(R.id.ll_in_order)
    RoundLinearLayout llInOrder;

    /**
     * The route line currently drawn; replaced by each new drive route, removed when another card
     * is selected, and hidden or shown again by map taps.
     */
    private Polyline lastLine;
    /**
     * The park marker currently showing the large icon, kept so the next selection can shrink it
     * back; onMarkerClick compares its id to detect a second tap on the same marker.
     */
    private Marker lastMaker;
    /**
     * Becomes true on the first marker tap; until then map taps never toggle the card list.
     */
    private boolean isShow;

    private AMap aMap;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private HomeParkAdapter homeParkAdapter;
    /**
     * Park markers keyed by park id in insertion order; emptied and refilled by each successful
     * getParkList, and used to find the marker that belongs to a swiped card.
     */
    private Map<String, Marker> markerList = new LinkedHashMap<>();
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Stays null until the first location fix, which needs the location permission; route
     * planning, navigation to a park and the list dialog do nothing while it is null.
     */
    private LatLng currentLat; //当前定位
    /**
     * Compared with each new camera stop to decide whether the map moved far enough to reload; it
     * is updated on every stop, so the distance test measures from the previous stop, not from the
     * previous load.
     */
    private LatLng lastLocation; //前一次地图滑动结束的位置
    private AMap.OnMarkerClickListener onMarkerClickListener;
    private BottomSheetBehavior mDialogBehavior;
    private com.selsano.park.ui.dialog.ParkDialog bottomSheetDialog;
    private HomeSortDialog popupSort;
    private HomeSortDialog popupDistance;
    private HomeScreenDialog popupScreen;
    /**
     * Posts the delayed in-order poll; set to null while the fragment is hidden or destroyed,
     * which stops getInOrder from scheduling the next poll.
     */
    private Handler handler=new Handler();
    /**
     * Request parameters shared by every getParkList call; each filter or location change edits
     * only its own keys and keeps the rest, so filters combine until the location button clears
     * the whole map.
     */
    private Map<String, Object> queryData = new LinkedHashMap<>();
    /**
     * Search radius in metres, derived from the current map scale; the distance popup can replace
     * the distance key with its own value.
     */
    private int distance = 0; //距离查询
    private String cityName = ""; //根据定位切换城市
    /**
     * Set just before a programmatic camera move: values 1 to 4 keep onCameraChangeFinish from
     * loading, and values 5 and 2 keep getParkList from panning to the first result.
     */
    private int mapType = 5; //2 选择城市/搜索结果  3点击marker  4 滑动recyclerview  5 默认
    private String cityCode = "";
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private Typeface typeface;
    /**
     * Newest marker placed for a search result; it is flat, which is how marker clicks tell it
     * apart from park markers.
     */
    private Marker searchMarker;
    private RouteSearch routeSearch; //规划路线
    /**
     * Latest successful in-order response, read when the order banner is tapped.
     */
    private InOrderBean inOrder;

    @Override
    protected int createLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化地图
        mMapView.onCreate(savedInstanceState);
        // MapView has received onCreate above, so getMap returns a usable map here; the remaining
        // lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        aMap = mMapView.getMap();
        aMap.getUiSettings().setLogoBottomMargin(50);
        aMap.getUiSettings().setLogoLeftMargin(50);
        aMap.setMapType(AMap.MAP_TYPE_NIGHT);//夜间模式
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Utils.copyAssetGetFilePath(getActivity(),
                        "style.data")) //style本地地址文件
                .setStyleExtraPath(Utils.copyAssetGetFilePath(getActivity(),
                        "style_extra.data")));//样式本地地址文件
        // The title font is loaded once and shared with the card adapter; moreMarker repeats the
        // same null check.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "YouSheBiaoTiHei-2.ttf");
        }
        // Registration lets onEvent receive city beans posted on EventBus; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        homeParkAdapter = new HomeParkAdapter(getActivity(), typeface);
        // The horizontal pager layout reports the selected card through the listener set in
        // initListener, which moves the map to that park.
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity(), RecyclerView.HORIZONTAL);
        rvParkList.setLayoutManager(viewPagerLayoutManager);
        rvParkList.setAdapter(homeParkAdapter);
        // Location only starts inside the permission callback when both location permissions are
        // granted; the three presenter requests below run either way.
        checkPermissions();
        mPresenter.getScreen();
        mPresenter.getParkType();
        // A newer app version opens the update dialog, and closing that dialog is what requests
        // coupons.
        mPresenter.getAppVersion();
        // The ongoing order is only requested when a login token is stored; its response starts
        // the 20 second poll.
        if (!SpUtil.getString("token","").equals(""))
        mPresenter.getOrder();

        //返回结果
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Search results arrive with cityName, title, lat and lng extras; a result that
                // carries no Intent changes nothing.
                if (result.getData() != null) {
                    // mapType 2 keeps the camera move below from starting a load in
                    // onCameraChangeFinish and keeps getParkList from panning to its first record.
                    mapType = 2;
                    String cityName = result.getData().getStringExtra("cityName");
                    // If the result lacks coordinates the current fix is used; without either the
                    // result is ignored.
                    if (currentLat == null && !(result.getData().hasExtra("lat") && result.getData().hasExtra("lng"))) return;
                    // For example, with a fix at 30.0, 120.0 and a result lacking lat, lat becomes
                    // 30.0; the default 0 is not reached without a fix, because the early return
                    // then requires both extras.
                    double lat = currentLat == null ? result.getData().getDoubleExtra("lat", 0) : result.getData().getDoubleExtra("lat", currentLat.latitude);
                    double lng = currentLat == null ? result.getData().getDoubleExtra("lng", 0) : result.getData().getDoubleExtra("lng", currentLat.longitude);
                    tvChooseCity.setText(cityName);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                            (new LatLng(lat, lng), 13));
                    // The searched place gets its own flat marker, so tapping it opens navigation
                    // instead of selecting a park.
                    addResult(result.getData().getStringExtra("title"),lat,lng);
                    // Both the user position and the search centre are set to the chosen place, so
                    // the new list is measured from it; other keys such as distance and the
                    // filters carry over unchanged.
                    queryData.put("myLat", lat);
                    queryData.put("myLng", lng);
                    queryData.put("lat", lat);
                    queryData.put("lng", lng);
                    mPresenter.getParkList(queryData);
                }
            }
        });

    }


    //所在位置   通过搜索
    private void addResult(String name,double lat,double lng) {
        // Renders the place name into the map_navi layout, turns that view into a bitmap icon and
        // adds it as a new marker; searchMarker is reassigned to the newest one.
        View inflate = View.inflate(getActivity(), R.layout.map_navi, null);
        TextView tvAddress = inflate.findViewById(R.id.tv_address);
        tvAddress.setText(name);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(inflate);
        MarkerOptions markerOptions = new MarkerOptions();
        // Anchor 0.5, 1 puts the bottom centre of the label on the coordinate, so the label sits
        // above the point.
        markerOptions.anchor(0.5f, 1);
        markerOptions.icon(icon);
        markerOptions.position(new LatLng(lat, lng));
        searchMarker = aMap.addMarker(markerOptions);
        searchMarker.setFlat(true); //flat 标记用于区分搜索结果的 marker
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Any touch on the map hands control back to the user: mapType 5 lets the next camera stop
        // reload parks.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (mapType == 5) return;
                mapType = 5;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // Camera moves started by a search or city choice, a marker tap or a card swipe
                // end here without reloading.
                if (mapType == 1 || mapType == 2 || mapType == 3 || mapType == 4) {
                    return;
                }
                // The first stop only records the position. Later, a pan of more than 1000 m from
                // the previous stop reloads around the new centre; two successive 600 m pans never
                // reload, because each stop resets lastLocation.
                if (lastLocation != null) {
                    float movedDistance = AMapUtils.calculateLineDistance(lastLocation, (cameraPosition.target));
                    if (movedDistance > 1000) {
                        // The radius is the ground width of the view minus 180 pixels: at 2 m per
                        // pixel on a 1080 px wide view, 2 × 900 gives 1800 m.
                        distance = Math.round(aMap.getScalePerPixel() * (mMapView.getWidth() - 180));
                        LatLng latLng = cameraPosition.target;
                        queryData.put("lat", latLng.latitude);
                        queryData.put("lng", latLng.longitude);
                        // The user position is sent apart from the map centre; without a fix,
                        // earlier myLat and myLng values, if any, stay in the map.
                        if (currentLat != null) {
                            queryData.put("myLat", currentLat.latitude);
                            queryData.put("myLng", currentLat.longitude);
                        }
                        queryData.put("distance", distance);
                        mPresenter.getParkList(queryData);
                    }
                }
                lastLocation=cameraPosition.target;
            }
        });
        //滑动到某item（选中的item）
        viewPagerLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // When the pager reports that it has finished its setup, any old route line is
                // removed and runOnDrawFrame asks the map to redraw without it.
                if (null != lastLine) {
                    lastLine.remove();
                    aMap.runOnDrawFrame();
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // mapType 4 keeps the camera move below from reloading the list, which would
                // replace the cards being swiped.
                mapType = 4;
                if (null != lastLine) {
                    lastLine.remove();
                    aMap.runOnDrawFrame();
                }
                // Items normally have a marker under the same id, as both come from the same
                // records in getParkList; items left after an empty reload have none and are skipped.
                Marker markerNext = markerList.get(homeParkAdapter.getmData().get(position).getId());
                if (markerNext == null) return;
                // Only the selected marker gets the large icon with the total count, and the
                // previous one goes back to the small icon; unlike a marker tap, a swipe plans no
                // route.
                markerNext.setIcon(getBig(homeParkAdapter.getmData().get(position)));
                if (lastMaker != null) {
                    lastMaker.setIcon(getSmall());
                }
                lastMaker = markerNext;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (homeParkAdapter.getmData().get(position).getLat(),
                                homeParkAdapter.getmData().get(position).getLng()), 13));

            }
        });
        //列表item的事件监听
        homeParkAdapter.setOnItemClickLicktener(new HomeParkAdapter.onItemClickLicktener() {
            @Override
            public void onItemClick(int position) {
                // Without a stored token the tap starts login instead: the one-tap flow through
                // EcheApp when a SIM card is present and isSuccess is stored, otherwise
                // LoginActivity. The same gate guards onGoLocation and every button in Click.
                if (TextUtils.isEmpty(SpUtil.getString("token",""))) {
                    if (Utils.isHasSimCard(getActivity())&&SpUtil.getBoolean("isSuccess",false)) {
                        EcheApp.getInstance().getLoginToken(5000);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    return;
                }
                Intent intent;
                // Parks with source 1 open ParkDetailActivity; any other source opens
                // OtherParkActivity, which also gets parkNo. Both screens get parkId.
                if (homeParkAdapter.getmData().get(position).getSource()==1){
                    intent =new Intent(getActivity(), ParkDetailActivity.class);
                }else {
                    intent= new Intent(getActivity(), OtherParkActivity.class);
                    intent.putExtra("parkNo",homeParkAdapter.getmData().get(position).getParkNo());
                }
                intent.putExtra("parkId", homeParkAdapter.getmData().get(position).getId());
                // Current position is passed as strings; without a fix they are empty, as
                // MyCollectActivity passes them.
                intent.putExtra("lat",currentLat == null ? "" : ""+currentLat.latitude);
                intent.putExtra("lng",currentLat == null ? "" : ""+currentLat.longitude);
                startActivity(intent);
            }

            @Override
            public void onGoLocation(int position) {
                if (TextUtils.isEmpty(SpUtil.getString("token",""))) {
                    if (Utils.isHasSimCard(getActivity())&&SpUtil.getBoolean("isSuccess",false)) {
                        EcheApp.getInstance().getLoginToken(5000);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    return;
                }
                // The route screen starts from the current fix, so without one the tap does
                // nothing.
                if (currentLat == null) return;
                Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
                // LatLng is Parcelable, so start and end travel as objects, while the names go as
                // plain strings.
                intent.putExtra("startLat", currentLat); //当前定位
                intent.putExtra("startName", "当前位置"); //起点
                intent.putExtra("endLat", new LatLng(homeParkAdapter.getmData().get(position).getLat(), homeParkAdapter.getmData().get(position).getLng()));
                intent.putExtra("endName", homeParkAdapter.getmData().get(position).getTitle());
                startActivity(intent);
            }
        });
        //marker的点击事件
        onMarkerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // mapType 3 keeps the camera moves that follow from reloading, and isShow enables
                // map-tap toggling from now on.
                mapType = 3;
                isShow = true;
                rvParkList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.VISIBLE);
                // 在homeParkAdapter.getmData() 内找到与该marker一致的id，然后 rv.scrollToPosition回选中
                //如果再次选中当前的marker，直接路线规划
                //选中哪个改变哪个的大图形，其余均改为默认图标  ，并删除上一条路径，再play当前路线
                if (marker.isFlat()) {
                    //选中的是搜索结果的位置，开启地图导航
                    Intent intent = new Intent(getActivity(), MapNaviActivity.class);
                    // In this class only addResult makes flat markers, so a flat tap means the
                    // searched place and opens navigation to it.
                    intent.putExtra("lat", marker.getPosition().latitude);
                    intent.putExtra("lng", marker.getPosition().longitude);
                    startActivity(intent);
                    return true;
                } else {
                    // Park markers carry their RecordsBean, attached by setObject in moreMarker.
                    ParkBean.DataBean.RecordsBean object = (ParkBean.DataBean.RecordsBean) marker.getObject();
                    // A second tap on the already enlarged marker only plans the route again,
                    // skipping the loading dialog, the scroll and the icon swap.
                    if (lastMaker!=null && lastMaker.getId().equals(marker.getId())
                            && markerList.keySet().contains(object.getId())) { //点击的马克是选择的marker
                        playRoute(marker.getPosition());
                        return true;
                    }
                    // Shows the loading dialog; it is closed through dismissDialog when playRoute
                    // fails or the drive route callback runs.
                    showAlterDialog();
                    // getIndex falls back to 0, so a park missing from the card list scrolls to
                    // the first card.
                    int index = getIndex(object.getId());
                    rvParkList.getLayoutManager().scrollToPosition(index);
                    marker.setIcon(getBig(object));
                    if (lastMaker != null) {
                        lastMaker.setIcon(getSmall());
                    }
                    lastMaker = marker;
                    // Routing only starts for parks whose id is still a key in markerList.
                    if (markerList.keySet().contains(object.getId())) {
                        playRoute(marker.getPosition());
                    }
                    return true;
                }
            }
        };
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Before the first marker tap, map taps leave the card list as it is.
                if (!isShow){
                    return;
                }
                // Toggles the card list, route line and enlarged icon together; the line or icon
                // is skipped when no route or park marker exists yet.
                if (rvParkList.getVisibility()==View.VISIBLE){
                    rvParkList.setVisibility(View.GONE);
                    llList.setVisibility(View.GONE);
                    if (lastLine != null) lastLine.setVisible(false);
                    if (lastMaker != null) lastMaker.setIcon(getSmall());
                }else {
                    rvParkList.setVisibility(View.VISIBLE);
                    llList.setVisibility(View.VISIBLE);
                    if (lastLine != null) lastLine.setVisible(true);
                    if (lastMaker != null) lastMaker.setIcon(getBig((ParkBean.DataBean.RecordsBean) lastMaker.getObject()));
                }
            }
        });
    }

    /**
     * Large selected icon: the background at 20 × 28 dp with the total park count capped at two
     * digits, so 42 shows 42 and 150 shows 99+. Each call inflates a fresh view to build the
     * bitmap.
     */
    private BitmapDescriptor getBig(ParkBean.DataBean.RecordsBean recordsBean) {
        View inflate = View.inflate(getActivity(), R.layout.map_marker, null);
        RelativeLayout rl = inflate.findViewById(R.id.rl_marker_bg);
        TextView tvNum = inflate.findViewById(R.id.tv_park_number);
        tvNum.setVisibility(View.VISIBLE);
        rl.setBackground(getResources().getDrawable(R.mipmap.vip_marker_bg));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
        lp.width = ScreenUtil.dip2px(getActivity(), 20);
        lp.height = ScreenUtil.dip2px(getActivity(), 28);
        rl.setLayoutParams(lp);
        tvNum.setText(recordsBean.getTotalPark() > 99 ? "99+" : ("" + recordsBean.getTotalPark()));
        return BitmapDescriptorFactory.fromView(inflate);
    }

    /**
     * Small icon for a marker that lost selection: the same background at 11 × 15 dp with the
     * number hidden. It differs from the first icon moreMarker gives, which shows the free count
     * at the layout's own size.
     */
    private BitmapDescriptor getSmall() {
        View inflate = View.inflate(getActivity(), R.layout.map_marker, null);
        RelativeLayout rl = inflate.findViewById(R.id.rl_marker_bg);
        TextView tvNum = inflate.findViewById(R.id.tv_park_number);
        tvNum.setVisibility(View.GONE);
        rl.setBackground(getResources().getDrawable(R.mipmap.vip_marker_bg));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
        lp.width = ScreenUtil.dip2px(getActivity(), 11);
        lp.height = ScreenUtil.dip2px(getActivity(), 15);
        rl.setLayoutParams(lp);
        return BitmapDescriptorFactory.fromView(inflate);
    }

    /**
     * Builds a fresh bottom-sheet ParkDialog for the list; it is called after every successful
     * load, so the list button shows the dialog from the latest load.
     */
    private void createDialog() {
        View inflate = View.inflate(getActivity(), R.layout.dialog_park_list, null);
        bottomSheetDialog = new com.selsano.park.ui.dialog.ParkDialog(getActivity(), R.style.dialog);
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = bottomSheetDialog.getWindow().getAttributes();
        // The dim flag with amount 0 leaves the map behind undarkened, and the window never takes
        // key focus.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0;
        // The behaviour comes from the parent that setContentView placed the content in; its peek
        // height sets how much of the sheet shows when collapsed.
        mDialogBehavior = BottomSheetBehavior.from((View) inflate.getParent());
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        mDialogBehavior.setPeekHeight(getPeekHeight());
    }

    /**
     * The popup is created once and reused, so its options and selection persist between openings.
     * A pick stores its id as sortType and reloads; dismissal turns back the arrow that Click
     * rotated to 180 before showing.
     */
    private void showSort() {
        if (popupSort == null) {
            List<ParkScreenBean> listSort = new LinkedList<>();
            listSort.add(new ParkScreenBean("智能排序", true));
            listSort.add(new ParkScreenBean("距离最近", false));
            listSort.add(new ParkScreenBean("车位最多", false));
            popupSort = new HomeSortDialog(getActivity(), listSort, 1, new HomeSortDialog.PopupClick() {
                @Override
                public void click(String msg, int id) {
                    tvSort.setText(msg);
                    queryData.put("sortType", id);
                    mPresenter.getParkList(queryData);
                }

                @Override
                public void disMiss() {
                    imgSort.setPivotX(imgSort.getWidth() / 2);
                    imgSort.setPivotY(imgSort.getHeight() / 2);
                    imgSort.setRotation(0);
                }
            });
        }
        popupSort.show(tvSort);
    }

    /**
     * Created once like the sort popup. After a tap, the checked state of the chosen option
     * decides the outcome: checked sets a radius from the label, unchecked removes it.
     */
    private void showDistance() {
        if (popupDistance == null) {
            List<ParkScreenBean> data = new LinkedList<>();
            data.add(new ParkScreenBean("500米", false));
            data.add(new ParkScreenBean("1000米", false));
            data.add(new ParkScreenBean("1500米", false));
            data.add(new ParkScreenBean("2000米", false));
            popupDistance = new HomeSortDialog(getActivity(), data, 2, new HomeSortDialog.PopupClick() {
                @Override
                public void click(String msg, int id) {
                    if (data.get(id).isCheck()) {
                        // The label minus 米 becomes the radius, so 1500米 gives the string 1500,
                        // while the radius taken from the map scale is an int.
                        queryData.put("distance", msg.replace("米", ""));
                        tvDistance.setText(msg);
                        tvDistance.setTextColor(getResources().getColor(R.color.c_EFFF45));
                        imgDistance.setImageResource(R.mipmap.home_pull_down_true);
                    } else {
                        // Without the distance key the request has no radius until a location fix
                        // or a large pan sets one again.
                        queryData.remove("distance");
                        tvDistance.setText("距离");
                        tvDistance.setTextColor(getResources().getColor(R.color.white_50));
                        imgDistance.setImageResource(R.mipmap.home_pull_down);
                    }
                    mPresenter.getParkList(queryData);
                }

                @Override
                public void disMiss() {
                    imgDistance.setPivotX(imgSort.getWidth() / 2);
                    imgDistance.setPivotY(imgSort.getHeight() / 2);
                    imgDistance.setRotation(0);
                }
            });
        }
        popupDistance.show(tvDistance);
    }

    /**
     * popupScreen exists only after getScreen or getParkType has answered; before that the button
     * does nothing.
     */
    private void showScreen() {
        if (popupScreen != null) {
            popupScreen.show(llBottom);
        }
    }

    /**
     * Adds one park marker showing the park's free count, binds its RecordsBean so taps and getBig
     * can read it, and records it in markerList under the park id.
     */
    private void moreMarker(ParkBean.DataBean.RecordsBean recordsBean) {
        View inflate = View.inflate(getActivity(), R.layout.map_marker, null);
        RelativeLayout ll = inflate.findViewById(R.id.rl_marker_bg);
        ll.setBackground(getResources().getDrawable(R.mipmap.vip_marker_bg));
        TextView tv = inflate.findViewById(R.id.tv_park_number);
        tv.setText(recordsBean.getLeisurePark() + "");
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "YouSheBiaoTiHei-2.ttf");
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(inflate);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 1);// 设置锚点
        markerOptions.icon(icon);
        markerOptions.position(new LatLng(recordsBean.getLat(), recordsBean.getLng()));
        Marker marker = aMap.addMarker(markerOptions);
        marker.setClickable(true);
        marker.setObject(recordsBean); //将停车场数据和 marker 绑定起来
        markerList.put(recordsBean.getId(), marker);
        aMap.addOnMarkerClickListener(onMarkerClickListener);
    }

    //找不到对应的停车场时返回 0
    private int getIndex(String parkId) {
        // Linear scan over the adapter's data; the first card with an equal id wins, and
        // TextUtils.equals treats two null ids as equal.
        int result = -1;
        for (int i = 0; i < homeParkAdapter.getmData().size(); i++) {
            if (TextUtils.equals(homeParkAdapter.getmData().get(i).getId(), parkId)) {
                result = i;
                break;
            }
        }
        return result != -1 ? result : 0;
    }

    private void checkPermissions() {
        // PermissionX asks for fine and coarse location, explains a denial with a dialog and, when
        // the user has denied for good, offers the settings screen. Only full consent starts
        // showCurrentLocation; otherwise a toast appears and currentLat stays null.
        PermissionX.init(this)//this为处于fragment中。
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        // 原因的提示
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        // 弹框
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");

                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            showCurrentLocation();
                        } else {
                            Toast.makeText(getActivity(), "您拒绝了定位权限，APP功能可能会受影响。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 显示当前位置
     * 初始化定位，只在前台运行
     */
    private void showCurrentLocation() {
        //初始化定位蓝点样式类
        final MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // The location dot refreshes every 2000 ms.
        myLocationStyle.interval(2000);
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.parseColor("#00ffffff"));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"));
        // The fully transparent stroke and fill hide the accuracy circle; the dot itself is drawn
        // from the current_location layout.
        LayoutInflater flater = LayoutInflater.from(getActivity());
        View view = flater.inflate(R.layout.current_location, null, false);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        myLocationStyle.myLocationIcon(bitmapDescriptor);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //设置隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // If the client cannot be created, location stays off, currentLat stays null and no list
        // is loaded from a fix.
        try {
            //初始化定位对象
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Each fix updates city name and code and resets the list query to page 1, up to
                // 200 results and sort 0, with the radius from the current scale, centred on and
                // measured from the fix; filter keys are kept.
                if (null != amapLocation) {
                    cityCode = amapLocation.getCityCode();
                    cityName = amapLocation.getCity();
                    tvChooseCity.setText(cityName);
                    distance = Math.round(aMap.getScalePerPixel() * (mMapView.getWidth() - 180));
                    queryData.put("currentPage", 1);
                    queryData.put("lat", amapLocation.getLatitude());
                    queryData.put("lng", amapLocation.getLongitude());
                    queryData.put("myLat", amapLocation.getLatitude());
                    queryData.put("myLng", amapLocation.getLongitude());
                    queryData.put("pageSize", 200);
                    queryData.put("sortType", 0);
                    queryData.put("distance", distance);
                    mPresenter.getParkList(queryData);
                    // A second request sends the fix coordinates to getOtherCityId.
                    Map<String, Object> queryB = new LinkedHashMap<>();
                    queryB.put("apikey", "YOUR_API_KEY");
                    queryB.put("lon", amapLocation.getLongitude());
                    queryB.put("lat", amapLocation.getLatitude());
                    mPresenter.getOtherCityId(queryB);

                    // The fix is also saved in SpUtil as strings under lat and lng.
                    SpUtil.putString("lat", amapLocation.getLatitude() + "");
                    SpUtil.putString("lng", amapLocation.getLongitude() + "");
                    // Setting currentLat enables route planning, the list dialog and navigation to
                    // a park.
                    currentLat = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                            (new LatLng(currentLat.latitude, currentLat.longitude), 13));
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        AMapLocationClientOption option = new AMapLocationClientOption();
        //定位场景设为出行
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        // The client first starts with the transport-purpose option; the high-accuracy single-fix
        // option below then replaces it and starts the client again.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @OnClick({R.id.ll_location, R.id.edit_search, R.id.ll_sort, R.id.ll_distance, R.id.ll_screen, R.id.tv_choose_city, R.id.rb_vip, R.id.rb_reserve, R.id.ll_list,R.id.ll_in_order})
    public void Click(View view) {
        if (TextUtils.isEmpty(SpUtil.getString("token",""))) {
            if (Utils.isHasSimCard(getActivity())&&SpUtil.getBoolean("isSuccess",false)) {
                EcheApp.getInstance().getLoginToken(5000);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            return;
        }
        switch (view.getId()) {
            case R.id.ll_location:
                // Recentres on the user: queryData is cleared, dropping the filters, distance and
                // isVip, then refilled with page 1, 20 results and sort 0. No request is sent
                // here; a reload only follows from onCameraChangeFinish if mapType is 5 and the
                // camera ends more than 1000 m from its previous stop.
                if (currentLat != null) {
                    queryData.clear();
                    if (!TextUtils.isEmpty(cityName)) {
                        tvChooseCity.setText(cityName);
                    }
                    queryData.put("currentPage", 1);
                    queryData.put("lat", aMap.getCameraPosition().target.latitude);
                    queryData.put("lng", aMap.getCameraPosition().target.longitude);
                    queryData.put("myLat", currentLat.latitude);
                    queryData.put("myLng", currentLat.longitude);
                    queryData.put("pageSize", 20);
                    queryData.put("sortType", 0);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                            (new LatLng(currentLat.latitude, currentLat.longitude), 13));
                }
                break;
            case R.id.edit_search:
                // The search screen gets the city code of the last fix, empty before one; its
                // answer returns to the launcher registered in initView.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("cityCode", cityCode);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.ll_sort:
                // The arrow flips to 180 while the popup is open; the popup's dismiss callback
                // turns it back.
                imgSort.setPivotX(imgSort.getWidth() / 2);
                imgSort.setPivotY(imgSort.getHeight() / 2);
                imgSort.setRotation(180);
                showSort();
                break;
            case R.id.ll_distance:
                showDistance();
                // The arrow only flips when the popup actually opened.
                if (popupDistance.isShowing()) {
                    imgDistance.setPivotX(imgDistance.getWidth() / 2);
                    imgDistance.setPivotY(imgDistance.getHeight() / 2);
                    imgDistance.setRotation(180);
                }
                break;
            case R.id.ll_screen:
                showScreen();
                if (popupScreen != null && popupScreen.isShowing()) {
                    imgScreen.setPivotX(imgScreen.getWidth() / 2);
                    imgScreen.setPivotY(imgScreen.getHeight() / 2);
                    imgScreen.setRotation(180);
                }
                break;
            case R.id.ll_list:
                // The list dialog needs a fix for its distances and is built by the last
                // successful list load.
                if (currentLat == null) break;
                bottomSheetDialog.show();
                bottomSheetDialog.setData(homeParkAdapter.getmData(), currentLat.latitude, currentLat.longitude);
                break;
            case R.id.rb_vip:
                // The checkbox state after the tap is sent as a boolean, so unchecking sends false
                // rather than dropping the key.
                queryData.put("isVip", rbVip.isChecked());
                mPresenter.getParkList(queryData);
                break;
            case R.id.rb_reserve:
                queryData.put("isLeisure", rbReserve.isChecked());
                mPresenter.getParkList(queryData);
                break;
            case R.id.tv_choose_city:
                Intent intent2 = new Intent(getActivity(), ChooseCityActivity.class);
                // Without a fix, the map centre is sent as the current city's coordinates. This
                // screen starts with no result launcher; onEvent handles a city bean posted on
                // EventBus.
                LatLng here = currentLat != null ? currentLat : aMap.getCameraPosition().target;
                intent2.putExtra("currentCity", new CityBean.DataBean.ChildrenBean(cityName,""+here.latitude,""+here.longitude));
                startActivity(intent2);
                break;
            case R.id.ll_in_order:
                Intent intent1;
                // Status 0 or 1 opens OrderDetailReserveActivity, any other status opens
                // OrderDetailActivity; this view is visible only after getInOrder stored an order
                // with a title.
                if (inOrder.getData().getStatus()==0||inOrder.getData().getStatus()==1){
                    intent1=new Intent(getActivity(), OrderDetailReserveActivity.class);
                }else {
                     intent1 = new Intent(getActivity(), OrderDetailActivity.class);
                }
                intent1.putExtra("orderId",inOrder.getData().getOrderId());
                startActivity(intent1);
                break;
        }
    }
    //路径规划
    private void playRoute(LatLng endLatLng) {
        try {
            // Always plans from the current fix; without one nothing is planned.
            if (currentLat == null) {
                dismissDialog("");
                return;
            }
            // Each call creates a new RouteSearch with this fragment as listener, so the answer
            // arrives asynchronously in onDriveRouteSearched, which draws the line and closes the
            // loading dialog.
            LatLonPoint startPoint = new LatLonPoint(currentLat.latitude, currentLat.longitude);
            LatLonPoint endPoint = new LatLonPoint(endLatLng.latitude, endLatLng.longitude);
            routeSearch = new RouteSearch(getActivity());
            routeSearch.setRouteSearchListener(this);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, null, null, "");
            //异步路径规划
            routeSearch.calculateDriveRouteAsyn(query);
        } catch (AMapException e) {
            // Failure to create the search closes the loading dialog so it does not stay open.
            e.printStackTrace();
            dismissDialog("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityBean.DataBean.ChildrenBean bean) {
        // Runs on the main thread for a city bean posted on EventBus. mapType 2 keeps the camera
        // move from reloading, and the request below is centred on the city. Its coordinates are
        // strings, parsed for the camera but stored in queryData as strings; myLat and myLng keep
        // the user position.
        mapType = 2;
        tvChooseCity.setText(bean.getName());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                (new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon())), 13));
        queryData.put("lat", bean.getLat());
        queryData.put("lng", bean.getLon());
        mPresenter.getParkList(queryData);

    }
    /**
     * 管理地图中周期渲染、耗电等生命周期的管理
     */
    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's resume and pause calls to resume and pause its rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with initView, clearing handler stops the pending order poll, and
        // the location client and map view then release their resources.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected MapP createPresenter() {
        return new MapP();
    }

    @Override
    public void showDialog() {
        // MapV's loading-dialog hooks map onto the base fragment's own dialog methods.
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String s) {
        disMissDialog(s);
    }

    //回调规划线路方案
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // A failed or empty result only closes the loading dialog, leaving any earlier route line
        // in place.
        if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
            dismissDialog("");
            return;
        }
        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
            if (driveRouteResult.getPaths().size() > 0) {
                // Only the first proposed path is drawn, converted point by point from LatLonPoint
                // to map LatLng.
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                List<LatLng> data = new ArrayList<>();
                for (int j = 0; j < drivePath.getPolyline().size(); j++) {
                    data.add(new LatLng(drivePath.getPolyline().get(j).getLatitude(), drivePath.getPolyline().get(j).getLongitude()));
                }
                // The previous line is removed first, so at most one route line drawn here exists
                // at a time.
                if (lastLine != null) {
                    lastLine.remove();
                }
                // The bounds cover only the first and last points, so the camera frames the start
                // and the park; parts of a route that bends outside that box can fall off screen.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(data.get(0));
                builder.include(data.get(data.size() - 1));
                lastLine = aMap.addPolyline(new PolylineOptions().
                        addAll(data).width(20).color(Color.argb(255, 239, 255, 69)).setUseTexture(true));
                dismissDialog("");
                // The camera fits those bounds with fixed pixel padding on each side.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 200, 300, 200, 800));
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    //获取列表数据
    @Override
    public void getParkList(ParkBean parkBean) {
        // Only code 200 changes anything; any other code leaves markers, cards and dialog as they
        // were.
        if (parkBean.getCode() == 200) {
            createDialog(); // 底部列表
            // All park markers are removed from the map before new ones are added; the search
            // marker and the route line are not in markerList and stay.
            for (String key : markerList.keySet()) {
                markerList.get(key).remove();
            }
            markerList.clear();
            if (parkBean.getData().getRecords().size() == 0) {
                // With no records the cards are hidden and no markers are added.
                rvParkList.setVisibility(View.GONE);
            } else {
                rvParkList.setVisibility(View.VISIBLE);
                homeParkAdapter.setmData(parkBean.getData().getRecords());//item
                // run() is called directly, so the loop runs on the current thread and every
                // marker exists before the camera move below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //多个marker点
                        for (int i = 0; i < parkBean.getData().getRecords().size(); i++) {
                            moreMarker(parkBean.getData().getRecords().get(i));
                        }
                    }
                }).run();
                if (parkBean.getData().getRecords().size() > 0) {
                    // Loads started by a fix, a pan or a search or city choice keep the camera
                    // where it is; after a marker tap or swipe, including a filter change that
                    // follows one, the camera pans to the first record.
                    if (mapType != 5 && mapType != 2)
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                                (new LatLng(parkBean.getData().getRecords().get(0).getLat(), parkBean.getData().getRecords().get(0).getLng()), 13));
                }
            }
        }
    }

    //检测版本 检测优惠券
    @Override
    public void getAppVersion(AppVersionBean appVersionBean) {
        // The update dialog appears only for code 200 when compareVersion returns 1 for the server
        // version against the installed version name; coupons are requested only from that
        // dialog's close callback.
        if (appVersionBean.getCode() == 200&&Utils.compareVersion(appVersionBean.getData().getVersion(), Utils.getAppVersionName(getActivity()))==1){
            AppUpdateDialog appUpdateDialog = new AppUpdateDialog(getActivity(), appVersionBean.getData().getChangeLog(), appVersionBean.getData().getDownloadUrl(), new AppUpdateDialog.Click() {
                @Override
                public void closeDialog() {
                    mPresenter.getCoupon();
                }
            });
            appUpdateDialog.show();
        }
    }

    @Override
    public void getCoupon(HomeCouponBean homeCouponBean) {
        if (homeCouponBean.getCode() == 200) {
            // A non-empty coupon list opens CouponDialog, whose claim-all action calls
            // getAllCoupon.
            if (homeCouponBean.getData().size() > 0) {
                CouponDialog couponDialog = new CouponDialog(getActivity(), homeCouponBean.getData(), new CouponDialog.Click() {
                    @Override
                    public void getAllCoupon() {
                        mPresenter.getAllCoupon();
                    }
                });
                couponDialog.show();
            }
        }
    }

    @Override
    public void getAllCoupon(ResponseBody responseBody) {
        try {
            // The raw body is parsed as JSON: code 200 shows the success toast, any other code
            // stays silent, and unparseable JSON is only logged.
            if (new JSONObject(Utils.getResponseBody(responseBody)).getInt("code") == 200) {
                ToastUtil.showShortToastUnder("领取成功！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //筛选
    @Override
    public void getScreen(ScreenBean screenBean) {
        // getScreen and getParkType may answer in either order, so each creates popupScreen if
        // missing, with identical callbacks, and then fills its own part: setScreen here and
        // setPark there.
        if (screenBean.getCode() == 200) {
            if (popupScreen == null) {
                popupScreen = new HomeScreenDialog(getActivity(), new HomeScreenDialog.PopupClick() {
                    @Override
                    public void click_reset(String key) {
                        // Reset turns the screen label and arrow back to their plain look, drops
                        // both tags and types, and reloads.
                        tvScreen.setTextColor(getResources().getColor(R.color.white_50));
                        imgScreen.setImageResource(R.mipmap.home_pull_down);
                        imgScreen.setPivotX(imgSort.getWidth() / 2);
                        imgScreen.setPivotY(imgSort.getHeight() / 2);
                        imgScreen.setRotation(0);
                        queryData.remove("types");
                        queryData.remove("tags");
                        mPresenter.getParkList(queryData);
                    }

                    @Override
                    public void click_confirm(String key, String floor) {
                        imgScreen.setImageResource(R.mipmap.home_pull_down_true);
                        tvScreen.setTextColor(getResources().getColor(R.color.c_EFFF45));
                        imgScreen.setPivotX(imgSort.getWidth() / 2);
                        imgScreen.setPivotY(imgSort.getHeight() / 2);
                        imgScreen.setRotation(0);
                        // An empty selection removes tags or types, so an earlier choice is not
                        // kept; a non-empty one replaces it.
                        if (TextUtils.isEmpty(key)) queryData.remove("tags");
                        else queryData.put("tags", key);
                        if (TextUtils.isEmpty(floor)) queryData.remove("types");
                        else queryData.put("types", floor);
                        mPresenter.getParkList(queryData);
                    }
                });
            }
            popupScreen.setScreen(screenBean.getData());
        }
    }

    @Override
    public void getParkType(ScreenBean parkTypeBean) {
        // Same lazy creation as in getScreen; this response fills the park type part through
        // setPark.
        if (popupScreen == null) {
            popupScreen = new HomeScreenDialog(getActivity(), new HomeScreenDialog.PopupClick() {
                @Override
                public void click_reset(String key) {
                    tvScreen.setTextColor(getResources().getColor(R.color.white_50));
                    imgScreen.setImageResource(R.mipmap.home_pull_down);
                    imgScreen.setPivotX(imgSort.getWidth() / 2);
                    imgScreen.setPivotY(imgSort.getHeight() / 2);
                    imgScreen.setRotation(0);
                    queryData.remove("types");
                    queryData.remove("tags");
                    mPresenter.getParkList(queryData);

                }

                @Override
                public void click_confirm(String key, String floor) {
                    imgScreen.setImageResource(R.mipmap.home_pull_down_true);
                    tvScreen.setTextColor(getResources().getColor(R.color.c_EFFF45));
                    imgScreen.setPivotX(imgSort.getWidth() / 2);
                    imgScreen.setPivotY(imgSort.getHeight() / 2);
                    imgScreen.setRotation(0);
                    if (TextUtils.isEmpty(key)) queryData.remove("tags");
                    else queryData.put("tags", key);
                    if (TextUtils.isEmpty(floor)) queryData.remove("types");
                    else queryData.put("types", floor);
                    mPresenter.getParkList(queryData);

                }
            });
        }
        popupScreen.setPark(parkTypeBean.getData());
    }

    //隐藏fragment 回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the order poll by clearing handler; showing again with a token creates a
        // new handler and polls after 20 s, while without a token the order banner is hidden.
        if (hidden){
            if (handler!=null){
                handler.removeCallbacksAndMessages(null);
                handler=null;
            }
        }else {
            if (!SpUtil.getString("token","").equals("")){
                handler=new Handler();
                if (mPresenter!=null&&!SpUtil.getString("token","").equals("")){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.getOrder();
                        }
                    },20000);
                }
            }else {
                llInOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getInOrder(InOrderBean inOrderBean) {
        // A 200 response is kept for the banner tap. A non-empty park title shows the banner with
        // its status text and schedules the next getOrder in 20 s, so polling continues while an
        // order exists and handler is set; an empty title hides the banner and ends the loop.
        if (inOrderBean.getCode()==200){
            this.inOrder=inOrderBean;
            if (!TextUtils.isEmpty(inOrderBean.getData().getParkTitle())){
                llInOrder.setVisibility(View.VISIBLE);
                tvParkTitle.setText(inOrderBean.getData().getParkTitle());
                tvOrderStatus.setText(Utils.getOrderStatus(inOrderBean.getData().getStatus()));
                if (handler!=null){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.getOrder();
                        }
                    },20000);
                }
            }else {
                llInOrder.setVisibility(View.GONE);
            }
        }
    }
}
