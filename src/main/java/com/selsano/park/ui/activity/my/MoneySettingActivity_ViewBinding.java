/*
 * Binds MoneySettingActivity's title and two input fields, and gives the back, commit and save
 * views debounced listeners that call the activity's click(View). The listener views are kept so
 * unbind() can remove them after clearing the activity's fields. Every lookup is required, so a
 * layout without one of these ids fails when binding rather than on first use.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class MoneySettingActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind() uses this to refuse a second call.
     */
    private MoneySettingActivity target;

    /**
     * Kept only for unbind(); the activity holds no fields for these three clickable views.
     */
    private View backView;
    private View tvCommitView;
    private View tvSaveView;

    public MoneySettingActivity_ViewBinding(MoneySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoneySettingActivity_ViewBinding(final MoneySettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        // The field editAli is filled from the view with id edit_id.
        target.editAli = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editAli'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        backView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MoneySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that repeated calls fail at the guard.
        this.target = null;

        target.tvTitle = null;
        target.editName = null;
        target.editAli = null;

        // Removing each listener drops the anonymous class that still refers to the activity.
        backView.setOnClickListener(null);
        backView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
