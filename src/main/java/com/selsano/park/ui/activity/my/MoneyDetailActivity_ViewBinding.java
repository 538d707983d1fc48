/*
 * Binds six views of MoneyDetailActivity by id under a root view and attaches a click listener to
 * three others, the back icon and the two log tabs. Every tap ends in the activity's click(View).
 * The fields are filled before any listener is attached. unbind() reverses both steps once and
 * throws if it is called again.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsano.park.R;

/**
 * Wires MoneyDetailActivity's annotated fields and click() to views found in the given root.
 */
public class MoneyDetailActivity_ViewBinding implements Unbinder {
    private MoneyDetailActivity target;

    /**
     * Views that carry a listener are kept here only so unbind() can detach them.
     */
    private View imgBackView;
    private View rbRechargeLogView;
    private View rbBuyLogView;

    public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
        // Using the decor view as the root means the lookup sees the entire window, so this
        // constructor only works after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // NoData is a plain View with no type check; imgNoData and tvNoData, the views inside it,
        // are checked as ImageView and TextView.
        target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        imgBackView = view;
        // Each target gets its own DebouncingOnClickListener, which filters rapid repeated taps
        // before forwarding to click(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The recharge-log and buy-log targets also go to click(View), which receives the tapped
        // view, so its id is what tells the three apart.
        view = Utils.findRequiredView(source, R.id.rb_recharge_log, "method 'click'");
        rbRechargeLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_buy_log, "method 'click'");
        rbBuyLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoneyDetailActivity target = this.target;
        // target is nulled right after this check, so a second unbind() fails here with a clear
        // message.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.refreshLayout = null;
        target.NoData = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.rvList = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from its view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rbRechargeLogView.setOnClickListener(null);
        rbRechargeLogView = null;
        rbBuyLogView.setOnClickListener(null);
        rbBuyLogView = null;
    }
}
