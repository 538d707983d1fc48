/*
 * Robolectric tests that drive the parking app's order screens from start to finish: reserving or
 * booking a space, the home card, paying, the order list, coupons, cancelling and the
 * customer-service chat. Each test logs in, opens screens with the intents their hosts would
 * build, taps views and follows the activities they start. It then checks both the shown text and
 * the state the app's own model classes report. The helper call() and its wrappers book,
 * parkedAndLeft, detail and wallet turn callback-style model calls into plain return values.
 * allow, start and pickPlate replay a permission prompt, a screen launch and a result-returning
 * chooser in the order Android would run them.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.model.MyOrderM;
import com.selsano.park.model.OrderDetailM;
import com.selsano.park.model.ParkDetailM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.ui.activity.home.ChooseCarActivity;
import com.selsano.park.ui.activity.home.ChooseCouponActivity;
import com.selsano.park.ui.activity.home.ConfirmParkActivity;
import com.selsano.park.ui.activity.home.OrderDetailActivity;
import com.selsano.park.ui.activity.home.OrderDetailReserveActivity;
import com.selsano.park.ui.activity.home.OtherDetailActivity;
import com.selsano.park.ui.activity.home.OtherParkActivity;
import com.selsano.park.ui.activity.home.ParkDetailActivity;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.ui.activity.my.MyOrderActivity;
import com.selsano.park.ui.dialog.ParkSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Jobs: reserve or book a space, follow, browse, pay, discount and cancel orders, customer service. */
public class OrderJobTest extends AppTest {

    @Test
    public void reservingAtAnOwnParkWithAPickedPlateAndTheBalanceOpensTheReservedOrder() {
        login(DEMO);
        // The park detail gets its id and coordinates as strings; its confirm button starts
        // ConfirmParkActivity, which start() then takes from the park screen's started intents.
        ParkDetailActivity park = open(ParkDetailActivity.class, new Intent()
                .putExtra("parkId", "1").putExtra("lat", "39.9075").putExtra("lng", "116.4040"));
        tap(park.findViewById(R.id.tv_confirm));

        // The controller is kept, not just the activity, because pickPlate has to pause, stop,
        // restart and resume this screen around the plate chooser.
        ActivityController<ConfirmParkActivity> screen = start(ConfirmParkActivity.class, park);
        ConfirmParkActivity confirm = screen.get();
        assertEquals("天安门东停车场", text(confirm, R.id.tv_park_name));
        assertEquals("京A12345", text(confirm, R.id.tv_car_number));
        // Row 1 of the plate list is the second plate, so the shown plate switches from the
        // default 京A12345 to 京B66666.
        pickPlate(screen, R.id.rl_choose_car, 1);
        assertEquals("京B66666", text(confirm, R.id.tv_car_number));
        CheckBox balance = confirm.findViewById(R.id.img_recharge);
        // ticked and unticked again, the balance is no way to pay: with no other, nothing is ordered
        tap(balance);
        tap(balance);
        tap(confirm.findViewById(R.id.tv_confirm));
        // The latest dialog here may be an earlier one or null; the check only needs it not to be
        // the success dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ParkSuccessDialog);
        tap(balance);
        assertTrue(balance.isChecked());
        // With the balance ticked the order goes through, and the success dialog names the same
        // park the confirm screen showed.
        tap(confirm.findViewById(R.id.tv_confirm));

        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("天安门东停车场", text(success, R.id.tv_park_name));
        // Confirming the success dialog starts the reserved-order screen, which shows the picked
        // plate rather than the default, the assigned space and the waiting-to-enter status.
        tap(success.findViewById(R.id.tv_confirm));
        Activity order = next(confirm);
        assertTrue(order instanceof OrderDetailReserveActivity);
        assertEquals("车牌 京B66666", text(order, R.id.tv_car_number));
        assertEquals("B2-001", text(order, R.id.tv_floor_number));
        assertEquals("待入场", text(order, R.id.tv_title));
    }

