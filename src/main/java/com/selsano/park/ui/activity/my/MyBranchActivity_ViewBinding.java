/*
 * Fills the four annotated fields of MyBranchActivity from views found by id under a root view. It
 * then attaches one debouncing listener each to the back icon and the points-log label, both
 * forwarding to click(View). Unbinding nulls the fields and removes both listeners.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Binds the balance, the task list and the exchange list of MyBranchActivity, its back click and its log click.
 */
public class MyBranchActivity_ViewBinding implements Unbinder {
  private MyBranchActivity target;

  private View imgBackView;

  private View tvBranchLogView;

  public MyBranchActivity_ViewBinding(MyBranchActivity target) {
    // The decor view as root lets every id of the activity's layout resolve; a missing id makes
    // findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyBranchActivity_ViewBinding(final MyBranchActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.rvBranchList = Utils.findRequiredViewAsType(source, R.id.rv_branch_list, "field 'rvBranchList'", RecyclerView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // click(View) switches on the view id, so both listeners can forward the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch_log, "method 'click'");
    tvBranchLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBranchActivity target = this.target;
    // Once target is null, any further unbind() ends here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBranch = null;
    target.rvBranchList = null;
    target.rvCoupon = null;

    // The listeners hold target, so detaching them keeps the views from referencing the activity
    // after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBranchLogView.setOnClickListener(null);
    tvBranchLogView = null;
  }
}
