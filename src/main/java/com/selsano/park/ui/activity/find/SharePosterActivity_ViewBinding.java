/*
 * Looks up SharePosterActivity's title and image views in a root view, assigns them to its fields
 * and routes back-button taps to its click method; unbind reverses each of these steps.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Binds the title and the poster image of SharePosterActivity and its back click.
 */
public class SharePosterActivity_ViewBinding implements Unbinder {
    private SharePosterActivity target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View imgBackView;

    /**
     * Uses the window's decor view as root, so the layout must be set before this runs.
     */
    public SharePosterActivity_ViewBinding(SharePosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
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
        SharePosterActivity target = this.target;
        // A second unbind throws, since target is cleared first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.img = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
