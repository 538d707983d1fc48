/*
 * Connects an OtherParkActivity to its layout. The constructor looks up nine views by id, typed as
 * Banner, RecyclerView or TextView, and stores them in the activity's fields. It then attaches
 * five clickable views to the activity's click(View). unbind() clears the same fields and
 * listeners in one pass and throws if it runs a second time.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.youth.banner.Banner;

public class OtherParkActivity_ViewBinding implements Unbinder {
    private OtherParkActivity target;

    private View view7f0a0183;
    private View view7f0a0208;
    private View view7f0a0308;
    private View view7f0a0408;
    private View view7f0a018f;

    /**
     * Uses the window's decor view as the root, so the content view must be set before this runs.
     */
    public OtherParkActivity_ViewBinding(OtherParkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherParkActivity_ViewBinding(final OtherParkActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view has another type. For
        // example, rvParkName must be a TextView with id tv_park_name, and rvParkTag must be a
        // RecyclerView.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'rvParkName'", TextView.class);
        target.tvParkTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvParkTime'", TextView.class);
        target.rvParkTag = Utils.findRequiredViewAsType(source, R.id.rv_park_tag, "field 'rvParkTag'", RecyclerView.class);
        target.tvParkLocation = Utils.findRequiredViewAsType(source, R.id.tv_park_location, "field 'tvParkLocation'", TextView.class);
        target.tvOneParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_park_number, "field 'tvOneParkNumber'", TextView.class);
        target.tvOneParkAll = Utils.findRequiredViewAsType(source, R.id.tv_one_park_all, "field 'tvOneParkAll'", TextView.class);
        target.tvOneParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_park_money, "field 'tvOneParkMoney'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        // Back, park-number, choose-car, confirm and go-to-park taps all reach click(View), which
        // switches on the view id. The debouncing listener drops rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        // Each clicked view is kept only so unbind() can remove its listener.
        view7f0a0183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_park_number, "method 'click'");
        view7f0a0208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_car, "method 'click'");
        view7f0a0308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        view7f0a0408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_go_park, "method 'click'");
        view7f0a018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        OtherParkActivity target = this.target;
        // Guards against a double unbind, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.banner = null;
        target.rvParkName = null;
        target.tvParkTime = null;
        target.rvParkTag = null;
        target.tvParkLocation = null;
        target.tvOneParkNumber = null;
        target.tvOneParkAll = null;
        target.tvOneParkMoney = null;
        target.tvCarNumber = null;

        // Clearing each listener releases the anonymous listener and, through it, the activity
        // held in target.
        view7f0a0183.setOnClickListener(null);
        view7f0a0183 = null;
        view7f0a0208.setOnClickListener(null);
        view7f0a0208 = null;
        view7f0a0308.setOnClickListener(null);
        view7f0a0308 = null;
        view7f0a0408.setOnClickListener(null);
        view7f0a0408 = null;
        view7f0a018f.setOnClickListener(null);
        view7f0a018f = null;
    }
}
