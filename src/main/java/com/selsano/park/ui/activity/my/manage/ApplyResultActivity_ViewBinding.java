/*
 * Wires ApplyResultActivity's fields and its click handler to the layout, and undoes both on
 * unbind. Every view it looks up is required, so the layout must be in place before construction.
 */
package com.selsano.park.ui.activity.my.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Binds the title and the two result lines of ApplyResultActivity and forwards taps on back and
 * confirm to click(View).
 */
public class ApplyResultActivity_ViewBinding implements Unbinder {
    private ApplyResultActivity target;

    private View imgBackView;
    private View tvConfirmView;

    public ApplyResultActivity_ViewBinding(ApplyResultActivity target) {
        // Searches the whole window, so setContentView must already have inflated the views.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyResultActivity_ViewBinding(final ApplyResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        // Kept only so that unbind can take the listener off again.
        imgBackView = view;
        // ButterKnife's debouncing listener ignores a tap that follows too closely on one it has
        // just handled, so a fast double tap does not call click twice.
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
    }

    @Override
    public void unbind() {
        ApplyResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails the check above instead of working on released
        // views.
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvParkName = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
