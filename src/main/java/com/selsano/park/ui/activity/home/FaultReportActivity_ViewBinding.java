/*
 * Finds FaultReportActivity's title and list views in a root view, stores them in its fields and
 * forwards back-button taps to click(View); unbind clears the fields and removes that listener.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Binds the title and fault list of FaultReportActivity and forwards taps on back to click(View).
 */
public class FaultReportActivity_ViewBinding implements Unbinder {
    private FaultReportActivity target;

    private View imgBackView;

    /**
     * Roots the lookup at the window's decor view, so the content view must already be set.
     */
    public FaultReportActivity_ViewBinding(FaultReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaultReportActivity_ViewBinding(final FaultReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Found only to receive a listener; the activity has no field for it.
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
        FaultReportActivity target = this.target;
        // A second unbind throws, because target is nulled before anything else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;

        // Removing the listener releases the activity captured by the anonymous class.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
