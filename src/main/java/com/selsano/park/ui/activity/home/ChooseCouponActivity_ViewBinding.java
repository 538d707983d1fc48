/*
 * Assigns ChooseCouponActivity's coupon list to its field and routes the back and confirm clicks
 * to its click method through debouncing listeners. unbind clears the field and both listeners; a
 * second call throws.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  private View imgBack;

  private View tvConfirm;

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponActivity_ViewBinding(final ChooseCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_coupon is missing or is not a RecyclerView.
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rlCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBack = view;
    // Rapid repeated clicks are dropped before reaching the activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.rlCoupon = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
