/*
 * Binds the title and balance labels of MyMoneyActivity and gives the back icon, the recharge
 * label and the detail label each a debouncing listener that calls click(View). The activity's
 * switch on view id decides what each tap does. unbind() nulls both fields, removes the three
 * listeners, and fails on a second call.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Binds the title and the balance of MyMoneyActivity and its three click targets.
 */
public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  private View imgBackView;

  private View tvRechargeView;

  private View tvDetailView;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // With the decor view as root, every id in the activity's layout is reachable, provided
    // setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // Each listener captures target and forwards the tapped view unchanged, so click(View) sees
    // the real id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'click'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'click'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // The null check relies on target being cleared just below; calling unbind() twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMyMoney = null;

    // Removing each listener drops the listener's hold on the activity through the captured
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
