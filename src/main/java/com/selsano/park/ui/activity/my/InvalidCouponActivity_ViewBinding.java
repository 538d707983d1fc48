/*
 * Binds InvalidCouponActivity's annotated views by id and sends back-button clicks to its click
 * method; unbind nulls each field and detaches the listener. The one-argument constructor searches
 * the window's decor view.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvalidCouponActivity_ViewBinding implements Unbinder {
  private InvalidCouponActivity target;

  private View view7f0a0183;

  @UiThread
  public InvalidCouponActivity_ViewBinding(InvalidCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidCouponActivity_ViewBinding(final InvalidCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvInvalidCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvInvalidCoupon'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // NoData is bound as a plain View, so findRequiredView is used without a type check.
    target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    // This view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0183 = view;
    // The debouncing listener drops rapid repeat taps before calling click.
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
    InvalidCouponActivity target = this.target;
    // Nulling target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvInvalidCoupon = null;
    target.smartRefreshLayout = null;
    target.NoData = null;
    target.tvNoData = null;
    target.imgNoData = null;

    // Removing the listener drops its reference to the activity.
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
  }
}
