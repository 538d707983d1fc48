/*
 * Drives the app's service screens end to end under Robolectric, using AppTest's helpers, and
 * checks what each screen lists after user actions: car plates, invoice applications and titles,
 * invoice history, help answers, feedback, message counts and Find-tab products. Each test opens a
 * screen with open, follows each tap into the activity it started with next, and reads rows out of
 * RecyclerViews. Before any list is read, the private helpers at the end lay out the whole view
 * tree at a fixed 1080x1920. Rows exist only once a list has been laid out. returnTo hands a
 * finished child's result back to its parent, because Robolectric does not deliver results from
 * startActivityForResult on its own.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.ui.activity.home.ChooseCarActivity;
import com.selsano.park.ui.activity.my.car.AddCarActivity;
import com.selsano.park.ui.activity.my.car.MyCarActivity;
import com.selsano.park.ui.activity.my.invoice.AddInvoiceInfoActivity;
import com.selsano.park.ui.activity.my.invoice.InvoiceActivity;
import com.selsano.park.ui.activity.my.invoice.InvoiceChooseOrderActivity;
import com.selsano.park.ui.activity.my.invoice.InvoiceOrderActivity;
import com.selsano.park.ui.activity.my.invoice.InvoiceResultActivity;
import com.selsano.park.ui.activity.my.qa.QAActivity;
import com.selsano.park.ui.fragment.find.FindRecomFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs: cars, invoices, help and feedback, messages, the Find tab. */
public class ServiceJobTest extends AppTest {

    @Test
    public void platesAreAddedEditedAndDeletedAndOfferedForChoosing() {
        login(DEMO);
        MyCarActivity cars = open(MyCarActivity.class, new Intent());
        // These two plates are the account's starting cars, and the later assertions build on them
        // in this order.
        assertEquals(List.of("京A12345", "京B66666"), texts(cars.findViewById(R.id.rv_list), R.id.tv_car_number));

        tap(cars.findViewById(R.id.rv_add_car));
        Activity add = next(cars);
        // Types the plate one key at a time on the on-screen plate keyboard: the province, then
        // the city letter, then five digits. The result is 沪C12345, the plate the reopened list
        // shows below.
        for (String key : new String[]{"沪", "C", "1", "2", "3", "4", "5"}) {
            key(add, key);
        }
        tap(add.findViewById(R.id.tv_add_car));
        // A finishing add screen is the sign that the save went through; a rejected plate would
        // leave the screen open.
        assertTrue(add.isFinishing());

        // A new MyCarActivity is opened to read the list again, because the earlier instance is
        // not checked for a refresh after the add screen closed.
        cars = open(MyCarActivity.class, new Intent());
        assertEquals(List.of("京A12345", "京B66666", "沪C12345"), texts(cars.findViewById(R.id.rv_list), R.id.tv_car_number));

        // Row 2 is the plate just added. Tapping a row opens AddCarActivity to edit that plate.
        tap(row(cars.findViewById(R.id.rv_list), 2));
        Activity edit = next(cars);
        assertTrue(edit instanceof AddCarActivity);
        // 删除 removes the last character and 9 takes its place, so 沪C12345 becomes 沪C12349.
        key(edit, "删除");
        key(edit, "9");
        ((CheckBox) edit.findViewById(R.id.cb_is_def)).setChecked(true);
        tap(edit.findViewById(R.id.tv_add_car));
        assertTrue(edit.isFinishing());

        ChooseCarActivity choose = open(ChooseCarActivity.class, new Intent().putExtra("CarNo", "京A12345"));
        // The chooser adds "（默认）" to the default plate and ends with a "+添加车牌" row. The CarNo
        // extra names the plate the caller holds.
        assertEquals(List.of("京A12345", "京B66666", "沪C12349（默认）", "+添加车牌"), texts(choose.findViewById(R.id.rv_list), R.id.tv_car));

        cars = open(MyCarActivity.class, new Intent());
        // Row 0 is 京A12345. Opening an existing plate shows the delete icon, which the check on
        // the next screen relies on.
        tap(row(cars.findViewById(R.id.rv_list), 0));
        Activity delete = next(cars);
        assertTrue(delete.findViewById(R.id.img_delete).isShown());
        tap(delete.findViewById(R.id.img_delete));
        assertTrue(delete.isFinishing());
        cars = open(MyCarActivity.class, new Intent());
        // After the delete, the edited plate keeps its default, so its list entry shows without
        // the chooser's mark.
        assertEquals(List.of("京B66666", "沪C12349"), texts(cars.findViewById(R.id.rv_list), R.id.tv_car_number));
    }

