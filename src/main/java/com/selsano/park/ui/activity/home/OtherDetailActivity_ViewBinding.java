/*
 * Connects an OtherDetailActivity to its layout. The constructor looks up seven TextViews by id
 * and stores them in the activity's fields. It then sends taps on the back, cancel and location
 * views to the activity's single click(View) method. unbind() reverses this by clearing those
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class OtherDetailActivity_ViewBinding implements Unbinder {
    private OtherDetailActivity target;

    private View view7f0a0183;
    private View view7f0a03f7;
    private View view7f0a0196;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * every lookup below fails.
     */
    public OtherDetailActivity_ViewBinding(OtherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherDetailActivity_ViewBinding(final OtherDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source has no view with that id or the view is not a
        // TextView, so a layout change fails here rather than as a later null field.
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        // tvOrderNo is filled from the view whose id is tv_order_park_name.
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_park_name, "field 'tvOrderNo'", TextView.class);
        target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
        target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // All three listeners route into click(View), which tells the views apart by id, and the
        // debouncing listener drops rapid repeat taps. Each view is kept in a field only so
        // unbind() can detach its listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        view7f0a0183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        view7f0a03f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_location, "method 'click'");
        view7f0a0196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        OtherDetailActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCarNumber = null;
        target.tvOrderStatus = null;
        target.tvOrderNo = null;
        target.tvCommitTime = null;
        target.tvParkName = null;
        target.tvAddress = null;
        target.tvTitle = null;

        // Detaching the listeners stops the views from holding the anonymous listeners and,
        // through them, the activity.
        view7f0a0183.setOnClickListener(null);
        view7f0a0183 = null;
        view7f0a03f7.setOnClickListener(null);
        view7f0a03f7 = null;
        view7f0a0196.setOnClickListener(null);
        view7f0a0196 = null;
    }
}
