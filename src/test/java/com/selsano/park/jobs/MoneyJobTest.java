/*
 * Exercises the money screens of the seeded demo account: wallet top-up and records, coupons,
 * membership renewal, points exchange, favourites, welcome coupons and the app update. Most tests
 * log in, open MainActivity, go through the My tab, and read values from views, laid-out
 * RecyclerView rows and showing dialogs. WeChat payments are checked only as far as the SDK's
 * logged sendReq, so balances and paid records keep their seeded values. The helpers at the end
 * find the showing dialog of a class, a laid-out row, and the joined visible text of a view tree.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.entity.AppVersionBean;
import com.selsano.park.model.MapM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.ui.activity.home.ParkDetailActivity;
import com.selsano.park.ui.activity.my.BranchDetailActivity;
import com.selsano.park.ui.activity.my.CouponActivity;
import com.selsano.park.ui.activity.my.InvalidCouponActivity;
import com.selsano.park.ui.activity.my.MoneyDetailActivity;
import com.selsano.park.ui.activity.my.MyBranchActivity;
import com.selsano.park.ui.activity.my.MyCollectActivity;
import com.selsano.park.ui.activity.my.RechargeMoneyActivity;
import com.selsano.park.ui.activity.my.vip.VipActivity;
import com.selsano.park.ui.activity.my.vip.VipOrderActivity;
import com.selsano.park.ui.activity.my.vip.VipRenewActivity;
import com.selsano.park.ui.dialog.AppUpdateDialog;
import com.selsano.park.ui.dialog.CouponDialog;
import com.selsano.park.ui.dialog.CouponExchangeDialog;
import com.selsano.park.ui.dialog.PayMoneyDialog;
import com.selsano.park.ui.dialog.VipOperateDialog;
import com.selsano.park.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs: wallet, coupons, membership, points, favourites, welcome coupons and the app update. */
public class MoneyJobTest extends AppTest {

