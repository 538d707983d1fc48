/*
 * Links ParkManageActivity's view fields and its click handler to views found under a root view,
 * and reverses that in unbind. Each required view is looked up by id and cast to its field's type.
 * The three clickable views get debouncing listeners that all call target.click, which then
 * branches on the view id. References to those three views are kept only so that unbind can remove
 * their listeners.
 */
package com.selsano.park.ui.activity.my.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;

public class ParkManageActivity_ViewBinding implements Unbinder {
    private ParkManageActivity target;

    private View viewImgDelete;
    private View viewImgBack;
    private View viewTvGetMoney;

    public ParkManageActivity_ViewBinding(ParkManageActivity target) {
        // With no root given, the activity window's decor view is used, so every id must be
        // somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ParkManageActivity_ViewBinding(final ParkManageActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // img_delete serves both as the imgOperate field and as a click source, so it is looked up
        // once and cast for the field.
        View view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgOperate' and method 'click'");
        target.imgOperate = Utils.castView(view, R.id.img_delete, "field 'imgOperate'", ImageView.class);
        viewImgDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tvYiTiXian = Utils.findRequiredViewAsType(source, R.id.tv_yitixian, "field 'tvYiTiXian'", TextView.class);
        target.tvTiXian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTiXian'", TextView.class);
        target.tvJieSuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tvJieSuan'", TextView.class);
        // img_back and tv_get_money have no field; they are looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_money, "method 'click'");
        viewTvGetMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        ParkManageActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.tvTitle = null;
        target.imgOperate = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvYiTiXian = null;
        target.tvTiXian = null;
        target.tvJieSuan = null;

        // Removing the listeners stops the views from calling back into the released activity.
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvGetMoney.setOnClickListener(null);
        viewTvGetMoney = null;
    }
}