    @Test
    public void bookingAtAThirdPartyParkShowsTheBookedSpace() {
        login(DEMO);
        // a park the backend does not know has no detail, so there is no route to it
        OtherParkActivity unknown = open(OtherParkActivity.class, new Intent().putExtra("parkId", "999").putExtra("parkNo", "BJ0999"));
        tap(unknown.findViewById(R.id.img_go_park));
        assertNull(Shadows.shadowOf(unknown).getNextStartedActivity());

        // Built with a controller rather than open() because pickPlate later needs this screen's
        // lifecycle steps; the intent names its component explicitly.
        ActivityController<OtherParkActivity> screen = Robolectric.buildActivity(OtherParkActivity.class, new Intent()
                .setClass(RuntimeEnvironment.getApplication(), OtherParkActivity.class)
                .putExtra("parkId", "4").putExtra("parkNo", "BJ0004").putExtra("lat", "39.8990").putExtra("lng", "116.3980")).setup();
        settle();
        OtherParkActivity park = screen.get();
        assertEquals("前门公共停车场", text(park, R.id.tv_park_name));
        assertEquals("京A12345", text(park, R.id.tv_car_number));
        // no position saved yet (the map never ran): navigation starts from the current fix
        tap(park.findViewById(R.id.img_go_park));
        Activity navi = next(park);
        // Idling the main looper for five minutes lets the started navigation screen run to its
        // end, which it reports with a toast and by finishing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("导航结束", ShadowToast.getTextOfLatestToast());
        assertTrue(navi.isFinishing());
        // The plate is changed after navigation, so the booking below is made with 京B66666 and not
        // the default plate.
        pickPlate(screen, R.id.rl_choose_car, 1);
        tap(park.findViewById(R.id.tv_confirm));

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("前门公共停车场", text(result, R.id.tv_park_name));
        // The booking dialog shows the floor and the space together, here B1 and B1-001.
        assertEquals("B1 B1-001", text(result, R.id.tv_park_number));
        tap(result.findViewById(R.id.tv_confirm));
        Activity order = next(park);
        assertEquals("车牌 京B66666", text(order, R.id.tv_car_number));
    }

    @Test
    public void theHomeCardShowsTheCurrentOrderAndOpensIt() {
        login(DEMO);
        // book() places the order straight through the model before any screen opens, so the home
        // screen finds an order already in progress.
        String id = book("1", 0, 6);
        MainActivity main = open(MainActivity.class, new Intent());
        View card = main.findViewById(R.id.ll_in_order);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("天安门东停车场", text(main, R.id.tv_park_title));
        assertEquals("待入场", text(main, R.id.tv_order_status));

        tap(card);
        Activity order = next(main);
        assertTrue(order instanceof OrderDetailReserveActivity);
        // The card passes the order's id on, so the opened screen belongs to the booked order and
        // not just any reserved one.
        assertEquals(id, order.getIntent().getStringExtra("orderId"));
        assertEquals("天安门东停车场", text(order, R.id.tv_park_name));
    }

