/*
 * Lets a user apply to manage a car park: a form with four photo slots, fields prefilled from the
 * user's profile, and a map whose centre gives the park's location. The location starts from a
 * one-off device fix once location permission is granted. It then follows the map centre whenever
 * the camera stops moving, and each stop reverse-geocodes the centre into the address label. On
 * submit, the fields are validated and each picked photo is uploaded on its own. Each upload
 * response fills one slot of the `images` array, and the application is sent only when every slot
 * holds a returned path.
 */
package com.selsano.park.ui.activity.my.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.UpLoadFileBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.activity.home.SearchActivity;
import com.selsano.park.utils.GlideEngine;
import com.selsano.park.utils.ImageCompressEngine;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.widget.MapContainer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own reverse-geocode listener, so address results come back through
 * `onRegeocodeSearched`; the presenter and view types are the empty placeholders from the base
 * classes.
 */
public class ApplyManageActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView, GeocodeSearch.OnGeocodeSearchListener {
    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Built in `showCurrentLocation`; it copies city, province, district and coordinates from each
     * fix into the fields used by search and submission.
     */
    public AMapLocationListener mLocationListener;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.map_par)
    MapContainer mapContainer;
    @BindView(R.id.img_add1)
    ImageView imgAdd1;
    @BindView(R.id.img_add2)
    ImageView imgAdd2;
    @BindView(R.id.img_add3)
    ImageView imgAdd3;
    @BindView(R.id.img_add4)
    ImageView imgAdd4;
    @BindView(R.id.edit_park_name)
    EditText editParkName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_id)
    EditText editId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.par)
    ScrollView scrollView;


    //地图对象
    private AMap aMap;
    /**
     * Stays null if the `GeocodeSearch` constructor throws, because `initView` only prints the
     * exception.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Holds the park location that gets submitted. It is set by the first location fix or the
     * first camera stop, then updated in place on every later camera stop, so it always ends up as
     * the last map centre.
     */
    private LatLonPoint location;
    private MarkerOptions markerOptions;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * One slot per photo picker, filled with the server path returned by each successful upload;
     * submission waits until all four are non-empty.
     */
    private String[] images = new String[4];
    /**
     * Local file or content paths of picked photos, shared with `MyResultCallback`, which stores
     * each pick at its slot index; `checkValue` uploads each entry.
     */
    private List<String> uploadImg = new ArrayList<>();
    /**
     * These four stay empty strings until a location fix arrives; they are sent to the search
     * screen and in the submission map.
     */
    private String cityCode = "";
    private String cityName = "";
    private String provinceName = "";
    private String areaName = "";

    @Override
    protected int createLayout() {
        return R.layout.activity_apply_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("申请管理员");
        // AMap's `MapView` needs its host's lifecycle forwarded (`onCreate` here, then `onResume`,
        // `onPause` and `onDestroy` below), and `getMap` is called after `onCreate`.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NIGHT);
        aMap.showIndoorMap(true);
        // Applies a custom style on top of the night map type, using the file paths
        // `Utils.copyAssetGetFilePath` returns for the two style asset files.
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Utils.copyAssetGetFilePath(this, "style.data"))
                .setStyleExtraPath(Utils.copyAssetGetFilePath(this, "style_extra.data"));
        aMap.setCustomMapStyle(customMapStyleOptions);
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mapContainer.setScrollView(scrollView);
        // Result launchers must be registered before the activity reaches STARTED, so this is done
        // during setup rather than in the click handler.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null && (location != null || (result.getData().hasExtra("lat") && result.getData().hasExtra("lng")))) {
                            // Falls back to the current `location` when an extra is missing; the
                            // coordinates returned by `SearchActivity` are only used to move the
                            // camera.
                            double lat = result.getData().hasExtra("lat") ? result.getData().getDoubleExtra("lat", 0) : location.getLatitude();
                            double lng = result.getData().hasExtra("lng") ? result.getData().getDoubleExtra("lng", 0) : location.getLongitude();
                            // Moving the camera is enough to change the submitted location,
                            // because the camera listener copies the new centre into `location`
                            // and geocodes it.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
                        }
                    }
                });
        // Location work starts only from the permission result, and the profile request runs in
        // parallel with it.
        checkPermissions();
        getAli();
    }

    @OnClick({R.id.edit_search, R.id.img_back, R.id.tv_commit, R.id.img_add1, R.id.img_add2, R.id.img_add3, R.id.img_add4})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                // Passes the current city so the search can be scoped; both values are empty
                // before the first location fix.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.tv_commit:
                checkValue();
                break;
            case R.id.img_add1:
                showPicture(imgAdd1, 0);
                break;
            case R.id.img_add2:
                showPicture(imgAdd2, 1);
                break;
            case R.id.img_add3:
                showPicture(imgAdd3, 2);
                break;
            case R.id.img_add4:
                showPicture(imgAdd4, 3);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    //检查值
    private void checkValue() {
        if (TextUtils.isEmpty(editParkName.getText().toString())) {
            ToastUtil.showShortToastUnder("请输入停车场名称");
            return;
        }
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtil.showShortToastUnder("请输入管理员姓名");
            return;
        }
        if (TextUtils.isEmpty(editId.getText().toString())) {
            ToastUtil.showShortToastUnder("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtil.showShortToastUnder("请输入联系手机号");
            return;
        }
        if (uploadImg.size() < images.length || uploadImg.contains(null)) {
            ToastUtil.showShortToastUnder("请添加停车场图片");
            return;
        }
        if (location == null){
            ToastUtil.showShortToastUnder("请选择停车场地址");
            return;
        }
        Arrays.fill(images, null);
        for (int i = 0; i < uploadImg.size(); i++) {
            File file = new File(uploadImg.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
            // Each photo goes in a multipart part named "file" under its own file name; "other" is
            // passed to the upload call as its second argument.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            uploadImage(part, "other", i);
        }
    }

    //提交申请管理员
    private void commitParkManage(Map<String, Object> map) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).commitParkManage(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onNext(NoDataBean data) {
                ToastUtil.showShortToastUnder(data.getMessage());
                if (data.getCode() == 200) {
                    Intent intent = new Intent(ApplyManageActivity.this, ApplyResultActivity.class);
                    intent.putExtra("name", editName.getText().toString());
                    intent.putExtra("parkName", editParkName.getText().toString());
                    startActivity(intent);
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //获取用户信息
    public void getAli() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).getUserInfo(SpUtil.getString("token", ""))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean data) {
                editName.setText(data.getData().getIdentityName());
                editPhone.setText(data.getData().getMobile());
                editId.setText(data.getData().getIdentityCardNo());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //上传图片
    private void uploadImage(MultipartBody.Part part, String fileName, int index) {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class).uploadImg(part, fileName)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<UpLoadFileBean>() {
            @Override
            public void onNext(UpLoadFileBean data) {
                if (data.getCode() == 200) {
                    images[index] = data.getData().getAbsolutePath();
                }
                boolean flag = true;
                // Any null or empty slot blocks submission, so every one of the four pickers must
                // have produced a successful upload.
                for (int i = 0; i < images.length; i++) {
                    if (images[i] == null || TextUtils.isEmpty(images[i])) {
                        flag = false;
                    }
                }
                if (flag) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("parkName", editParkName.getText().toString());
                    map.put("name", editName.getText().toString());
                    map.put("idCard", editId.getText().toString());
                    map.put("mobile", editPhone.getText().toString());
                    // Puts the array itself into the map, not a joined string.
                    map.put("parkImages", images);
                    map.put("area", areaName);
                    map.put("province", provinceName);
                    map.put("city", cityName);
                    // Keeps the text up to six digits after the decimal point by truncating, not
                    // rounding: 31.23041678 becomes "31.230416".
                    map.put("lat", truncateCoordinate(location.getLatitude()));
                    map.put("lng", truncateCoordinate(location.getLongitude()));
                    commitParkManage(map);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private static String truncateCoordinate(double value) {
        String text = value + "";
        return text.substring(0, Math.min(text.length(), text.indexOf(".") + 7));
    }

    //显示图片界面
    private void showPicture(ImageView view, int index) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .isPreviewImage(true)
                .forResult(new MyResultCallback(view, this, index, uploadImg));
    }

    // 回调返回的数据
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private ImageView img;
        private Context context;
        private int index;
        private List<String> imageList;

        public MyResultCallback(ImageView img, Context context, int index, List<String> imageList) {
            this.img = img;
            this.context = context;
            this.index = index;
            this.imageList = imageList;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // An empty or null result, or a media item without a path, changes nothing.
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                if (media != null && !TextUtils.isEmpty(media.getPath())) {
                    String availablePath;
                    // Picks the final file: a crop not followed by compression uses the cut path,
                    // any compressed result uses the compressed path, and otherwise the original
                    // path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        availablePath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        availablePath = media.getCompressPath();
                    } else {
                        // 原图
                        availablePath = media.getPath();
                    }

                    // 图片可用path
                    boolean isContentUri = PictureMimeType.isContent(availablePath) && !media.isCut() && !media.isCompressed();
                    // Only an untouched original can still be a content URI, because cut and
                    // compressed outputs are plain paths; a URI is parsed back to its string form.
                    String imagePath;
                    if (isContentUri) {
                        imagePath = Uri.parse(availablePath).toString();
                    } else {
                        imagePath = availablePath;
                    }
                    // Stores at the slot index, padding earlier slots with null, so a repeated
                    // pick replaces that slot's entry.
                    while (imageList.size() <= index) {
                        imageList.add(null);
                    }
                    imageList.set(index, imagePath);
                    // Glide receives a `Uri` for content URIs and a plain path otherwise, and
                    // shows it center-cropped in the tapped slot.
                    Glide.with(context).load(isContentUri ? Uri.parse(availablePath) : availablePath).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
                }
            }
        }

        @Override
        public void onCancel() {
        }
    }

    //检查定位权限
    private void checkPermissions() {
        // Asks for fine and coarse location together. Denials first get an explanation dialog, and
        // permanent denials get a dialog that points to app settings.
        PermissionX.init(this)
                .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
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
                // The device fix is only fetched when both permissions are granted; otherwise the
                // map stays where it is and the location comes from search or from panning.
                if (allGranted) {
                    showCurrentLocation();
                } else {
                    ToastUtil.showShortToastUnder("您拒绝了定位权限，APP功能可能会受影响。");
                }
            }
        });
    }

    //显示当前位置
    private void showCurrentLocation() {
        // Style for the built-in location layer, which is then disabled; the fix used here comes
        // from the separate `AMapLocationClient` below.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);// 定位一次，且将视角移动到地图中心点。
        myLocationStyle.strokeColor(Color.parseColor("#00ffffff"));// 设置定位蓝点精度圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.parseColor("#00ffffff"));// 设置定位蓝点精度圈的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        try {
            // If construction fails the client stays null, and the calls below that do not check
            // for null will throw.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //定位回调
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Each fix overwrites the city fields and `location`, then zooms to 17 on that
                // point; the camera listener then geocodes the same point.
                if (amapLocation != null) {
                    cityCode = amapLocation.getCityCode();
                    cityName = amapLocation.getCity();
                    provinceName = amapLocation.getProvince();
                    areaName = amapLocation.getDistrict();
                    location = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 17));

                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // A second options object that carries only the transport purpose. It is applied and the
        // client is restarted with it before the main options are set and the client is started
        // again.
        AMapLocationClientOption mLocationOption1 = new AMapLocationClientOption();
        mLocationOption1.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption1);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Results of the reverse-geocode queries started below arrive in `onRegeocodeSearched`.
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Shows a placeholder while the map is moving, until the next geocode result
                // replaces it.
                tvAddress.setText("正在获取地理位置");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Creates `location` on the first camera stop if no fix has set it yet; later
                // stops reuse the same object.
                if (location == null) {
                    location = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
                location.setLatitude(cameraPosition.target.latitude);
                location.setLongitude(cameraPosition.target.longitude);
                // Asks for the address within 200 metres of the centre, in AMap coordinates,
                // without blocking the UI thread.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(location, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(regeocodeQuery);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and the location client; both are null-checked because either may
        // never have been created.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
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
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Shows the formatted address for the latest map centre without checking the result code
        // passed in.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }
}
