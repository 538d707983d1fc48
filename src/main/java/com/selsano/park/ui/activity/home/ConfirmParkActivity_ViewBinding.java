/*
 * Connects ConfirmParkActivity to its layout: twenty annotated fields are filled with views found
 * in a root view, and fourteen views get a debounced click listener that forwards to the
 * activity's single click(View) method. Ten views are both a field and a click target, four are
 * click targets only, and ten are plain fields. unbind undoes each assignment and listener and may
 * run only once per binding.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundLinearLayout;
import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

/**
 * Wires ConfirmParkActivity's annotated fields and click() to views found in the given root.
 */
public class ConfirmParkActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ConfirmParkActivity target;

    /**
     * Views that carry a listener are kept here only so unbind() can detach them.
     */
    private View tvRechargeView;
    private View llPayMoneyView;
    private View imgRechargeView;
    private View tvConfirmView;
    private View imgAliView;
    private View imgWechatView;
    private View tvOpenAliView;
    private View tvOpenWechatView;
    private View rlAliView;
    private View rlWechatView;
    private View rlChooseCarView;
    private View imgKefuView;
    private View imgBackView;
    private View rlRechargeView;

    /**
     * Searches the activity's whole window, so the content view must already be set; any missing
     * id makes the lookup fail.
     */
    public ConfirmParkActivity_ViewBinding(ConfirmParkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The final parameter lets every listener reach the activity; every lookup runs against
     * source.
     */
    public ConfirmParkActivity_ViewBinding(final ConfirmParkActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the id is found once and
        // then cast.
        View view;
        target.imgParkBg = Utils.findRequiredViewAsType(source, R.id.img_park_bg, "field 'imgParkBg'", ImageView.class);
        target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
        target.tvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
        target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
        // The description string ends up in the error message when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'click'");
        // castView checks the found view against the field's type and fails with a descriptive
        // error if the layout uses another class.
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        tvRechargeView = view;
        // Every listener calls the same click method with the tapped view, so that method has to
        // tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_money, "field 'tvParkMoney'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.imgPayMore = Utils.findRequiredViewAsType(source, R.id.img_pay_more, "field 'imgPayMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_pay_money, "field 'llPayMoney' and method 'click'");
        // The view at ll_pay_money has to be a RoundRelativeLayout for this cast to pass.
        target.llPayMoney = Utils.castView(view, R.id.ll_pay_money, "field 'llPayMoney'", RoundRelativeLayout.class);
        llPayMoneyView = view;
        // The anonymous listener captures the constructor's final target, not the field, so
        // clearing the field alone would not release the activity; the listener itself must be
        // removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The ids img_recharge, img_ali and img_wechat are bound as CheckBox fields, so those
        // layout views must be CheckBoxes; a CheckBox toggles its checked state on a tap before
        // this listener runs.
        view = Utils.findRequiredView(source, R.id.img_recharge, "field 'cbRecharge' and method 'click'");
        target.cbRecharge = Utils.castView(view, R.id.img_recharge, "field 'cbRecharge'", CheckBox.class);
        imgRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Display-only field with no listener, so unbind just clears it.
        target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
        // tv_confirm must be a RoundTextView.
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", RoundTextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // llChoosePay gets no listener; only its field is bound.
        target.llChoosePay = Utils.findRequiredViewAsType(source, R.id.ll_choose_pay, "field 'llChoosePay'", RoundLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_ali, "field 'cbAli' and method 'click'");
        target.cbAli = Utils.castView(view, R.id.img_ali, "field 'cbAli'", CheckBox.class);
        imgAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wechat, "field 'cbWechat' and method 'click'");
        target.cbWechat = Utils.castView(view, R.id.img_wechat, "field 'cbWechat'", CheckBox.class);
        imgWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_ali, "field 'tvOpenAli' and method 'click'");
        target.tvOpenAli = Utils.castView(view, R.id.tv_open_ali, "field 'tvOpenAli'", TextView.class);
        tvOpenAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_wechat, "field 'tvOpenWechat' and method 'click'");
        target.tvOpenWechat = Utils.castView(view, R.id.tv_open_wechat, "field 'tvOpenWechat'", TextView.class);
        tvOpenWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // rl_ali and rl_wechat are bound as RelativeLayouts; both their fields and their listeners
        // are released in unbind.
        view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'click'");
        target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
        rlAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'click'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // From here on the views have no field: they are found only to attach a listener and are
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_choose_car, "method 'click'");
        rlChooseCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_kefu, "method 'click'");
        imgKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // img_back is forwarded to click as well, so the activity's click handles going back
        // itself.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'click'");
        rlRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Releases the binding: fields are set to null so the activity stops referencing the views,
     * and each listener is removed so the views stop referencing the activity.
     */
    @Override
    public void unbind() {
        ConfirmParkActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call fails at the check above instead of touching the
        // fields again.
        this.target = null;

        // Nulls the twenty fields; the activity must not use them after unbind.
        target.imgParkBg = null;
        target.tvParkName = null;
        target.tvParkAddress = null;
        target.tvMyMoney = null;
        target.tvRecharge = null;
        target.tvParkMoney = null;
        target.tvPayMoney = null;
        target.imgPayMore = null;
        target.llPayMoney = null;
        target.cbRecharge = null;
        target.tvRechargeTips = null;
        target.tvCarNumber = null;
        target.tvConfirm = null;
        target.llChoosePay = null;
        target.cbAli = null;
        target.cbWechat = null;
        target.tvOpenAli = null;
        target.tvOpenWechat = null;
        target.rlAli = null;
        target.rlWechat = null;

        // Each stored view loses its listener and the reference is dropped, including the four
        // views that were bound only to a listener.
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        llPayMoneyView.setOnClickListener(null);
        llPayMoneyView = null;
        imgRechargeView.setOnClickListener(null);
        imgRechargeView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        imgAliView.setOnClickListener(null);
        imgAliView = null;
        imgWechatView.setOnClickListener(null);
        imgWechatView = null;
        tvOpenAliView.setOnClickListener(null);
        tvOpenAliView = null;
        tvOpenWechatView.setOnClickListener(null);
        tvOpenWechatView = null;
        rlAliView.setOnClickListener(null);
        rlAliView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlChooseCarView.setOnClickListener(null);
        rlChooseCarView = null;
        imgKefuView.setOnClickListener(null);
        imgKefuView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        // Last of the fourteen listener views; any listener added in the constructor needs a
        // matching pair here.
        rlRechargeView.setOnClickListener(null);
        rlRechargeView = null;
    }
}
