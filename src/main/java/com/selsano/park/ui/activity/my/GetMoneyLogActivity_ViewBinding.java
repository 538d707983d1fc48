/*
 * Binds the record screen's title, tab strip, pager and amount views, and sends the back button's
 * debounced clicks to click(View). unbind() clears these fields and removes the one listener it
 * set. Every lookup is required, so a missing id fails at binding time.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;

public class GetMoneyLogActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, which makes a second unbind throw.
     */
    private GetMoneyLogActivity target;

    /**
     * The only clickable view; it is kept so unbind can remove its listener, since the activity
     * has no field for it.
     */
    private View backView;

    public GetMoneyLogActivity_ViewBinding(GetMoneyLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GetMoneyLogActivity_ViewBinding(final GetMoneyLogActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GetMoneyLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above catches repeated calls.
        this.target = null;

        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvMoney = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
