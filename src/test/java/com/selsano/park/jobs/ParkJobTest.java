/*
 * Robolectric tests walk the car-park jobs through the app's real screens. Each test logs in and
 * opens the main screen, or opens a reservation's order screen directly. It taps views, follows
 * the activities each tap starts, and checks texts, map markers, toasts, dialogs and the records
 * the backend keeps. Taps on a label go through tapOn, which finds the visible TextView showing
 * that text and climbs to its nearest clickable ancestor. Two tests place an order through
 * ParkDetailM first, and the scanner test feeds the capture screen a built NV21 frame.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.model.ParkDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.ui.activity.home.ChooseCityActivity;
import com.selsano.park.ui.activity.home.FaultReportActivity;
import com.selsano.park.ui.activity.home.MapNaviActivity;
import com.selsano.park.ui.activity.home.MoneyRuleActivity;
import com.selsano.park.ui.activity.home.OrderDetailReserveActivity;
import com.selsano.park.ui.activity.home.OtherParkActivity;
import com.selsano.park.ui.activity.home.ParkDetailActivity;
import com.selsano.park.ui.activity.home.RoutePlanActivity;
import com.selsano.park.ui.activity.home.SearchActivity;
import com.selsano.park.ui.activity.home.UploadFaultActivity;
import com.selsano.park.ui.dialog.ParkDialog;
import com.selsano.park.ui.dialog.ShareDialog;
import com.selsano.park.zxing.android.CaptureActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: find car parks, see one (favourite, share), route and navigate to it, report a fault, billing rules, scan. */
public class ParkJobTest extends AppTest {

    /**
     * The location override property and the registered camera info are process-wide. JUnit runs
     * this after every test, even a failing one, so one test's location or camera does not carry
     * into the next.
     */
    @After
    public void resetDevice() {
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        ShadowCamera.clearCameraInfo();
    }

    // ---- find car parks

