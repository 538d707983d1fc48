/*
 * Looks up each view the activity needs from a given root, stores it in the activity's fields, and
 * wires the back image to click(View). unbind() reverses this once, clearing the fields and the
 * listener so the activity holds no views afterwards.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Binds the title and rule texts of MoneyRuleActivity and forwards taps on back to click(View).
 */
public class MoneyRuleActivity_ViewBinding implements Unbinder {
    private MoneyRuleActivity target;

    private View imgBackView;

    public MoneyRuleActivity_ViewBinding(MoneyRuleActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoneyRuleActivity_ViewBinding(final MoneyRuleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or of another type, naming the field in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvParkPrice = Utils.findRequiredViewAsType(source, R.id.tv_park_price, "field 'tvParkPrice'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoneyRuleActivity target = this.target;
        if (target == null) {
            // A second unbind fails here rather than clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvParkPrice = null;
        target.tvContent = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
