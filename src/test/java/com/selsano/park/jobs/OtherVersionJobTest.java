/*
 * Robolectric tests for screens that are each opened directly, with the intent, extras or fragment
 * host their launcher would give them: time-slot reservation, check-in and check-out, park
 * suggestions during navigation, charging stations, web and membership purchases, invites,
 * inspection and park-manager forms, operator tools, the charging order tab, WeChat unbinding,
 * plate detail and the guide. Backend state is set up and read through ApiService calls made
 * synchronous with blockingFirst, so a test can seed orders or accounts before a screen opens and
 * check the outcome after. The photo picker's static last-tap time is reset before each test,
 * tapLater waits past its window, and pickPhoto then feeds a file straight into the picker's
 * result listener. Screen text lookups skip RecyclerView subtrees, so a screen's own view wins
 * over a list row with the same id.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.ui.activity.GuidePageActivity;
import com.selsano.park.ui.activity.find.BuyCardActivity;
import com.selsano.park.ui.activity.find.BuyVideoActivity;
import com.selsano.park.ui.activity.find.FindVideoActivity;
import com.selsano.park.ui.activity.find.FindWebViewActivity;
import com.selsano.park.ui.activity.find.InviteFriendActivity;
import com.selsano.park.ui.activity.find.YearCheckActivity;
import com.selsano.park.ui.activity.home.ConfirmReserveActivity;
import com.selsano.park.ui.activity.home.OrderDetailActivity;
import com.selsano.park.ui.activity.home.OrderDetailReserveActivity;
import com.selsano.park.ui.activity.home.PlanNaviActivity;
import com.selsano.park.ui.activity.home.RechargeDetailActivity;
import com.selsano.park.ui.activity.home.RoutePlanActivity;
import com.selsano.park.ui.activity.login.InputUnbindCodeActivity;
import com.selsano.park.ui.activity.my.GetMoneyActivity;
import com.selsano.park.ui.activity.my.MoneySettingActivity;
import com.selsano.park.ui.activity.my.car.MyCarDetailActivity;
import com.selsano.park.ui.activity.my.manage.ApplyManageActivity;
import com.selsano.park.ui.activity.my.manage.ApplyResultActivity;
import com.selsano.park.ui.activity.my.manage.ParkAppealActivity;
import com.selsano.park.ui.activity.my.manage.ParkManageActivity;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.ui.fragment.MyOrderFragment;
import com.selsano.park.ui.fragment.find.FindNewFragment;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.Utils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/** Jobs of the screens from other versions: each started as its host would start it. */
public class OtherVersionJobTest extends AppTest {

