/*
 * Walks account tasks through the app's own screens against the backend from AppTest: one-key,
 * WeChat and SMS-bound logins, log out, changing the phone number, profile edits, WeChat binding
 * state, Alipay password-free payment and the agreement pages. Tests log in through login() or a
 * screen, move with open(), next() and tap(), then check SpUtil's stored session and the backend's
 * view of the user through profile(). WeChat replies come from fromWechat, which sends a
 * successful SDK response to the app and returns the intent it started. The class-wide park.phone
 * property gives the SIM number before any test starts the app.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.model.LoginM;
import com.selsano.park.net.ResultCallBack;
import com.selsano.park.ui.activity.login.BindPhoneActivity;
import com.selsano.park.ui.activity.login.LoginActivity;
import com.selsano.park.ui.activity.my.OtherAuthActivity;
import com.selsano.park.ui.activity.my.SecurityCenterActivity;
import com.selsano.park.ui.activity.my.setting.MyInfoActivity;
import com.selsano.park.ui.activity.my.setting.PaySetActivity;
import com.selsano.park.ui.activity.my.setting.TreatyActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import server.Alipay;

/** Jobs of the account: one-key and WeChat login, log out, phone number, profile, bindings, password-free payment, agreements. */
public class AccountJobTest extends AppTest {

    /** The number of this phone's SIM for the one-key stand-in; set before the app starts, which checks it. */
    @BeforeClass
    public static void simNumber() {
        // The one-key test expects the logged-in profile to carry exactly this number.
        System.setProperty("park.phone", "13600136000");
    }

    @AfterClass
    public static void noSimNumber() {
        // Cleared so later test classes start with no SIM number.
        System.clearProperty("park.phone");
    }

    @Test
    public void oneKeyLoginWithThePhonesOwnNumber() {
        Activity page = oneKeyPage();
        // The button has no id the test uses, so it is found by its visible text. Tapping it logs
        // in with the SIM number and closes the page.
        tap(find(page, TextView.class, "本机号码一键登录"));
        assertTrue(page.isFinishing());
        // A non-empty token shows the session was stored; profile() then asks the backend whose
        // token it is.
        assertFalse(SpUtil.getString("token", "").isEmpty());
        assertEquals("13600136000", profile().getMobile());
        assertTrue(SpUtil.getString("user_info", "").contains("13600136000"));
    }

    @Test
    public void wechatOnTheOneKeyPageLogsInAnAccountWithAPhone() {
        Activity page = oneKeyPage();
        tap(page.findViewById(R.id.img_wechat));
        // the seeded driver signed up through WeChat
        open(WXEntryActivity.class, fromWechat("driver"));
        // The code driver belongs to an account that already has a phone, so no bind screen comes
        // and the one-key page closes.
        assertTrue(page.isFinishing());
        assertFalse(SpUtil.getString("refresh_token", "").isEmpty());
        assertTrue(SpUtil.getString("user_info", "").contains(DRIVER));
    }

    /** The number-auth page, opened over the app when nobody is logged in, its agreement box ticked. */
    private Activity oneKeyPage() {
        Context app = RuntimeEnvironment.getApplication();
        // The SIM is marked ready before MainActivity opens, so the number-auth flow has a SIM to
        // read.
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        // With nobody logged in, the My tab's settings icon starts the number-auth page, which
        // next() opens.
        tap(main.findViewById(R.id.img_setting));
        Activity page = next(main);
        // The first CheckBox in the window is the agreement box; text null means any text matches.
        find(page, CheckBox.class, null).setChecked(true);
        return page;
    }