    @Test
    public void parksNearMeShowOnTheMapAndAsAList() {
        MainActivity main = home();
        // Five markers for the parks around the start location, and the first card is the nearest
        // park with its free spaces and distance.
        assertEquals(5, map(main, R.id.mapView).getMapScreenMarkers().size());
        View card = cards(main).getChildAt(0);
        assertEquals("天安门东停车场", text(card, R.id.tv_park_title));
        assertEquals("42", text(card, R.id.tv_park_number));
        assertEquals("572.0m", text(card, R.id.tv_distance));

        // The list button opens a ParkDialog over the same parks, so its row count matches the
        // marker count and its rows keep the card order.
        tap(main.findViewById(R.id.ll_list));
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof ParkDialog && list.isShowing());
        RecyclerView rows = list.findViewById(R.id.rv_park_list);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("天安门东停车场", text(rows.getChildAt(0), R.id.tv_park_title));
        assertEquals("前门公共停车场", text(rows.getChildAt(1), R.id.tv_park_title));
    }

    @Test
    public void aSearchedPlaceIsMarkedAndParksAreMeasuredFromIt() {
        MainActivity main = home();
        tap(main.findViewById(R.id.edit_search));
        // The request is only peeked, so next can still start the search screen. It is kept
        // because Robolectric does not hand a result back by itself: receiveResult below needs
        // this exact intent to route the search's result to main.
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity search = next(main);
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.edit_search)).setText("王府井");
        // Typing starts the search, and settle lets that work finish before the result rows are
        // read.
        settle();
        RecyclerView results = search.findViewById(R.id.rv_result);
        assertEquals("王府井百货大楼", text(results.getChildAt(0), R.id.tv_title));
        tap(results.getChildAt(0));
        assertTrue(search.isFinishing());
        // The search screen has finished with a result; passing its code and intent to main plays
        // the return to the home screen.
        Shadows.shadowOf(main).receiveResult(asked, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        settle();

        assertEquals("北京市", text(main.getWindow().getDecorView(), R.id.tv_choose_city));
        // the parks are listed around the place, nearest first
        assertEquals("王府井大街停车场", text(cards(main).getChildAt(0), R.id.tv_park_title));
        AMap map = map(main, R.id.mapView);
        // Six markers: the parks around the chosen place plus the place's own marker.
        assertEquals(6, map.getMapScreenMarkers().size());
        // the place's own marker is the flat one
        Marker place = map.getMapScreenMarkers().stream().filter(Marker::isFlat).findFirst().get();
        // Clicking the place's marker starts navigation to it, carrying the place's latitude as
        // the "lat" extra.
        map.clickMarker(place);
        Intent navi = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MapNaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(39.9145, navi.getDoubleExtra("lat", 0), 1e-6);
        // a tap on the map then folds the cards away
        map.clickMap(new LatLng(39.9100, 116.4000));
        assertEquals(View.GONE, cards(main).getVisibility());
    }

    @Test
    public void aChosenCityReloadsTheParksAroundIt() {
        MainActivity main = home();
        tap(main.findViewById(R.id.tv_choose_city));
        Activity cities = next(main);
        assertTrue(cities instanceof ChooseCityActivity);
        ((EditText) cities.findViewById(R.id.edit_search)).setText("上海");
        settle();
        RecyclerView found = cities.findViewById(R.id.rv_search_result);
        assertEquals(View.VISIBLE, found.getVisibility());
        // The city row is tapped by the name it shows, not by position, since the order of search
        // results is not fixed here.
        tapOn(found, "上海市");
        assertTrue(cities.isFinishing());

        assertEquals("上海市", text(main.getWindow().getDecorView(), R.id.tv_choose_city));
        // no park within the search radius of Shanghai: the cards go and the map is empty
        assertEquals(View.GONE, cards(main).getVisibility());
        // With no park in range, the map keeps no marker at all, not even a stale one from
        // Beijing.
        assertEquals(0, map(main, R.id.mapView).getMapScreenMarkers().size());

        // back in a city with parks, the cards come back
        tap(main.findViewById(R.id.tv_choose_city));
        cities = next(main);
        ((EditText) cities.findViewById(R.id.edit_search)).setText("北京");
        settle();
        tapOn(cities.findViewById(R.id.rv_search_result), "北京市");
        assertEquals(View.VISIBLE, cards(main).getVisibility());
    }

    @Test
    public void sortDistanceAndTagsNarrowTheList() {
        // Puts the device in Xidan, so the Xidan park is nearest and leads the cards. resetDevice
        // clears it afterwards.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "39.9110,116.3740");
        MainActivity main = home();
        assertEquals("西单商业区停车场", text(cards(main).getChildAt(0), R.id.tv_park_title));

        tap(main.findViewById(R.id.ll_sort));
        // Choosing the sort option relabels the sort button and reorders the cards, so a different
        // park leads.
        tapOn(popup().getContentView(), "车位最多");
        assertEquals("车位最多", text(main.getWindow().getDecorView(), R.id.tv_sort));
        assertEquals("天安门东停车场", text(cards(main).getChildAt(0), R.id.tv_park_title));

        tap(main.findViewById(R.id.ll_screen));
        View screen = popup().getContentView();
        // Tags in the screen popup only apply on confirm. With the 充电桩 tag, one park is left, and
        // one marker.
        tapOn(screen, "充电桩");
        tapOn(screen, "确定");
        assertEquals("王府井大街停车场", text(cards(main).getChildAt(0), R.id.tv_park_title));
        assertEquals(1, map(main, R.id.mapView).getMapScreenMarkers().size());

        tap(main.findViewById(R.id.ll_distance));
        // The 500米 limit stacks on the tag: the one tagged park is farther than that from Xidan,
        // so nothing remains and the cards hide.
        tapOn(popup().getContentView(), "500米");
        assertEquals("500米", text(main.getWindow().getDecorView(), R.id.tv_distance));
        assertEquals(View.GONE, cards(main).getVisibility());
        assertEquals(0, map(main, R.id.mapView).getMapScreenMarkers().size());

        // reset takes the tag off: the park here is within 500 m
        tap(main.findViewById(R.id.ll_screen));
        // Reset clears the tag but not the distance, so the Xidan park within 500 m comes back as
        // the one marker and first card.
        tapOn(popup().getContentView(), "重置");
        assertEquals(1, map(main, R.id.mapView).getMapScreenMarkers().size());
        assertEquals("西单商业区停车场", text(cards(main).getChildAt(0), R.id.tv_park_title));
    }

    // ---- a car park's details, favourite, share

    @Test
    public void anOwnParkIsShownSavedAsFavouriteAndSharedToWechat() {
        MainActivity main = home();
        tap(cards(main).getChildAt(0));
        Activity detail = next(main);
        assertTrue(detail instanceof ParkDetailActivity);
        assertEquals("天安门东停车场", text(detail.getWindow().getDecorView(), R.id.tv_park_name));
        // The detail screen shows the exclusive carport tab, its free and total counts, and the
        // service-fee label.
        assertEquals("专享车位", text(detail.getWindow().getDecorView(), R.id.rb_left));
        assertEquals("6", text(detail.getWindow().getDecorView(), R.id.tv_two_park_number));
        assertEquals("/20", text(detail.getWindow().getDecorView(), R.id.tv_two_park_all));
        assertEquals("车位服务费  ¥", text(detail.getWindow().getDecorView(), R.id.tv_two_price_tips));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_park_location).startsWith("北京市东城区东长安街1号地下 | "));
        // reserving books the carport type the screen shows
        tap(detail.findViewById(R.id.tv_confirm));
        // The reservation intent carries carportType 2 for the 专享车位 tab shown above; -1 would mean
        // the extra was missing.
        assertEquals(2, Shadows.shadowOf(detail).getNextStartedActivity().getIntExtra("carportType", -1));

        // The favourite must outlive this screen. Opening the same park again from main gives a
        // new detail screen whose checkbox is already checked.
        tap(detail.findViewById(R.id.cb_collect));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        tap(cards(main).getChildAt(0));
        assertTrue(((CheckBox) next(main).findViewById(R.id.cb_collect)).isChecked());

        tap(detail.findViewById(R.id.ll_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        tapOn(share.getWindow().getDecorView(), "微信好友");
        // the request the app hands the WeChat SDK, as the SDK passes it on to the WeChat app
        Intent toWechat = null;
        // The WeChat SDK starts the WeChat app only after some queued work, so this polls the
        // application's started activities up to 50 times. Each getNextStartedActivity call takes
        // one intent off the queue, and intents for other packages are dropped.
        for (int i = 0; i < 50 && toWechat == null; i++) {
            settle();
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && "com.tencent.mm".equals(started.getComponent().getPackageName())) {
                toWechat = started;
            }
        }
        assertNotNull(toWechat);
        // Rebuilds the request from the intent extras. The test then checks that the share went to
        // a chat (session scene) as a web page with a non-empty thumbnail.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWechat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXWebpageObject);
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void aThirdPartyParkOpensItsOwnDetailWithMyPlate() {
        MainActivity main = home();
        tap(main.findViewById(R.id.ll_list));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_park_list);
        // The second row is the park not run by the app, and it opens OtherParkActivity instead of
        // the park detail screen.
        tap(rows.getChildAt(1));
        Activity other = next(main);
        assertTrue(other instanceof OtherParkActivity);
        View screen = other.getWindow().getDecorView();
        assertEquals("前门公共停车场", text(screen, R.id.tv_park_name));
        assertEquals("20", text(screen, R.id.tv_one_park_number));
        assertEquals("每小时6元，夜间每小时2元", text(screen, R.id.tv_one_park_money));
        // The plate shown is the one reserveAtThirdPartyPark books with for the logged-in user.
        assertEquals("京A12345", text(screen, R.id.tv_car_number));
    }

    // ---- route and navigation

    @Test
    public void aRouteIsPlannedToTheParkAndNavigationArrives() {
        MainActivity main = home();
        tap(cards(main).getChildAt(0).findViewById(R.id.ll_go_location));
        Activity plan = next(main);
        assertTrue(plan instanceof RoutePlanActivity);
        View screen = plan.getWindow().getDecorView();
        assertEquals("当前位置", text(screen, R.id.tv_start_address));
        assertEquals("天安门东停车场", text(screen, R.id.tv_end_address));
        // Several route options come back, so the more-routes block shows and each option's
        // distance is given in km.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_more_case).getVisibility());
        for (int id : new int[]{R.id.tv_route_distance1, R.id.tv_route_distance2, R.id.tv_route_distance3}) {
            assertTrue(text(screen, id).endsWith("km"));
        }

        tap(plan.findViewById(R.id.ll_case2));
        tap(plan.findViewById(R.id.btn_start_route));
        Activity navi = next(plan);
        assertTrue(navi instanceof MapNaviActivity);
        // Moves the main looper's clock on five minutes so the navigation runs to arrival, then
        // shows its end toast and finishes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("导航结束", ShadowToast.getTextOfLatestToast());
        assertTrue(navi.isFinishing());
    }

    // ---- fault report and billing rules, from a reservation

    @Test
    public void aFaultyCarportIsReportedFromTheReservation() {
        login(DEMO);
        // Opens the order screen straight from a freshly booked order id, without going through
        // the park screens.
        Activity order = open(OrderDetailReserveActivity.class, new Intent().putExtra("orderId", reserveAtThirdPartyPark()));
        tap(order.findViewById(R.id.ll_fault_upload));
        Activity kinds = next(order);
        assertTrue(kinds instanceof FaultReportActivity);
        tapOn(kinds.findViewById(R.id.rv_list), "地锁故障");
        Activity upload = next(kinds);
        assertTrue(upload instanceof UploadFaultActivity);
        assertEquals("地锁故障", text(upload.getWindow().getDecorView(), R.id.tv_title));

        EditText content = upload.findViewById(R.id.edit_content);
        content.setText("地锁坏了");
        tap(upload.findViewById(R.id.tv_commit));
        // "地锁坏了" is 4 characters, under the 10 the screen asks for. The toast shows it is refused,
        // and the empty fault list shows nothing reached the backend.
        assertEquals("请输入10字及以上意见内容。", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.faults().isEmpty());

        // This text is 15 characters, enough to pass the 10-character check.
        content.setText("地锁升不起来，车位入口被挡住了");
        tap(upload.findViewById(R.id.tv_commit));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        List<Map<String, Object>> faults = backend.faults();
        assertEquals(1, faults.size());
        // The fault type is the kind picked on the previous screen, passed through to the upload
        // screen and then to the backend.
        assertEquals("地锁故障", faults.get(0).get("faultType"));
        assertEquals("地锁升不起来，车位入口被挡住了", faults.get(0).get("content"));
        // the reserved space: the first normal space of park 4
        assertEquals("4-0-1", faults.get(0).get("carportId"));
    }

    @Test
    public void billingRulesListEveryPeriodOfThePark() {
        login(DEMO);
        Activity order = open(OrderDetailReserveActivity.class, new Intent().putExtra("orderId", reserveAtThirdPartyPark()));
        tap(order.findViewById(R.id.ll_money_rule));
        Activity rules = next(order);
        assertTrue(rules instanceof MoneyRuleActivity);
        View screen = rules.getWindow().getDecorView();
        assertEquals("计费规则", text(screen, R.id.tv_title));
        assertTrue(text(screen, R.id.tv_time).startsWith("当前时段 "));
        // Each period is a time range, the hourly parking fee and the service fee with the member
        // price. Periods are separated by a blank line, and the day period comes before the night
        // one.
        assertEquals("08:00-21:59\n停车费 6.00元/小时\n服务费 1.00元（会员 0.80元）\n\n"
                + "22:00-07:59\n停车费 3.00元/小时\n服务费 1.00元（会员 0.80元）", text(screen, R.id.tv_content));
    }

    // ---- scan a code

    @Test
    public void theScannerReturnsTheCodeInTheCameraFrame() throws Exception {
        // Robolectric has no cameras by default. Registering a back camera at index 0 lets the
        // capture screen and Camera.open below find one.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity main = home();
        tap(main.findViewById(R.id.img_scan));
        Activity scanner = next(main);
        assertTrue(scanner instanceof CaptureActivity);
        // the preview surface comes up: the screen opens the camera
        SurfaceView preview = scanner.findViewById(com.selsano.zxing.R.id.preview_view);
        SurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
        // A fake surface is never created on its own. Calling each registered callback plays the
        // surface coming up, which is what makes the screen open the camera.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The light switch changes its label to the one that turns it off.
        tap(scanner.findViewById(com.selsano.zxing.R.id.ll_open_light));
        assertEquals("轻触关闭", text(scanner.getWindow().getDecorView(), com.selsano.zxing.R.id.tv_text));

        // one preview frame with a QR code in it, as the camera delivers it
        Camera camera = Camera.open();
        // The frame is built at the preview size the opened camera reports, so its byte length
        // matches what the decoder expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        ((Camera.PreviewCallback) scanner).onPreviewFrame(qrFrame("PARK-0004", size.width, size.height), camera);
        for (int i = 0; i < 20 && !scanner.isFinishing(); i++) {
            settle();
        }
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
        // The decoded text comes back under CaptureActivity.CODED_CONTENT with RESULT_OK, as a
        // caller of the scanner reads it.
        assertEquals("PARK-0004", Shadows.shadowOf(scanner).getResultIntent().getStringExtra(CaptureActivity.CODED_CONTENT));
    }

    // ---- helpers

    /** Logged in, location and camera allowed: the main screen as the app opens it, parks loaded. */
    private MainActivity home() {
        // Location and camera are granted up front so the main screen starts without asking for
        // permissions.
        login(DEMO);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        return open(MainActivity.class, new Intent());
    }

    /** Books a space at park 4 as OtherParkActivity does, and returns the order id. */
    private String reserveAtThirdPartyPark() {
        // The order fields as OtherParkActivity sends them: plate, carport type, park "4", no pay
        // types and source "2".
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("carNo", "京A12345");
        order.put("carportType", 0);
        order.put("parkId", "4");
        order.put("payType", new int[0]);
        order.put("source", "2");
        // A one-element array lets the anonymous callback store the id, since a local it captures
        // must stay effectively final.
        String[] id = new String[1];
        new ParkDetailM().commitOrder(order, new ResultCallBack<CommitParkBean>() {
            @Override
            public void onSuccess(CommitParkBean bean) {
                id[0] = bean.getData().getOrderId();
            }

            @Override
            public void onFail(String error_msg) {
                // A failed commit fails the test right away instead of returning a null id.
                throw new AssertionError(error_msg);
            }
        });
        // The callback only runs once the queued work is done. If it never runs, the returned id
        // is null.
        settle();
        return id[0];
    }

    private static RecyclerView cards(MainActivity main) {
        return main.findViewById(R.id.rv_park_list);
    }

    private static AMap map(Activity activity, int id) {
        return ((MapView) activity.findViewById(id)).getMap();
    }

    private static PopupWindow popup() {
        // The latest popup could be a stale one already dismissed, so it must be showing before
        // its content is used.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps where the text shows, as a finger does: the nearest clickable view that holds it. */
    private static void tapOn(View root, String shown) {
        View view = find(root, shown);
        if (view == null) {
            throw new AssertionError("nothing shows " + shown);
        }
        // Climbs parents until one is clickable. At the window's root the parent is no longer a
        // View, so a label with no clickable ancestor fails instead of looping.
        while (!view.isClickable()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError(shown + " is in nothing that can be tapped");
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String shown) {
        // Subtrees that are not VISIBLE are skipped as a whole, since a finger cannot tap hidden
        // text.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match, so "确定" does not match a longer label that contains it.
        if (view instanceof TextView && shown.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, and the first match wins: of two views with the same
                // text, the one earlier in the tree is tapped.
                View found = find(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An NV21 frame, white, with the QR code of the text in its middle. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 takes 1.5 bytes per pixel: a full-size luminance plane of width*height bytes, then
        // a half-size plane of interleaved chroma. For example, 640x480 gives 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // Centres the 300-pixel code: at 640x480, left is 170 and top is 90. The preview must be
        // at least 300 pixels each way, or the offsets go negative and the writes fall outside the
        // frame.
        int left = (width - 300) / 2, top = (height - 300) / 2;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Dark modules become luminance 0 on the white background. Only the luminance
                // plane is written, and that is the plane the decoder reads.
                if (qr.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