    /**
     * The photo picker ignores a tap within 600 ms of its last one and keeps that time in a static, which earlier
     * tests in this JVM leave set (a new app process starts without it).
     */
    @Before
    public void clearPickerTapTime() throws ReflectiveOperationException {
        // Reflection sets the private static lastClickTime to 0, so the first picker tap of a test
        // is never within the 600 ms window.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    private static ApiService api() {
        // Every call goes through the app's own HttpUtils client and a fixed test base URL; the
        // tests block on the returned observables.
        return HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class);
    }

    /** Logs in and keeps the profile as the login screen does (user_info). */
    private void loginWithInfo(String mobile) {
        login(mobile);
        // The profile is fetched with the stored token and saved under user_info in its toString
        // form.
        SpUtil.putString("user_info", api().getUserInfo(SpUtil.getString("token", "")).blockingFirst().getData().toString());
    }

    /** Lays out what changed and returns the row view at the position. */
    private static View row(RecyclerView list, int position) {
        // Idling 50 ms lets pending layout run, so a row that was just scrolled to or just added
        // has a holder; a missing holder fails with the position in the message.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The screen's own text view with the id (list rows may hold views with the same id). */
    private static String text(Activity a, int id) {
        return own(a.getWindow().getDecorView(), id).getText().toString();
    }

    /**
     * Depth-first search that returns the first view with the id, or null; it does not descend
     * into a RecyclerView, so a row view sharing the id is never picked, and the unchecked cast
     * throws on a match that is not a TextView.
     */
    private static TextView own(View v, int id) {
        if (v.getId() == id) return (TextView) v;
        if (!(v instanceof android.view.ViewGroup) || v instanceof RecyclerView) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView t = own(((android.view.ViewGroup) v).getChildAt(i), id);
            if (t != null) return t;
        }
        return null;
    }

    /** Pays in the shown pay dialog with the wallet balance. */
    private static void payFromWallet() {
        Dialog pay = ShadowDialog.getLatestDialog();
        // cb_recharge picks the wallet as the way to pay before tv_buy is tapped; it acts on
        // whichever dialog was shown last.
        tap(pay.findViewById(R.id.cb_recharge));
        tap(pay.findViewById(R.id.tv_buy));
    }

    /** The listener the refresh layout calls when a pull passes its edge: it has no header or footer that a run could drag. */
    private static <T> T kernelListener(SmartRefreshLayout layout, String name, Class<T> type) throws ReflectiveOperationException {
        // The field is looked up on the com.scwang.smart SmartRefreshLayout class and cast to the
        // wanted listener type, so a wrong name throws NoSuchFieldException and a wrong type
        // ClassCastException.
        Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        return type.cast(field.get(layout));
    }

    /** Taps a second after the last tap: the photo picker ignores a tap within 600 ms of its last one. */
    private static void tapLater(View view) {
        // A one-second idle of the main looper puts this tap well past the picker's 600 ms window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(view);
    }

    /** Hands the photo picker a picked image, as the picker does when the user chooses one. */
    private static void pickPhoto(String name) throws IOException {
        // The image is written to the app's cache dir and given as both the media path and its
        // compressed path, so the screen gets an existing file whichever path it reads.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        // The result goes straight to the listener held in the picker's static config, so a tap
        // that opened the picker has to come first in each use.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        settle();
    }

    private static void grant(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The park's detail as the park screen loads it (the reservation screen's host passes it on). */
    private static ParkDetailBean parkDetail(String parkId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", parkId);
        map.put("source", 1);
        // blockingFirst returns the first response synchronously, so the bean can be put into an
        // intent at once.
        return api().getParkDetail(map).blockingFirst();
    }

    /** Signs in a new account whose WeChat identity is bound to the number, as WeChat login and phone binding do. */
    private void loginWithWechat(String mobile) {
        Map<String, Object> wechat = new LinkedHashMap<>();
        // The code is built from the number, so each number gets its own WeChat identity:
        // 13700137001 signs in with wx-13700137001.
        wechat.put("code", "wx-" + mobile);
        Map<String, Object> bind = new LinkedHashMap<>();
        try {
            // The first login has to fail with HttpException; a success throws AssertionError,
            // which the catch does not take since it only catches HttpException.
            api().loginWechat(Utils.chargeQueryMap(wechat)).blockingFirst();
            throw new AssertionError("a new WeChat identity has no phone yet");
        } catch (HttpException e) {
            // 60007: no phone bound yet; the message is the key the bind step sends back
            bind.put("loginKey", new Gson().fromJson(Utils.getResponseBody(e.response().errorBody()), NoDataBean.class).getMessage());
        }
        // A code is requested for the number and read back from the backend, then sent with the
        // number and the key to bind; the token from that reply must be stored before the profile
        // is fetched with it.
        api().getLoginCode(mobile).blockingFirst();
        bind.put("captcha", backend.lastCode(mobile));
        bind.put("mobile", mobile);
        SpUtil.putString("token", api().getBindList(Utils.chargeQueryMap(bind)).blockingFirst().getData().getAccess_token());
        SpUtil.putString("user_info", api().getUserInfo(SpUtil.getString("token", "")).blockingFirst().getData().toString());
    }

    private List<MyCarBean.DataBean> myCars() {
        return api().getMyCar(SpUtil.getString("token", "")).blockingFirst().getData();
    }

    @Test
    public void reserveATimeSlotGetsAQuoteAndPaysTheFeeFromTheWallet() {
        login(DEMO);
        // The park's detail is fetched through the API and passed as parkBean, the way the
        // reservation screen's host hands it over.
        ConfirmReserveActivity reserve = open(ConfirmReserveActivity.class, new Intent().putExtra("parkBean", parkDetail("1")));

        tap(reserve.findViewById(R.id.rl_choose_time));
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.options1)).setCurrentItem(1);
        tap(picker.getContentView().findViewById(R.id.region_item_confirm));
        assertTrue(text(reserve, R.id.tv_time).startsWith("明天") && text(reserve, R.id.tv_time).endsWith("12:00"));
        assertTrue(text(reserve, R.id.tv_reserve_money).startsWith("¥"));

        tap(reserve.findViewById(R.id.rl_choose_car));
        // peek leaves the intent queued so next() can still open the plate chooser; the peeked
        // intent is the one the result is delivered against.
        Intent asked = Shadows.shadowOf(reserve).peekNextStartedActivity();
        Activity cars = next(reserve);
        tap(row((RecyclerView) cars.findViewById(R.id.rv_list), 0));
        tap(cars.findViewById(R.id.rv_add_car));
        // The chooser's picked plate comes back with result code 10001 and its result intent, and
        // the screen then shows the default plate 京A12345.
        Shadows.shadowOf(reserve).receiveResult(asked, 10001, Shadows.shadowOf(cars).getResultIntent());
        assertEquals("京A12345", text(reserve, R.id.tv_car_number));

        tap(reserve.findViewById(R.id.tv_confirm));
        // The first screen's pay dialog is kept while a second reservation screen for the same
        // park is opened and offers its own dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        // reopened before paying, the screen offers to pay the unpaid reservation
        ConfirmReserveActivity again = open(ConfirmReserveActivity.class, new Intent().putExtra("parkBean", parkDetail("1")));
        tap(again.findViewById(R.id.tv_confirm));
        Dialog offered = ShadowDialog.getLatestDialog();
        assertTrue(offered instanceof ChoosePayMoneyDialog && offered.isShowing());
        // Paying with the wallet in the first dialog still succeeds after that, and its success
        // dialog leads to the reserved order with the chosen plate.
        tap(pay.findViewById(R.id.cb_recharge));
        tap(pay.findViewById(R.id.tv_buy));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("天安门东停车场", text(success.findViewById(android.R.id.content), R.id.tv_park_name));
        tap(success.findViewById(R.id.tv_confirm));
        Activity detail = next(reserve);
        assertTrue(detail instanceof OrderDetailReserveActivity);
        assertTrue(text(detail, R.id.tv_car_number).contains("京A12345"));
    }

    @Test
    public void reservedOrderChecksTheCarInAndThenOut() {
        login(DEMO);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("carNo", "京A12345");
        order.put("carportType", 0);
        order.put("parkId", "1");
        order.put("payType", new String[]{"6"});
        // The order is placed straight through the API with the pay type as a string array, then
        // opened by its id.
        String orderId = api().commitOrder(Utils.chargeQueryMap(order)).blockingFirst().getData().getOrderId();

        OrderDetailReserveActivity detail = open(OrderDetailReserveActivity.class, new Intent().putExtra("orderId", orderId));
        // The first check marks the car in; the same button then becomes the exit check.
        tap(detail.findViewById(R.id.tv_check));
        assertEquals("待出场", text(detail, R.id.tv_title));
        assertEquals("出场核销", text(detail, R.id.tv_check));

        // The second check moves on to the plain order detail for the same order id.
        tap(detail.findViewById(R.id.tv_check));
        Activity paid = next(detail);
        assertTrue(paid instanceof OrderDetailActivity);
        assertEquals(orderId, paid.getIntent().getStringExtra("orderId"));
        // the reservation's detail closes, so its polling opens no second detail
        assertTrue(detail.isFinishing());
    }

    @Test
    public void navigationNearTheParkRecommendsParksWithFreeSpaces() throws Exception {
        AMapNavi navi = AMapNavi.getInstance(RuntimeEnvironment.getApplication());
        // A drive route is calculated first, from a point 0.018 degrees north of the park on the
        // same longitude to the park, before the navigation screen is built.
        navi.calculateDriveRoute(Arrays.asList(new NaviLatLng(39.9255, 116.4040)), Arrays.asList(new NaviLatLng(39.9075, 116.4040)), null, 0);
        settle();
        // Built with a controller so the screen can be destroyed at the end; here the coordinates
        // are doubles and the park name is passed too.
        ActivityController<PlanNaviActivity> screen = Robolectric.buildActivity(PlanNaviActivity.class, new Intent().putExtra("parkId", "1")
                .putExtra("source", 1).putExtra("lat", 39.9075).putExtra("lng", 116.4040).putExtra("parkName", "天安门东停车场")).setup();
        PlanNaviActivity nav = screen.get();
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.findViewById(android.R.id.content), R.id.tv_tips).contains("天安门东停车场"));
        // The first suggested park differs from the destination, and its go button has to be laid
        // out with a nonzero size.
        View first = row((RecyclerView) dialog.findViewById(R.id.rv_list), 0);
        String name = text(first, R.id.tv_park_name);
        assertFalse(name.equals("天安门东停车场"));
        View go = first.findViewById(R.id.ll_go_location);
        assertTrue(go.getWidth() > 0 && go.getHeight() > 0);
        // Going there starts route planning with the suggested park's name as endName.
        tap(go);
        Intent route = Shadows.shadowOf(nav).getNextStartedActivity();
        assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(name, route.getStringExtra("endName"));
        screen.destroy();
    }

    @Test
    public void chargingStationShowsItsDetailAndCanBeSaved() {
        login(DEMO);
        RechargeDetailActivity station = open(RechargeDetailActivity.class, new Intent().putExtra("parkNo", "C1"));
        assertEquals("国贸充电站", text(station, R.id.tv_park_name));
        assertEquals("营业时间：00:00-24:00", text(station, R.id.tv_park_time));
        CheckBox collect = station.findViewById(R.id.cb_collect);
        assertFalse(collect.isChecked());

        // Ticking collect saves it in the backend: a freshly opened screen for the same station
        // starts already checked.
        tap(collect);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", collect.getText().toString());
        assertTrue(((CheckBox) open(RechargeDetailActivity.class, new Intent().putExtra("parkNo", "C1")).findViewById(R.id.cb_collect)).isChecked());
    }

    @Test
    public void washCarPageOpensFromFindAndPaysThroughTheBridge() {
        login(DEMO);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // FindNewFragment is added to a bare AppCompatActivity's content view and committed at
        // once, so its views exist before the tap.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindNewFragment()).commitNow();
        settle();
        tap(host.findViewById(R.id.img_wash_car));
        FindWebViewActivity page = (FindWebViewActivity) next(host);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://vip.parking.example/pages/get-wash-car.html", Shadows.shadowOf(web).getLastLoadedUrl());

        // the page's script asks the app to pay for its wash order
        ((FindWebViewActivity.H5Click) Shadows.shadowOf(web).getJavascriptInterface("Android")).getWashCarCoupon("W20240001");
        // The bridge call opens the pay dialog; paying from the wallet shows success and finishes
        // the page.
        settle();
        payFromWallet();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoMembershipIsBoughtFromTheWallet() {
        // loginWithInfo stores the profile, and the buy screen's phone field must show the demo
        // number.
        loginWithInfo(DEMO);
        FindVideoActivity kinds = open(FindVideoActivity.class, new Intent());
        tap(row((RecyclerView) kinds.findViewById(R.id.rv_list), 0));
        BuyVideoActivity buy = (BuyVideoActivity) next(kinds);
        assertEquals(DEMO, ((EditText) buy.findViewById(R.id.edit_phone)).getText().toString());
        RecyclerView products = buy.findViewById(R.id.rv_list);
        // the pay dialog opened for the year card and closed again
        products.scrollToPosition(1);
        // Row 1 is scrolled into view, picked, and its pay dialog closed unpaid; then row 0, the
        // VIP product at 15.00, is picked and paid.
        tap(row(products, 1));
        tap(buy.findViewById(R.id.tv_buy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_close));
        products.scrollToPosition(0);
        View product = row(products, 0);
        assertTrue(text(product, R.id.tv_title).contains("VIP"));
        tap(product);
        assertEquals("15.00", text(buy, R.id.tv_money));

        tap(buy.findViewById(R.id.tv_buy));
        // The dialog's amount must equal the screen's price of 15.00.
        assertEquals("15.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money)).getText().toString());
        payFromWallet();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void fuelCardIsToppedUpFromTheWallet() {
        login(DEMO);
        BuyCardActivity buy = open(BuyCardActivity.class, new Intent());
        ((EditText) buy.findViewById(R.id.edit_card_no)).setText("1000113300012345");
        // With the card number typed, the first amount is picked, which costs 49.00.
        tap(row((RecyclerView) buy.findViewById(R.id.rv_list), 0));
        assertEquals("49.00", text(buy, R.id.tv_money));

        tap(buy.findViewById(R.id.tv_buy));
        payFromWallet();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteScreenShowsMyInvitesAndTheirList() {
        loginWithInfo(DEMO);
        InviteFriendActivity invite = open(InviteFriendActivity.class, new Intent());
        // With one invite the screen shows a count of 1, 200 earned, and the invitee's number
        // masked in the middle.
        assertEquals("1", text(invite, R.id.tv_invite_number));
        assertEquals("200", text(invite, R.id.tv_money));
        assertEquals("139****9000", text(row((RecyclerView) invite.findViewById(R.id.rv_invite_list), 0), R.id.tv_phone));
    }

    @Test
    public void annualInspectionFormBecomesAPaidOrder() throws IOException {
        loginWithInfo(DEMO);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        YearCheckActivity form = open(YearCheckActivity.class, new Intent());
        // Each photo slot opens a choice dialog; its album option is tapped with tapLater and the
        // image handed in, front side first, then back.
        tap(form.findViewById(R.id.img_front));
        tapLater(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        pickPhoto("front.png");
        tap(form.findViewById(R.id.img_unfront));
        tapLater(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        pickPhoto("back.png");

        tap(form.findViewById(R.id.rl_choose_address));
        // Confirming the region dialog untouched takes its first entries, shown joined by slashes.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.region_item_confirm));
        assertEquals("北京市/北京市/东城区", text(form, R.id.tv_address));
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_address_detail)).setText("东长安街1号");

        tap(form.findViewById(R.id.tv_buy));
        payFromWallet();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    // 50: apply to manage a park
    @Test
    public void parkManagerApplicationIsSentWithFourPhotos() throws IOException {
        login(DEMO);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ApplyManageActivity apply = open(ApplyManageActivity.class, new Intent());
        assertEquals(DEMO, ((EditText) apply.findViewById(R.id.edit_phone)).getText().toString());
        int[] slots = {R.id.img_add1, R.id.img_add2, R.id.img_add3, R.id.img_add4};
        // the last slot first
        for (int i = slots.length - 1; i >= 0; i--) {
            tapLater(apply.findViewById(slots[i]));
            pickPhoto("park" + i + ".png");
        }
        ((EditText) apply.findViewById(R.id.edit_park_name)).setText("建国门停车场");
        ((EditText) apply.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.edit_id)).setText("110101199001011234");

        // Submitting shows the review toast and opens ApplyResultActivity with the park name typed
        // above.
        tap(apply.findViewById(R.id.tv_commit));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        Activity result = next(apply);
        assertTrue(result instanceof ApplyResultActivity);
        assertEquals("建国门停车场", result.getIntent().getStringExtra("parkName"));
    }

    // 50: the operator's parks and their free spaces
    @Test
    public void operatorListsParksAndChangesFreeSpaces() {
        login(DEMO);
        ParkManageActivity manage = open(ParkManageActivity.class, new Intent());
        RecyclerView parks = manage.findViewById(R.id.rv_list);
        View first = row(parks, 0);
        assertEquals("天安门东停车场", text(first, R.id.tv_park_name));

        tap(first);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_park_number)).setText("");
        // tv_add with the count cleared is refused with the enter-count toast, and the same dialog
        // then takes a corrected value.
        tap(edit.findViewById(R.id.tv_add));
        assertEquals("请输入剩余车位数", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_park_number)).setText("30");
        // Committing 30 closes the dialog, and the first row then reads 余 30.
        tap(edit.findViewById(R.id.tv_commit));
        assertFalse(edit.isShowing());
        assertEquals("余 30", text(row(parks, 0), R.id.tv_park_number));

        // a price in yuan and fen is shown and saved as it is
        parks.scrollToPosition(1);
        tap(row(parks, 1));
        edit = ShadowDialog.getLatestDialog();
        // The second park's price 1.50 is committed unchanged and reads 1.50 again when its dialog
        // is reopened.
        assertEquals("1.50", ((EditText) edit.findViewById(R.id.tv_service_money)).getText().toString());
        tap(edit.findViewById(R.id.tv_commit));
        parks.scrollToPosition(1);
        tap(row(parks, 1));
        assertEquals("1.50", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_money)).getText().toString());
    }

    // the review list loads more where the user is, and a pull starts again from page 1
    @Test
    public void operatorPagesThroughApplicationsAndRefreshes() throws ReflectiveOperationException {
        login(DEMO);
        // 21 applications are submitted through the API, so the review list needs a second page.
        for (int i = 0; i < 21; i++) {
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("parkName", "停车场" + i);
            form.put("name", "张三");
            form.put("idCard", "110101199001011234");
            form.put("mobile", DEMO);
            api().commitParkManage(Utils.chargeQueryMap(form)).blockingFirst();
        }
        ParkManageActivity manage = open(ParkManageActivity.class, new Intent());
        ((ViewPager) manage.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        View page = null;
        for (Fragment f : manage.getSupportFragmentManager().getFragments())
            if ("审核车场".equals(f.getArguments().getString("tag"))) page = f.getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        SmartRefreshLayout pull = page.findViewById(R.id.refresh);
        // Scrolling to position 19 puts the user near the end of the first page before more is
        // loaded.
        list.scrollToPosition(19);
        settle();
        // The load-more and refresh listeners are called directly with the layout, in place of a
        // drag.
        kernelListener(pull, "mLoadMoreListener", OnLoadMoreListener.class).onLoadMore(pull);
        settle();
        // Page two adds the 21st item, and the list keeps its scroll position instead of jumping
        // back to the top.
        assertEquals(21, list.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        kernelListener(pull, "mRefreshListener", OnRefreshListener.class).onRefresh(pull);
        settle();
        // Refreshing goes back to page 1, which holds 20 of the 21: 21 = 20 + 1.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    // 50: appeal an order's times
    @Test
    public void operatorAppealsAnOrdersExitTime() throws IOException {
        login(DEMO);
        // A controller is kept so the list screen can be paused while the appeal is open and
        // resumed afterwards.
        ActivityController<ParkManageActivity> screen = Robolectric.buildActivity(ParkManageActivity.class).setup();
        settle();
        ParkManageActivity manage = screen.get();
        ((ViewPager) manage.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        RecyclerView orders = null;
        for (Fragment f : manage.getSupportFragmentManager().getFragments())
            if ("预约订单".equals(f.getArguments().getString("tag"))) orders = f.getView().findViewById(R.id.rv_list);
        // The orders list comes from the fragment tagged for reservation orders; the first row's
        // check button opens the appeal.
        tap(row(orders, 0).findViewById(R.id.tv_check));
        ParkAppealActivity appeal = (ParkAppealActivity) next(manage);
        screen.pause();

        tap(appeal.findViewById(R.id.tv_out_time));
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the exit-time picker unchanged gives 12:00.
        tap(picker.getContentView().findViewById(R.id.region_item_confirm));
        assertEquals("已更正为  12:00", text(appeal, R.id.tv_out_time));

        // The first row of the image list holds the add button for the proof photo.
        tapLater(row((RecyclerView) appeal.findViewById(R.id.rv_img_list), 0).findViewById(R.id.img_add));
        pickPhoto("proof.png");
        tap(appeal.findViewById(R.id.tv_commit));
        assertTrue(appeal.isFinishing());
        // the corrected exit keeps the order's day (the order is the demo user's own, who is told of the appeal)
        String day = text(appeal, R.id.tv_out_old_time).split(" ")[0];
        String told = api().getMessageList().blockingFirst().getData().getOrder().getContent();
        assertTrue(told, told.contains(" 至 " + day + " 12:00:00"));

        // back on the list, the orders are there to appeal again
        screen.resume();
        settle();
        tap(row(orders, 0).findViewById(R.id.tv_check));
        assertTrue(next(manage) instanceof ParkAppealActivity);
    }

    // 50: withdraw earnings to the set account
    @Test
    public void operatorSetsTheAccountAndWithdraws() {
        login(DEMO);
        MoneySettingActivity account = open(MoneySettingActivity.class, new Intent());
        // The account screen starts with the demo account's name filled in.
        assertEquals("演示用户", ((EditText) account.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) account.findViewById(R.id.edit_id)).setText("zhang@example.com");
        tap(account.findViewById(R.id.tv_save));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        tap(account.findViewById(R.id.tv_commit));
        // The withdraw screen is opened from the saved account, and its shown balance is read
        // before withdrawing.
        GetMoneyActivity money = (GetMoneyActivity) next(account);
        String before = text(money, R.id.tv_money);
        // whole yuan only: the field takes no decimal point
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) money.findViewById(R.id.edit_money)).getInputType());
        ((EditText) money.findViewById(R.id.edit_money)).setText("10");
        tap(money.findViewById(R.id.tv_commit));
        assertEquals("提现申请已提交，等待审核", ShadowToast.getTextOfLatestToast());
        // The new balance is the old one less 10, kept to two decimals: 25.50 becomes 15.50;
        // setScale(2) has no rounding mode, so it throws ArithmeticException if the old text has
        // more than two decimals.
        assertEquals(new BigDecimal(before).subtract(BigDecimal.TEN).setScale(2).toPlainString(), text(money, R.id.tv_money));
    }

    // the order list's charging tab
    @Test
    public void endedChargingOrdersShowAsEnded() {
        login(DEMO);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The order fragment for tab 0 is hosted directly; posting the string 充电 on the default
        // EventBus switches it to charging orders.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyOrderFragment.newInstance(0)).commitNow();
        settle();
        EventBus.getDefault().post("充电");
        settle();
        RecyclerView list = host.findViewById(R.id.rv_list);
        assertEquals("充电订单", text(row(list, 0), R.id.tv_park_name));
        // Both ended charging orders show, and a second post below leaves the count at 2 instead
        // of adding them again.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("已结束", text(row(list, 0), R.id.tv_status));
        // the charging tab chosen again shows the same orders once
        EventBus.getDefault().post("充电");
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void wechatIsUnboundWithAnSmsCode() {
        loginWithWechat("13700137001");
        // After the WeChat sign-in the bind list holds just the entry 5.
        assertEquals(Arrays.asList(5), api().getBindList().blockingFirst().getData());

        // the host has the code sent to the user's number, then opens the screen
        api().getLoginCode(null).blockingFirst();
        InputUnbindCodeActivity unbind = open(InputUnbindCodeActivity.class, new Intent());
        assertEquals("137****7001", text(unbind, R.id.tv_phone));
        ((VerificationCodeEditText) unbind.findViewById(R.id.tv_code)).setText(backend.lastCode("13700137001"));
        settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unbind.isFinishing());
        assertTrue(api().getBindList().blockingFirst().getData().isEmpty());
    }

    @Test
    public void plateDetailSetsTheDefaultAndDeletes() {
        login(DEMO);
        // The second plate starts out not default and is passed in as the CarBean extra.
        MyCarBean.DataBean second = myCars().get(1);
        assertFalse(second.isDefault());
        MyCarDetailActivity detail = open(MyCarDetailActivity.class, new Intent().putExtra("CarBean", second));

        tap(detail.findViewById(R.id.cb_is_def));
        // Plates are matched by full number in a freshly fetched list after each change: first it
        // must be the default, then it must be gone.
        assertTrue(myCars().stream().anyMatch(c -> c.getFullNo().equals(second.getFullNo()) && c.isDefault()));
        tap(detail.findViewById(R.id.rv_del_car));
        assertTrue(detail.isFinishing());
        assertTrue(myCars().stream().noneMatch(c -> c.getFullNo().equals(second.getFullNo())));
    }

    @Test
    public void guideIsSwipedAndItsLastPageOpensTheMainScreen() {
        GuidePageActivity guide = open(GuidePageActivity.class, new Intent());
        Banner banner = guide.findViewById(R.id.banner);
        // The banner's ViewPager2 keeps its pages in a RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Tapping the first page starts nothing; after moving to item 3 one step at a time,
        // tapping it starts MainActivity.
        tap(row(pages, 0));
        assertNull(Shadows.shadowOf(guide).getNextStartedActivity());
        for (int i = 1; i <= 3; i++) {
            banner.setCurrentItem(i);
            settle();
        }
        tap(row(pages, 3));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
