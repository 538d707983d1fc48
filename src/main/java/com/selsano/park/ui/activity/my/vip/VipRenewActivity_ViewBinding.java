/*
 * Links VipRenewActivity's view fields and its click handler to views found under a root view, and
 * reverses that in unbind. Six rows and labels are looked up by id and cast to their field types.
 * Only the back button gets a debouncing listener, which calls target.click. The back view is kept
 * in a field so that unbind can remove its listener.
 */
package com.selsano.park.ui.activity.my.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class VipRenewActivity_ViewBinding implements Unbinder {
    private VipRenewActivity target;

    private View viewImgBack;

    public VipRenewActivity_ViewBinding(VipRenewActivity target) {
        // With no root given, the activity window's decor view is used as the root to search for
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public VipRenewActivity_ViewBinding(final VipRenewActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each row must exist and be a SettingSwitchItemView; a missing or mismatched view fails
        // here during binding.
        target.itemVipProduct = Utils.findRequiredViewAsType(source, R.id.item_vip_product, "field 'itemVipProduct'", SettingSwitchItemView.class);
        target.itemVipMoney = Utils.findRequiredViewAsType(source, R.id.item_vip_money, "field 'itemVipMoney'", SettingSwitchItemView.class);
        target.itemVipDay = Utils.findRequiredViewAsType(source, R.id.item_vip_day, "field 'itemVipDay'", SettingSwitchItemView.class);
        target.itemPayType = Utils.findRequiredViewAsType(source, R.id.item_pay_type, "field 'itemPayType'", SettingSwitchItemView.class);
        target.tvRenewTitle = Utils.findRequiredViewAsType(source, R.id.tv_renew_title, "field 'tvRenewTitle'", TextView.class);
        target.tvRenewOperate = Utils.findRequiredViewAsType(source, R.id.tv_renew_operate, "field 'tvRenewOperate'", RoundTextView.class);
        // The back button has no field; it is looked up only to attach the listener.
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipRenewActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.itemVipProduct = null;
        target.itemVipMoney = null;
        target.itemVipDay = null;
        target.itemPayType = null;
        target.tvRenewTitle = null;
        target.tvRenewOperate = null;

        // Removing the listener keeps the back view from calling into the released activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
