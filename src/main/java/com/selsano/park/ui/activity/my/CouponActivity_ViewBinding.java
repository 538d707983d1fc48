/*
 * Looks up each view CouponActivity declares by its resource id under a root view and writes it
 * into the activity's fields. It also sends taps on the back icon and on the invalid-coupon label
 * to the activity's click(View). The one-argument constructor uses the window's decor view as that
 * root, so it must run after the content view is set. unbind() is the counterpart: it nulls the
 * fields and detaches both listeners through the views kept for that purpose, and a second call
 * throws.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the coupon list, the empty-state views and the two click targets of CouponActivity.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View imgBackView;

  private View tvInvalidCouponView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // The decor view contains the whole window, so every id from the content layout can be found
    // under it; findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // NoData is bound as a plain View, so any view type in the layout fits; the other fields are
    // checked against their declared class.
    target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // Both targets share click(View); the activity tells them apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid_coupon, "method 'click'");
    tvInvalidCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing target first makes this guard trip on a second call, instead of the call failing on
    // the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCoupon = null;
    target.smartRefreshLayout = null;
    target.NoData = null;
    target.tvNoData = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvInvalidCouponView.setOnClickListener(null);
    tvInvalidCouponView = null;
  }
}
