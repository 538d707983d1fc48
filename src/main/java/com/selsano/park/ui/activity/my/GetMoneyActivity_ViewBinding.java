/*
 * Connects GetMoneyActivity to its layout. The constructor fills the three view fields and gives
 * each of the five clickable views a debounced listener, and every listener calls the activity's
 * click(View). The clickable views are also stored here so that unbind() can remove their
 * listeners and clear the activity's fields. Each lookup is required, so a layout missing one of
 * these ids fails at binding time rather than later in click().
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class GetMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); the null check there makes a second unbind throw.
     */
    private GetMoneyActivity target;

    /**
     * Held only so unbind() can detach their listeners; the activity keeps only tvDef among them.
     */
    private View tvDefView;
    private View backView;
    private View tvGetLogView;
    private View tvCommitView;
    private View tvGetAllView;

    public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
        // Binding against the decor view finds views anywhere in the window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        // tv_def is both a bound field and a click target, so it is found once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_def, "field 'tvDef' and method 'click'");
        target.tvDef = Utils.castView(view, R.id.tv_def, "field 'tvDef'", TextView.class);
        tvDefView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_log, "method 'click'");
        tvGetLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_all, "method 'click'");
        tvGetAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GetMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later call fails at the guard above.
        this.target = null;

        target.tvMoney = null;
        target.editMoney = null;
        target.tvDef = null;

        // Removing the listeners stops the anonymous classes from keeping the activity reachable
        // through these views.
        tvDefView.setOnClickListener(null);
        tvDefView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvGetLogView.setOnClickListener(null);
        tvGetLogView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvGetAllView.setOnClickListener(null);
        tvGetAllView = null;
    }
}