    @Test
    public void anUnpaidOrderIsPaidFromTheWallet() {
        login(DEMO);
        // parkedAndLeft leaves an order owing 160 hundredths, which the detail shows as 1.60 to
        // add.
        String id = parkedAndLeft();
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
        assertEquals("待支付", text(detail, R.id.tv_order_status));
        assertEquals("1.60", text(detail, R.id.tv_add_pay));

        tap(detail.findViewById(R.id.tv_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("余额：88.00元", text(pay, R.id.tv_balance));
        // With the WeChat option picked, buying leaves the order's backend status at 2; the wallet
        // path below is what completes it here.
        tap(pay.findViewById(R.id.rb_pay_wechat));
        tap(pay.findViewById(R.id.tv_buy));
        assertEquals(2, detail(id).getData().getStatus());

        // Picking the wallet row and buying again settles the order: the balance drops from 8800
        // to 8640, that is the 88.00 shown minus the 1.60 due, both counted in hundredths.
        tap(pay.findViewById(R.id.ll_recharge));
        tap(pay.findViewById(R.id.tv_buy));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", text(detail, R.id.tv_order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(8800 - 160, wallet());
    }

    @Test
    public void theOrderListOpensTheDetailThatFitsEachOrder() {
        login(DEMO);
        String id = book("1", 0, 6);
        // The list holds two orders: the booking just made on top, and below it an already
        // completed order of 6.00.
        MyOrderActivity list = open(MyOrderActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_order);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("待入场", text(row(rows, 0), R.id.tv_status));
        assertEquals("已完成", text(row(rows, 1), R.id.tv_status));
        assertEquals("\u00A56.00", text(row(rows, 1), R.id.tv_order_money));

        // For the reserved row only the started intent is checked; the completed row is followed
        // into its screen to see that it gets the plain detail rather than the reservation one.
        tap(row(rows, 0));
        Intent reserved = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailReserveActivity.class.getName(), reserved.getComponent().getClassName());
        assertEquals(id, reserved.getStringExtra("orderId"));
        tap(row(rows, 1));
        Activity done = next(list);
        assertTrue(done instanceof OrderDetailActivity);
        assertEquals("已完成", text(done, R.id.tv_order_status));
    }

    /** Nothing in the app opens ChooseCouponActivity; it is started as its host would, with the order's coupons. */
    @Test
    public void aChosenCouponIsTakenOffTheOrder() {
        login(DEMO);
        String id = parkedAndLeft();
        OrderDetailBean order = detail(id);
        // The coupon list from the order's own detail goes in as a Serializable extra, together
        // with the order id.
        ChooseCouponActivity choose = open(ChooseCouponActivity.class, new Intent()
                .putExtra("couponList", (Serializable) order.getData().getCouponList()).putExtra("orderId", id));
        RecyclerView rows = choose.findViewById(R.id.rv_coupon);
        // Picking the first coupon and confirming closes the chooser; its discount of 1.60 covers
        // the whole 1.60 due, so the reopened detail shows the order finished and paid by coupon.
        tap(row(rows, 0));
        tap(choose.findViewById(R.id.tv_confirm));
        assertTrue(choose.isFinishing());

        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id));
        assertEquals("1.60", text(detail, R.id.tv_youhui));
        assertEquals("已完成", text(detail, R.id.tv_order_status));
        assertEquals("优惠券抵扣", text(detail, R.id.tv_pay_type));
    }

    @Test
    public void cancellingAReservationReturnsHomeAndCancelsTheOrder() {
        login(DEMO);
        String id = book("1", 0, 6);
        OrderDetailReserveActivity reserve = open(OrderDetailReserveActivity.class, new Intent().putExtra("orderId", id));
        // Cancelling asks for confirmation in a dialog; confirming shows a toast, starts
        // MainActivity and sets the order's backend status to 4.
        tap(reserve.findViewById(R.id.ll_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        assertEquals("取消订单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(reserve).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, detail(id).getData().getStatus());
    }

    @Test
    public void aThirdPartyBookingOffersCancellingUntilItIsCancelled() {
        login(DEMO);
        // book with no pay types at park 4, the park the third-party test books at; the order list
        // then opens OtherDetailActivity for that row.
        book("4", 0);
        MyOrderActivity list = open(MyOrderActivity.class, new Intent());
        tap(row(list.findViewById(R.id.rv_order), 0));
        Activity other = next(list);
        assertTrue(other instanceof OtherDetailActivity);
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_cancel).getVisibility());

        // After the confirmed cancel, the status reads cancelled and the cancel button is hidden.
        tap(other.findViewById(R.id.tv_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("已取消", text(other, R.id.tv_order_status));
        assertEquals(View.GONE, other.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void customerServiceOpensTheChatOnceTheMicrophoneIsAllowed() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        // The main screen asks for fine location when it opens; that prompt is answered first,
        // because allow takes the next result-started activity and asserts it asks for the named
        // permission.
        allow(main, Manifest.permission.ACCESS_FINE_LOCATION);
        tap(main.findViewById(R.id.rb_message));
        tap(main.findViewById(R.id.rl_customer));
        // The chat opens only after the microphone prompt is granted, on the backend's chat path
        // and with the customer-service title.
        allow(main, Manifest.permission.RECORD_AUDIO);

        Activity chat = next(main);
        assertTrue(chat instanceof WebActivity);
        assertEquals(backend.base() + "/im/chat", chat.getIntent().getStringExtra("url"));
        assertEquals("在线客服", text(chat, R.id.tv_title));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Each test is a fresh start of the app, but PermissionX keeps a static "request in progress" flag that a
     * screen of an earlier test may have left set (its prompt never answered); a set flag drops every later request.
     */
    /** Answers the system permission prompt the screen shows (it must ask for the permission) as a user who allows it. */
    private static void allow(Activity screen, String permission) {
        // The prompt is the activity the screen started for a result; the permission names are
        // read from the platform's request-permissions extra it carries.
        ShadowActivity.IntentForResult prompt = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).contains(permission));
        // Every requested name is granted, not only the checked one, and the results array has the
        // same length, all PERMISSION_GRANTED: a prompt for two names gets {0, 0}.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The reply repeats the names next to their results under the same extras, so the screen
        // receives it as a granted permission request.
        Shadows.shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle();
    }

    /** Starts the screen the given one started, keeping its controller for the lifecycle steps. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Activity from) {
        // Fails unless the next started intent targets the requested class; setup() then takes the
        // new screen through create, start and resume before settling.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c;
    }

    /** Opens ChooseCarActivity from the screen, picks the row and comes back as Android does. */
    private static void pickPlate(ActivityController<? extends Activity> screen, int button, int row) {
        Activity host = screen.get();
        tap(host.findViewById(button));
        // The chooser's intent is taken from the host's for-result starts, so the result can later
        // be delivered against that same intent.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(host).getNextStartedActivityForResult();
        // The host is paused and stopped while the chooser is in front, then restarted; the result
        // is delivered between restart and resume, as Android hands an activity result over before
        // onResume.
        screen.pause().stop();
        ChooseCarActivity choose = open(ChooseCarActivity.class, asked.intent);
        // Tapping a row selects the plate and rv_add_car confirms it; the chooser must then be
        // finishing, leaving its result code and intent for the host.
        tap(row(choose.findViewById(R.id.rv_list), row));
        tap(choose.findViewById(R.id.rv_add_car));
        assertTrue(choose.isFinishing());
        screen.restart();
        Shadows.shadowOf(host).receiveResult(asked.intent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        screen.resume();
        settle();
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out positions have a holder; for a position that is not on screen the call
        // fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Runs one of the app's model calls and returns what it delivered. */
    private static <T> T call(Consumer<ResultCallBack<T>> request) {
        // A one-element array holds the delivered value, because the anonymous callback can only
        // write through an effectively final local.
        Object[] out = new Object[1];
        request.accept(new ResultCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                out[0] = result;
            }

            @Override
            public void onFail(String error_msg) {
                // A failing call throws AssertionError with the error message, so a model error
                // fails the test instead of yielding a null result.
                throw new AssertionError(error_msg);
            }
        });
        // The value is read only after settle(); if onSuccess never ran by then, the method
        // returns null.
        settle();
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    /** Books a space with the default plate as the park screens do, and returns the order id. */
    private String book(String parkId, int carportType, Integer... payType) {
        // The map keeps insertion order; payType goes in as the Integer array itself, so book("1",
        // 0) sends an empty array and book("1", 0, 6) an array of one.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("carNo", "京A12345");
        map.put("carportType", carportType);
        map.put("parkId", parkId);
        map.put("payType", payType);
        CommitParkBean bean = call(cb -> new ParkDetailM().commitOrder(map, cb));
        // An errCode of -1 is what a successful booking returns; any other code fails the test
        // before the id is used.
        assertEquals(-1, bean.getData().getErrCode());
        return bean.getData().getOrderId();
    }

    /** An order whose car came and left without automatic settlement: it waits for payment (160 fen). */
    private String parkedAndLeft() {
        String id = book("1", 0);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", id);
        OrderDetailM model = new OrderDetailM();
        // The explicit lambda parameter type fixes T as NoDataBean, since the lambda body alone
        // gives call() nothing to infer it from; entering must come before leaving for the same
        // order id.
        call((ResultCallBack<NoDataBean> cb) -> model.enterOrder(map, cb));
        call((ResultCallBack<NoDataBean> cb) -> model.leaveOrder(map, cb));
        return id;
    }

    private static OrderDetailBean detail(String id) {
        return call(cb -> new OrderDetailM().getOrderDetail(id, cb));
    }

    private static int wallet() {
        // The balance is an int in hundredths: 8800 matches the 88.00 the pay dialog shows.
        MoneyWallet w = call(cb -> new MyOrderM().getMoneyWallet(cb));
        return w.getData().getMoney();
    }
}