    /** A WeChat top-up is ordered for the chosen amount but stays unpaid, so the balance does not move. */
    @Test
    public void topUpByWeChatLeavesTheBalanceUnchanged() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.ll_money));
        Activity wallet = next(main);
        // 88.00 is the seeded balance; it is read again at the end to show the unpaid order did
        // not move it.
        assertEquals("88.00", text(wallet, R.id.tv_my_money));

        tap(wallet.findViewById(R.id.tv_recharge));
        RechargeMoneyActivity recharge = (RechargeMoneyActivity) next(wallet);
        // Row 1 is the second product, the 100.00 top-up; tapping it selects it before buying.
        View product = row(recharge.findViewById(R.id.rv_list), 1);
        assertTrue(text(product).contains("充值100.00元"));
        tap(product);
        tap(recharge.findViewById(R.id.tv_buy));
        // The pay dialog shows the price of the selected product.
        PayMoneyDialog pay = dialog(PayMoneyDialog.class);
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        tap(pay.findViewById(R.id.rb_pay_wechat));
        tap(pay.findViewById(R.id.tv_buy));
        // The SDK's log is the only trace here that the order reached WeChat.
        assertTrue(weChatPayRequested());

        // The wallet is opened afresh from the My tab so the balance is loaded again rather than
        // read off the old screen.
        tap(main.findViewById(R.id.ll_money));
        assertEquals("88.00", text(next(main), R.id.tv_my_money));
    }

    /** The My tab counts money, coupons and points; the wallet shows the balance and both kinds of record. */
    @Test
    public void walletShowsBalanceAndRecords() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        // Seeded counts: 2 usable coupons and 306 points, the values the coupon and points tests
        // start from.
        assertEquals("88.00", text(main, R.id.tv_money));
        assertEquals("2", text(main, R.id.tv_coupon_number));
        assertEquals("306", text(main, R.id.tv_branch));

        tap(main.findViewById(R.id.ll_money));
        Activity wallet = next(main);
        tap(wallet.findViewById(R.id.tv_detail));
        Activity detail = next(wallet);
        assertTrue(detail instanceof MoneyDetailActivity);
        // Row 0 is the newest recharge record, 100.00 with 5.00 bonus. text(View) joins its
        // labels, each followed by a space.
        String recharged = text(row(detail.findViewById(R.id.rv_list), 0));
        assertTrue(recharged.contains("+100.00元") && recharged.contains("（含本金100.00+赠送金5.00）"));
        // The buy-log button switches the same list to spending records, the newest being 6.00.
        tap(detail.findViewById(R.id.rb_buy_log));
        assertTrue(text(row(detail.findViewById(R.id.rv_list), 0)).contains("-6.00元"));
    }

    /** My usable coupons, and from there the expired ones. */
    @Test
    public void couponsAndExpiredCoupons() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.ll_coupon));
        Activity coupons = next(main);
        assertTrue(coupons instanceof CouponActivity);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // Two usable coupons are seeded; text(list) reads every row through the adapter.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(list).contains("会员10元停车券"));

        // Expired coupons live on their own screen, where the one seeded is 积分兑换3元券.
        tap(coupons.findViewById(R.id.tv_invalid_coupon));
        Activity invalid = next(coupons);
        assertTrue(invalid instanceof InvalidCouponActivity);
        assertEquals(1, ((RecyclerView) invalid.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        assertTrue(text(invalid.findViewById(R.id.rv_coupon)).contains("积分兑换3元券"));
    }

    /**
     * Renewing by WeChat orders the first product at its first-month price and stays unpaid; the menu opens the
     * renewal centre and the purchase records, which still hold the one paid purchase.
     */
    @Test
    public void membershipRenewalStaysUnpaidAndMenuOpensRenewalAndRecords() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.rl_vip_info));
        VipActivity vip = (VipActivity) next(main);
        // Renewable with auto-renew on: tv_vip_day ends with the auto-renew marker and the button
        // reads 立即续费.
        assertTrue(text(vip, R.id.tv_vip_day).endsWith("| 自动续费"));
        assertEquals("立即续费", text(vip, R.id.tv_buy_vip));

        tap(vip.findViewById(R.id.tv_buy_vip));
        PayMoneyDialog pay = dialog(PayMoneyDialog.class);
        // 9.90 is the first product's first-month price.
        assertEquals("9.90", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        tap(pay.findViewById(R.id.rb_pay_wechat));
        tap(pay.findViewById(R.id.tv_buy));
        // The dialog closes on buying even though WeChat cannot take the request here.
        assertFalse(pay.isShowing());
        assertTrue(weChatPayRequested());

        // Each menu tap shows a new VipOperateDialog. dialog() takes the last showing one, since
        // tapping an entry dismissed the one before.
        tap(vip.findViewById(R.id.img_operate));
        tap(dialog(VipOperateDialog.class).findViewById(R.id.ll_renew));
        Activity renew = next(vip);
        assertTrue(renew instanceof VipRenewActivity);
        // android.R.id.content is the root of the screen's own layout, so its joined text covers
        // every visible label.
        assertTrue(text(renew.findViewById(android.R.id.content)).contains("连续包月"));
        assertEquals("已开通会员自动续费", text(renew, R.id.tv_renew_title));

        tap(vip.findViewById(R.id.img_operate));
        tap(dialog(VipOperateDialog.class).findViewById(R.id.ll_vip_order));
        Activity orders = next(vip);
        assertTrue(orders instanceof VipOrderActivity);
        // Only the one seeded paid purchase is listed; the unpaid renewal ordered above is not.
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.vip_order)).getAdapter().getItemCount());
    }

    /** Points, the tasks that earn them, and exchanging points for a coupon after confirming. */
    @Test
    public void exchangePointsForACoupon() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.ll_branch));
        Activity branch = next(main);
        assertTrue(branch instanceof MyBranchActivity);
        assertEquals("306", text(branch, R.id.tv_branch));
        // 306 seeded points and four tasks that earn points are listed.
        assertEquals(4, ((RecyclerView) branch.findViewById(R.id.rv_branch_list)).getAdapter().getItemCount());

        // Row 0 of the exchange list is the 3元停车券. Its credits button starts the exchange, which
        // waits for the confirmation dialog.
        View exchange = row(branch.findViewById(R.id.rv_coupon), 0);
        assertTrue(text(exchange).contains("3元停车券"));
        tap(exchange.findViewById(R.id.tv_credits));
        CouponExchangeDialog confirm = dialog(CouponExchangeDialog.class);
        tap(confirm.findViewById(R.id.tv_confirm));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 306 points less the 300 this coupon costs leaves 6, matching the newest -300 entry in
        // the log.
        assertEquals("6", text(branch, R.id.tv_branch));

        // the points log, newest first
        tap(branch.findViewById(R.id.tv_branch_log));
        Activity log = next(branch);
        assertTrue(log instanceof BranchDetailActivity);
        String newest = text(row(log.findViewById(R.id.rv_list), 0));
        // text(View) ends each label with a space, hence the space after -300 and the trailing
        // space in the expected end.
        assertTrue(newest, newest.startsWith("-300 ") && newest.endsWith(" 积分兑换优惠券 "));
    }

    /** My favourite car parks; tapping one opens its detail. */
    @Test
    public void favouriteParkOpensItsDetail() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        tap(main.findViewById(R.id.my_collect));
        Activity collect = next(main);
        assertTrue(collect instanceof MyCollectActivity);
        // Row 0 of the favourites is the seeded park, whose id is 2.
        View park = row(collect.findViewById(R.id.rv_park_list), 0);
        assertTrue(text(park).contains("王府井大街停车场"));

        tap(park);
        Activity detail = next(collect);
        assertTrue(detail instanceof ParkDetailActivity);
        // The park id travels to the detail screen as the string extra parkId.
        assertEquals("2", detail.getIntent().getStringExtra("parkId"));
    }

    /** The welcome coupons, offered when the update dialog the home screen starts with is closed. */
    @Test
    public void closingTheUpdateDialogOffersWelcomeCouponsToClaim() {
        login(DEMO);
        // Opening the home tab shows the update dialog, and closing it with its close icon is what
        // brings up the welcome coupons.
        updateOffered();
        tap(dialog(AppUpdateDialog.class).findViewById(R.id.img_close));

        CouponDialog offer = dialog(CouponDialog.class);
        // Two welcome coupons are offered, the first worth 8.
        assertEquals(2, ((RecyclerView) offer.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        assertEquals("8", ((TextView) row(offer.findViewById(R.id.rv_coupon), 0).findViewById(R.id.tv_money)).getText().toString());
        tap(offer.findViewById(R.id.tv_get));
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());

        CouponActivity coupons = open(CouponActivity.class, new Intent());
        // The 2 seeded usable coupons plus the 2 just claimed give 4.
        assertEquals(4, ((RecyclerView) coupons.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
    }

    /** Updating downloads the new package and hands it to the installer. */
    @Test
    public void updateDownloadsAndInstallsThePackage() throws Exception {
        // Runs without logging in, and the update dialog still appears.
        HomeFragment home = updateOffered();
        AppUpdateDialog update = dialog(AppUpdateDialog.class);
        // The shown change log must equal what the backend returns, fetched separately through the
        // app's own MapM.
        assertEquals(backendVersion().getData().getChangeLog(), ((TextView) update.findViewById(R.id.tv_update_detail)).getText().toString());
        // Grants the install-packages permission before the update starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        tap(update.findViewById(R.id.tv_update));
        Intent install = null;
        // The download runs in the background, so settle() repeats up to 50 times, about 15 s with
        // settle's 30 ms sleeps, until the fragment's activity has started something.
        for (int i = 0; i < 50 && install == null; i++) {
            settle();
            install = Shadows.shadowOf(home.getActivity()).getNextStartedActivity();
        }
        // The installer intent is a VIEW of the APK MIME type, and the downloaded file must exist
        // with content in the app's external Downloads folder.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(home.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "park-1.1.0.apk").length() > 0);
    }

    // ---------------------------------------------------------------- helpers

    /** The home tab, which checks the backend's latest release when it starts: newer than the installed app. */
    private HomeFragment updateOffered() {
        // Opening MainActivity starts the home tab. If several HomeFragments were present the last
        // would be returned, and null if there is none.
        MainActivity main = open(MainActivity.class, new Intent());
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        return home;
    }

    private static AppVersionBean backendVersion() {
        // The reply is caught in a one-element array and read after settle() has run the
        // main-thread callback. A failure throws, and no reply leaves bean[0] null.
        AppVersionBean[] bean = new AppVersionBean[1];
        new MapM().getAppVersion(new ResultCallBack<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean result) {
                bean[0] = result;
            }

            @Override
            public void onFail(String error_msg) {
                throw new AssertionError(error_msg);
            }
        });
        settle();
        return bean[0];
    }

    /** The backend's WeChat prepay order reached the WeChat SDK (which refuses it here: no WeChat app is installed). */
    private static boolean weChatPayRequested() {
        // The SDK logs under this tag; any message starting with sendReq counts, whatever its
        // outcome.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans every dialog shown in this test and keeps the last one of the type that is still
     * showing. A dialog reopened after an earlier copy was dismissed therefore resolves to the new
     * one.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " is showing");
        }
        return found;
    }

    private static View row(RecyclerView list, int position) {
        // Only rows the RecyclerView has laid out have a view holder. A row off screen or not yet
        // bound fails the test rather than returning null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of every shown TextView under the view, in order. */
    private static String text(View view) {
        // Hidden and gone views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView, including buttons and edit fields, adds its text and one space; it has
            // no children to visit.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        // A RecyclerView is read through its adapter positions, not its child views, so rows come
        // in adapter order, and a row that is not laid out makes row() fail.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                out.append(text(row(list, i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