    @Test
    public void wechatLoginBindsAPhoneFirstThenGoesStraightIn() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login.findViewById(R.id.img_wechat));

        // the WeChat app answers with a code; this WeChat account has no phone yet
        Activity bind = next(open(WXEntryActivity.class, fromWechat("wx-code-1")));
        // The code here has no phone attached, so WXEntryActivity starts the bind screen, and
        // next() opens that screen.
        assertTrue(bind instanceof BindPhoneActivity);
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13500135000");
        // Asking for a code starts the code-entry screen, and the code is then read from what the
        // backend issued for the new number.
        tap(bind.findViewById(R.id.tv_get_code));
        Activity code = next(bind);
        ((VerificationCodeEditText) code.findViewById(R.id.tv_code)).setText(backend.lastCode("13500135000"));
        // Filling the code field is enough to submit it, and settle() lets the login request and
        // its reply run.
        settle();
        assertTrue(SpUtil.getString("user_info", "").contains("13500135000"));
        // The code screen, not the login screen, starts MainActivity after binding.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(code).getNextStartedActivity().getComponent().getClassName());

        // from now on, WeChat alone logs this account in
        SpUtil.putString("token", "");
        SpUtil.putString("user_info", "");
        // With token and user_info cleared, user_info holding the number again shows this second
        // reply logged in afresh, with no bind step.
        open(WXEntryActivity.class, fromWechat("wx-code-1"));
        assertTrue(SpUtil.getString("user_info", "").contains("13500135000"));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndResetsTheMyTab() {
        login(DEMO);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_my));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_user_info).getVisibility());
        tap(main.findViewById(R.id.img_setting));

        Activity setting = next(main);
        tap(setting.findViewById(R.id.tv_exit_login));
        assertTrue(setting.isFinishing());
        // Logging out leaves both keys present but empty. The null default tells an empty string
        // apart from a removed key.
        assertEquals("", SpUtil.getString("token", null));
        assertEquals("", SpUtil.getString("user_info", null));
        // The main screen already open switches back to the login prompt without being recreated.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_user_info).getVisibility());
    }

    @Test
    public void changingThePhoneNumberChecksTheOldOneThenSetsTheNewOne() {
        // loginWithProfile also stores user_info, which plain login() does not.
        loginWithProfile(DEMO);
        SecurityCenterActivity security = open(SecurityCenterActivity.class, new Intent());
        tap(security.findViewById(R.id.item_my_phone));
        Activity update = next(security);
        assertEquals(DEMO, ((TextView) update.findViewById(R.id.tv_phone)).getText().toString());
        // Confirming starts the code screen for the current number; its code is read from the
        // backend below.
        tap(update.findViewById(R.id.rv_confirm_update));

        // a code to the old number, then the new number and a code to it
        Activity oldCode = next(update);
        ((VerificationCodeEditText) oldCode.findViewById(R.id.tv_code)).setText(backend.lastCode(DEMO));
        settle();
        // A correct old code starts the screen for the new number.
        Activity newPhone = next(oldCode);
        ((EditText) newPhone.findViewById(R.id.edit_phone)).setText("13500135000");
        tap(newPhone.findViewById(R.id.rv_confirm_update));
        Activity newCode = next(newPhone);
        ((VerificationCodeEditText) newCode.findViewById(R.id.tv_code)).setText(backend.lastCode("13500135000"));
        settle();
        // The backend now holds the new number, and the stored profile has been refreshed to it.
        assertEquals("13500135000", profile().getMobile());
        assertTrue(SpUtil.getString("user_info", "").contains("13500135000"));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(newCode).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileKeepsTheNicknameGenderAndBirthday() {
        login(DEMO);
        // The nickname screen finishes on commit, and the new name is checked on info's row below.
        MyInfoActivity info = open(MyInfoActivity.class, new Intent());
        tap(info.findViewById(R.id.item_nick_name));
        Activity name = next(info);
        ((EditText) name.findViewById(R.id.edit_name)).setText("停车达人");
        tap(name.findViewById(R.id.btn_commit));
        assertTrue(name.isFinishing());

        // Tapping woman leaves man unchecked; the backend then holds gender 2.
        tap(info.findViewById(R.id.rb_woman));
        assertFalse(((RadioButton) info.findViewById(R.id.rb_man)).isChecked());
        tap(info.findViewById(R.id.item_birth_day));
        // The birthday picker is confirmed through its 确定 button, found by its text in the dialog
        // window. It is accepted unchanged, which is why today's date is expected.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("停车达人", right(info, R.id.item_nick_name));
        assertEquals(today, right(info, R.id.item_birth_day));
        UserInfoBean.DataBean user = profile();
        assertEquals("停车达人", user.getName());
        // 2 is the value stored after choosing woman above.
        assertEquals(2, user.getGender());
        assertEquals(today, user.getBirthday());

        // A second tap on the birthday row is refused with a toast, since a birthday may be set
        // once.
        tap(info.findViewById(R.id.item_birth_day));
        assertEquals("生日只允许修改一次", ShadowToast.getTextOfLatestToast());

        // a new avatar is picked in PictureSelector's gallery, which has no pictures to offer here
        Shadows.shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // With storage permissions granted just above, the avatar row shows a choice dialog, which
        // is kept to tap its album entry later.
        tap(info.findViewById(R.id.item_head));
        Dialog choose = ShadowDialog.getLatestDialog();
        // PictureSelector takes a tap within 0.6 s of the clock's start for a double tap; a phone has been on longer
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(choose.findViewById(R.id.tv_album));
        assertFalse(choose.isShowing());
        // Only the package prefix of PictureSelector's gallery activity is checked.
        assertTrue(Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
    }

    @Test
    public void boundWechatShowsOnTheBindingScreen() {
        // seeded: this driver signed up through WeChat; the demo user has no WeChat
        login(DRIVER);
        // Seeded data, not a bind flow, sets this status.
        TextView wechat = open(OtherAuthActivity.class, new Intent()).findViewById(R.id.tv_wechat_nick);
        assertEquals("已绑定", wechat.getText().toString());

        // Logging in again replaces the stored token, so the same screen now reflects the second
        // user.
        login(DEMO);
        wechat = open(OtherAuthActivity.class, new Intent()).findViewById(R.id.tv_wechat_nick);
        assertEquals("未绑定", wechat.getText().toString());
    }

    @Test
    public void alipayPasswordFreeIsTurnedOffAndSigningGoesToAlipay() {
        // this driver has signed the Alipay agreement in the Alipay app
        Alipay.sign(backend, DRIVER);
        login(DRIVER);
        PaySetActivity pay = open(PaySetActivity.class, new Intent());
        TextView ali = pay.findViewById(R.id.tv_ali_pay);
        // 已开通 reflects the agreement Alipay.sign recorded on the backend before login.
        assertEquals("已开通", ali.getText().toString());

        // Tapping the open row turns password-free payment off, and the label changes without
        // reopening the screen.
        tap(pay.findViewById(R.id.rl_ali_pay));
        assertEquals("未开通", ali.getText().toString());

        // signing is completed in the Alipay app, which is not on this phone
        tap(pay.findViewById(R.id.rl_ali_pay));
        // Signing cannot finish without the Alipay app, so the app shows 开通失败 and the label stays
        // 未开通.
        assertEquals("开通失败", ShadowToast.getTextOfLatestToast());
        assertEquals("未开通", ali.getText().toString());
    }

    @Test
    public void agreementsOpenWithTheirTitleAndPage() {
        // items[i] pairs the title and page number expected for row ids[i]. The URL is built from
        // backend.base(), which the app points at through park.server.
        TreatyActivity treaty = open(TreatyActivity.class, new Intent());
        String[][] items = {{"用户协议", "1002"}, {"隐私协议", "1005"}};
        int[] ids = {R.id.item_user, R.id.item_private};
        for (int i = 0; i < ids.length; i++) {
            tap(treaty.findViewById(ids[i]));
            Activity page = next(treaty);
            assertEquals(items[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(backend.base() + "/cms/page/" + items[i][1],
                    Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    /** Logs in and keeps the profile as the login screens do. */
    private void loginWithProfile(String mobile) {
        // login() stores only tokens; user_info is written here from the backend profile in its
        // toString form.
        login(mobile);
        SpUtil.putString("user_info", profile().toString());
    }

    /** The signed-in user as the backend has it. */
    private UserInfoBean.DataBean profile() {
        // The reply is caught in a one-element array because the anonymous callback can only
        // capture effectively final locals. settle() delivers it on the main thread before it is
        // read. A failure throws, and a reply that never came leaves user[0] null and ends in
        // NullPointerException.
        UserInfoBean[] user = new UserInfoBean[1];
        new LoginM().getUserInfo(new ResultCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                user[0] = bean;
            }

            @Override
            public void onFail(String error_msg) {
                throw new AssertionError(error_msg);
            }
        });
        settle();
        return user[0].getData();
    }

    /** The intent the WeChat app sends the app's WXEntryActivity after the user allowed the login. */
    private static Intent fromWechat(String code) {
        // Builds a successful SendAuth response with the given code, writes it into a Bundle with
        // the SDK token key, and sends it with the SDK's MMessageActV2 to the app's own package.
        // The activity that starts is taken from the application's shadow, so callers can open
        // WXEntryActivity with that intent.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The row's value sits in a text view with the common module's id. It is searched inside the
     * row, so that other rows with the same inner id do not clash.
     */
    private static String right(Activity activity, int item) {
        View row = activity.findViewById(item);
        return ((TextView) row.findViewById(com.selsano.common.R.id.hj_function_right_description)).getText().toString();
    }

    /** The first view of the type (with the text, when given) in the screen or view. */
    private static <T extends View> T find(Object where, Class<T> type, String text) {
        // Depth-first: the root is tested before its children, and children in index order, so the
        // first match in layout order wins. The text is compared only when given, through a
        // TextView cast, so a text is only passed with TextView types. The method returns null
        // when nothing matches.
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
