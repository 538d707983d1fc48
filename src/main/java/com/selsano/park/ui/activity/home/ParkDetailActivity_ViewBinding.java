/*
 * Connects ParkDetailActivity to its layout. The constructor looks up each view by id under a root
 * view, casts it, writes it into the activity's package-private fields, and wires the seven
 * clickable views to the activity's click(View). unbind reverses this by clearing those fields and
 * detaching the listeners. The one-argument constructor uses the window's decor view as the root,
 * so it has to run after the activity's content view is set.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundLinearLayout;
import com.selsano.park.R;
import com.youth.banner.Banner;

public class ParkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private ParkDetailActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners. img_back, tv_confirm,
     * ll_share and img_go_park have no activity field and are held only here.
     */
    private View cbCollectView;
    private View rbLeftView;
    private View rbRightView;
    private View imgBackView;
    private View tvConfirmView;
    private View llShareView;
    private View imgGoParkView;

    public ParkDetailActivity_ViewBinding(ParkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ParkDetailActivity_ViewBinding(final ParkDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent or the view has another type. A layout mismatch therefore surfaces at bind time
        // rather than as a later NullPointerException.
        target.rvParkTag = Utils.findRequiredViewAsType(source, R.id.rv_park_tag, "field 'rvParkTag'", RecyclerView.class);
        // A view that is both a field and a click target is found once, cast into its field, and
        // also given a listener.
        view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'click'");
        target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
        cbCollectView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables itself on the main thread, so a fast double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'rvParkName'", TextView.class);
        target.tvParkTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvParkTime'", TextView.class);
        target.tvParkLocation = Utils.findRequiredViewAsType(source, R.id.tv_park_location, "field 'tvParkLocation'", TextView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", RoundLinearLayout.class);
        target.tvOneParkType = Utils.findRequiredViewAsType(source, R.id.tv_one_park_type, "field 'tvOneParkType'", TextView.class);
        target.tvOneParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_park_number, "field 'tvOneParkNumber'", TextView.class);
        target.tvOneParkAll = Utils.findRequiredViewAsType(source, R.id.tv_one_park_all, "field 'tvOneParkAll'", TextView.class);
        target.tvOneParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_park_money, "field 'tvOneParkMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_left, "field 'rbLeft' and method 'click'");
        target.rbLeft = Utils.castView(view, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        rbLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_right, "field 'rbRight' and method 'click'");
        target.rbRight = Utils.castView(view, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        rbRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvTwoParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_park_number, "field 'tvTwoParkNumber'", TextView.class);
        target.tvTwoParkAll = Utils.findRequiredViewAsType(source, R.id.tv_two_park_all, "field 'tvTwoParkAll'", TextView.class);
        target.tvTwoParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_park_money, "field 'tvTwoParkMoney'", TextView.class);
        target.tvTwoPriceLab = Utils.findRequiredViewAsType(source, R.id.tv_two_price_lab, "field 'tvTwoPriceLab'", TextView.class);
        target.tvTwoPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_two_price_tips, "field 'tvTwoPriceTips'", TextView.class);
        target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
        target.tvParkTips = Utils.findRequiredViewAsType(source, R.id.tv_park_tips, "field 'tvParkTips'", TextView.class);
        // Views used only as click targets need no cast; the lookup just checks that they exist.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_go_park, "method 'click'");
        imgGoParkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Must be called at most once. A second call throws IllegalStateException, and target is
     * nulled before anything else so that check holds.
     */
    @Override
    public void unbind() {
        ParkDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree. Any later use of
        // them inside ParkDetailActivity would throw NullPointerException.
        target.rvParkTag = null;
        target.cbCollect = null;
        target.banner = null;
        target.rvParkName = null;
        target.tvParkTime = null;
        target.tvParkLocation = null;
        target.llOne = null;
        target.llTwo = null;
        target.tvOneParkType = null;
        target.tvOneParkNumber = null;
        target.tvOneParkAll = null;
        target.tvOneParkMoney = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.tvTwoParkNumber = null;
        target.tvTwoParkAll = null;
        target.tvTwoParkMoney = null;
        target.tvTwoPriceLab = null;
        target.tvTwoPriceTips = null;
        target.tvVipTips = null;
        target.tvParkTips = null;

        // Removing the listeners stops the anonymous listeners, which capture target, from keeping
        // the activity reachable through the views.
        cbCollectView.setOnClickListener(null);
        cbCollectView = null;
        rbLeftView.setOnClickListener(null);
        rbLeftView = null;
        rbRightView.setOnClickListener(null);
        rbRightView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        imgGoParkView.setOnClickListener(null);
        imgGoParkView = null;
    }
}
