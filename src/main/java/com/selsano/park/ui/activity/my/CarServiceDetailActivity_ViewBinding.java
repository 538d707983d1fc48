/*
 * Wires a CarServiceDetailActivity to its layout: twelve required TextViews are looked up by id
 * and stored in the activity's fields. Taps on img_back and img_kefu both go to the activity's
 * click method, which tells them apart by view id. The binding keeps its own references to those
 * two views only so it can remove their listeners later. unbind reverses all of this once, and
 * calling it again throws IllegalStateException.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class CarServiceDetailActivity_ViewBinding implements Unbinder {
  private CarServiceDetailActivity target;

  private View imgBackView;

  private View imgKefuView;

  public CarServiceDetailActivity_ViewBinding(CarServiceDetailActivity target) {
    // Activities supply no root view, so lookups begin at the window's decor view, which holds the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarServiceDetailActivity_ViewBinding(final CarServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type, so a layout change fails at bind time rather than later in onNext.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The two click sources are not stored on the activity. Only this binding holds them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps the permission flow from
    // being started twice by a double tap on the service icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu, "method 'click'");
    imgKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields and listeners are reset.
    this.target = null;

    target.tvVideoTitle = null;
    target.tvMoney = null;
    target.tvOrderStatus = null;
    target.tvProductName = null;
    target.tvName = null;
    target.tvAuth = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tvOrderNo = null;
    target.tvUser = null;
    target.tvCity = null;
    target.tvAddress = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgKefuView.setOnClickListener(null);
    imgKefuView = null;
  }
}