    @Test
    public void anInvoiceIsAppliedForFinishedOrdersWithAChosenTitle() {
        login(DEMO);
        InvoiceActivity hub = open(InvoiceActivity.class, new Intent());
        tap(hub.findViewById(R.id.item_invoice));
        Activity orders = next(hub);
        // Only one finished order can be invoiced, so the order list has a single row.
        assertEquals(List.of("天安门东停车场"), texts(orders.findViewById(R.id.rv_order_list), R.id.tv_order_name));
        tap(row(orders.findViewById(R.id.rv_order_list), 0));
        // Tapping a row selects it, and the footer then shows the count of chosen orders (1) and
        // their total (6.00).
        assertEquals("1", text(orders, R.id.tv_order_number));
        assertEquals("6.00", text(orders, R.id.tv_order_money));
        tap(orders.findViewById(R.id.tv_next));

        Activity form = next(orders);
        assertTrue(form instanceof AddInvoiceInfoActivity);
        // This row opens the title picker, whatever its id says.
        tap(form.findViewById(R.id.item_birth_day));
        Activity titles = next(form);
        assertEquals(List.of("演示用户"), texts(titles.findViewById(R.id.rv_rise), R.id.tv_head_name));
        tap(row(titles.findViewById(R.id.rv_rise), 0));
        // The title is picked and the picker is left with back; returnTo then feeds the picker's
        // result into the form, which otherwise would never receive it.
        titles.onBackPressed();
        returnTo(form, titles);
        ((EditText) form.findViewById(R.id.edit_email)).setText("demo@example.com");
        tap(form.findViewById(R.id.tv_apply_invoice));

        // The form closes and starts InvoiceResultActivity once the application is accepted.
        assertTrue(form.isFinishing());
        assertTrue(next(form) instanceof InvoiceResultActivity);
        Activity again = open(InvoiceChooseOrderActivity.class, new Intent());
        // Opening the order chooser again shows no_data, because the order just invoiced can no
        // longer be chosen.
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void invoiceTitlesAreAddedEditedAndDeleted() {
        login(DEMO);
        InvoiceActivity hub = open(InvoiceActivity.class, new Intent());
        tap(hub.findViewById(R.id.item_invoice_head));
        Activity titles = next(hub);
        // The same list view is read after each child screen returns, so it has to refresh itself
        // from the returned result.
        RecyclerView list = titles.findViewById(R.id.rv_rise);
        assertEquals(List.of("演示用户"), texts(list, R.id.tv_head_name));

        tap(titles.findViewById(R.id.tv_add_rise));
        Activity add = next(titles);
        tap(add.findViewById(R.id.rb_company));
        ((EditText) add.findViewById(R.id.edit_company)).setText("北京示例科技有限公司");
        ((EditText) add.findViewById(R.id.edit_no)).setText("91110000MA01ABCD1X");
        tap(add.findViewById(R.id.tv_save));
        returnTo(titles, add);
        // After the save, only the company title is listed and 演示用户 is not, so the list shows one
        // title type at a time. Tapping rb_user further down brings the personal title back.
        assertEquals(List.of("北京示例科技有限公司"), texts(list, R.id.tv_head_name));
        assertEquals(List.of("税号：91110000MA01ABCD1X"), texts(list, R.id.tv_head_no));

        tap(row(list, 0));
        Activity edit = next(titles);
        // The add screen also serves for editing, and in that case it is titled 编辑.
        assertEquals("编辑", text(edit, R.id.tv_title));
        ((EditText) edit.findViewById(R.id.edit_company)).setText("北京示例科技股份有限公司");
        tap(edit.findViewById(R.id.tv_save));
        returnTo(titles, edit);
        assertEquals(List.of("北京示例科技股份有限公司"), texts(list, R.id.tv_head_name));

        tap(row(list, 0));
        Activity delete = next(titles);
        assertTrue(delete.findViewById(R.id.img_delete).isShown());
        tap(delete.findViewById(R.id.img_delete));
        returnTo(titles, delete);
        // Once its only title is deleted, the company list is empty. That is an empty list here,
        // not a missing view.
        assertEquals(List.of(), texts(list, R.id.tv_head_name));
        tap(titles.findViewById(R.id.rb_user));
        assertEquals(List.of("演示用户"), texts(list, R.id.tv_head_name));
    }

    @Test
    public void anIssuedInvoiceIsShownInTheHistoryAndItsEmailIsResent() {
        login(DRIVER);
        InvoiceActivity hub = open(InvoiceActivity.class, new Intent());
        tap(hub.findViewById(R.id.item_invoice_history));
        Activity history = next(hub);
        RecyclerView list = history.findViewById(R.id.rv_invoice_history);
        assertEquals(List.of("已完成"), texts(list, R.id.tv_invoice_status));
        // The history row shows the invoiced total as yuan with two decimals.
        assertEquals(List.of("10.00"), texts(list, R.id.tv_all_money));

        tap(row(list, 0));
        Activity detail = next(history);
        // Detail rows are setting rows, so their values come from the right-hand description view
        // (see right).
        assertEquals("用户9000", right(detail, R.id.item_head));
        assertEquals("10.00元", right(detail, R.id.item_money));
        assertEquals("共1个订单", right(detail, R.id.item_order_number));
        assertEquals("driver@example.com", right(detail, R.id.item_email));
        tap(detail.findViewById(R.id.tv_resend));
        // Resending shows only a toast, so the latest toast text is the one thing to check.
        assertEquals("发送成功，请查收邮件", ShadowToast.getTextOfLatestToast());

        tap(detail.findViewById(R.id.item_order_number));
        Activity orders = next(detail);
        assertTrue(orders instanceof InvoiceOrderActivity);
        assertEquals(List.of("天安门东停车场  \u00A510.00"), texts(orders.findViewById(R.id.rv_list), R.id.tv_order_name));
    }

    @Test
    public void helpAnswersAreReadFromCommonQuestionsAndFromACategory() {
        // No login is called here; the help screens are read without a fresh sign-in.
        QAActivity help = open(QAActivity.class, new Intent());
        RecyclerView common = help.findViewById(R.id.rv_list);
        assertEquals(List.of("如何预约车位？", "离场后如何缴费？", "如何取消预约？"), texts(common, R.id.tv_qa));
        tap(row(common, 1));
        Activity answer = next(help);
        assertEquals("离场后如何缴费？", text(answer, R.id.tv_qa_title));
        // Answers are rendered with loadDataWithBaseURL, so the check reads the shadow's last
        // loaded data instead of a URL.
        assertTrue(Shadows.shadowOf((WebView) answer.findViewById(R.id.qa_content)).getLastLoadDataWithBaseURL().data.contains("我的订单"));

        tap(help.findViewById(R.id.tv_all_qa));
        Activity all = next(help);
        RecyclerView categories = all.findViewById(R.id.rv_list);
        assertEquals(List.of("停车问题", "支付问题", "会员问题"), texts(categories, R.id.tv_qa));
        // Row 1 is 支付问题. Its screen takes the category name as its title and lists only that
        // category's questions.
        tap(row(categories, 1));
        Activity type = next(all);
        assertEquals("支付问题", text(type, R.id.tv_title));
        RecyclerView questions = type.findViewById(R.id.qa_list);
        assertEquals(List.of("余额可以提现吗？"), texts(questions, R.id.tv_qa));
        tap(row(questions, 0));
        assertTrue(Shadows.shadowOf((WebView) next(type).findViewById(R.id.qa_content)).getLastLoadDataWithBaseURL().data.contains("暂不支持提现"));
    }

    @Test
    public void feedbackOfTenCharactersOrMoreIsSent() {
        login(DEMO);
        QAActivity help = open(QAActivity.class, new Intent());
        tap(help.findViewById(R.id.tv_feed_back));
        Activity feedback = next(help);
        EditText content = feedback.findViewById(R.id.edit_content);
        content.setText("太短了");
        tap(feedback.findViewById(R.id.tv_commit));
        // A three-character text is refused with a toast asking for at least ten characters.
        assertEquals("请输入10字及以上意见内容。", ShadowToast.getTextOfLatestToast());

        content.setText("希望增加夜间包月停车的套餐选项");
        // The counter shows length/200. This text has 15 characters, so it reads 15/200, which
        // clears the ten-character minimum.
        assertEquals("15/200", text(feedback, R.id.tv_count));
        tap(feedback.findViewById(R.id.tv_commit));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageCountsLeadToEachCategoryAndReadingClearsTheCount() {
        login(DRIVER);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_message));
        // the tab syncs the activity message and counts at once; the next visit counts it surely
        tap(main.findViewById(R.id.rb_home));
        tap(main.findViewById(R.id.rb_message));
        // The total of 9 is the 6 order messages plus the 2 service messages plus the 1 activity
        // message listed further down.
        assertEquals("消息（9）", text(main, R.id.tv_all_message_number));
        assertEquals("6", text(main, R.id.tv_message_number));
        assertEquals("2", text(main, R.id.tv_service_number));
        assertTrue(text(main, R.id.tv_message_content).startsWith("本次停车 600 分钟"));
        assertEquals("您申请的电子发票（10.00元）已发送至 driver@example.com。", text(main, R.id.tv_service_content));

        tap(main.findViewById(R.id.rl_order));
        Activity orders = next(main);
        assertEquals("订单消息", text(orders, R.id.tv_title));
        // The six order messages are three 离场成功/支付成功 pairs, newest first as the list shows them.
        assertEquals(List.of("离场成功", "支付成功", "离场成功", "支付成功", "离场成功", "支付成功"),
                texts(orders.findViewById(R.id.rv_message_list), R.id.tv_title));
        // a message opens its article
        tap(row(orders.findViewById(R.id.rv_message_list), 0));
        Activity article = next(orders);
        assertEquals("离场成功", text(article, R.id.tv_qa_title));
        assertTrue(Shadows.shadowOf((WebView) article.findViewById(R.id.qa_content)).getLastLoadDataWithBaseURL().data.startsWith("本次停车 600 分钟"));
        // The category rows are tapped on main again while earlier child activities stay open;
        // next(main) picks up each newly started one.
        tap(main.findViewById(R.id.rl_activity));
        assertEquals(List.of("停车优惠月"), texts(next(main).findViewById(R.id.rv_message_list), R.id.tv_message_title));
        tap(main.findViewById(R.id.rl_service));
        assertEquals(List.of("发票已开具", "欢迎使用"), texts(next(main).findViewById(R.id.rv_message_list), R.id.tv_title));

        tap(main.findViewById(R.id.rb_home));
        tap(main.findViewById(R.id.rb_message));
        // Opening all three categories counts as reading them. On the next visit the header drops
        // its count and both badges are GONE.
        assertEquals("消息", text(main, R.id.tv_all_message_number));
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_number).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_service_number).getVisibility());
    }

    @Test
    public void partnerProductsOfTheFindTabOpenAsWebPages() {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rb_find));
        RecyclerView dayNew = main.findViewById(R.id.rv_day_new);
        // Row 1, 精洗一次, is the product with id 2, as the URL checked below shows.
        assertEquals(List.of("双人火锅套餐", "精洗一次", "城市一日游", "精品咖啡两杯"), texts(dayNew, R.id.tv_product_name));
        tap(row(dayNew, 1));
        Activity page = next(main);
        assertEquals("商品详情", text(page, R.id.tv_title));
        assertEquals(backend.base() + "/find/goods/2", Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // The food list lives in a child fragment of one of the tab fragments, so both fragment
        // managers are searched for the FindRecomFragment whose categoryId is 1. If none matches,
        // food stays null and texts fails with a NullPointerException.
        RecyclerView food = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof FindRecomFragment && f.requireArguments().getInt("categoryId") == 1) {
                    food = f.requireView().findViewById(R.id.rv_list);
                }
            }
        }
        // Category 1 lists only two of the day's four products. Its row 1 is 精品咖啡两杯, which opens
        // goods/4.
        assertEquals(List.of("双人火锅套餐", "精品咖啡两杯"), texts(food, R.id.tv_product_name));
        tap(row(food, 1));
        assertEquals(backend.base() + "/find/goods/4", Shadows.shadowOf((WebView) next(main).findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Taps a key of the plate keyboard that the screen shows. */
    private static void key(Activity activity, String key) {
        // Walks every view under the content root and taps the first shown Button whose label
        // equals the key. isShown skips buttons in a hidden keyboard panel, so a label on two
        // panels resolves to the visible one.
        for (View v : all(activity.findViewById(android.R.id.content))) {
            if (v instanceof Button && v.isShown() && key.equals(((Button) v).getText().toString())) {
                tap(v);
                return;
            }
        }
        // A key that no visible button carries fails the test at once, instead of letting a later
        // assertion mislead.
        throw new AssertionError("no key " + key);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private static void returnTo(Activity parent, Activity child) {
        // A child that is not finishing has set no final result, so nothing would be handed back.
        assertTrue(child.isFinishing());
        // The child's own start intent is passed as the request intent. Robolectric uses it to
        // find the request code the parent used, then calls the parent's onActivityResult with the
        // child's result code and data.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        settle();
    }

    /** The value a setting row shows on its right. */
    private static String right(Activity activity, int id) {
        // The row is a layout from the common module. Its value sits in that module's
        // right-description TextView, looked up inside the given row.
        return ((TextView) activity.findViewById(id).findViewById(com.selsano.common.R.id.hj_function_right_description)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. A
        // position beyond what fits in 1920 pixels therefore ends in a NullPointerException, not
        // an empty row.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the given view in each row the list shows. */
    private static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        // Only the children that are attached now are read, in screen order. Rows below the
        // 1920-pixel height are left out, so long lists come back cut short.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void layout(View view) {
        View root = view.getRootView();
        // Measures and lays out the whole root at exactly 1080x1920, so a RecyclerView binds its
        // rows without a real window. Every list read calls this first.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Collects the views depth-first, each parent before its children, so key taps the first match
     * in layout order.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
