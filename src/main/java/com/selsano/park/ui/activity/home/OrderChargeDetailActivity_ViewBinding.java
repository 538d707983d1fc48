/*
 * Connects OrderChargeDetailActivity to its layout. The constructor looks up each required view by
 * id and stores it in the matching activity field. It also attaches click listeners to the back,
 * route and customer service views, all of which call the activity's click method. unbind reverses
 * this, clearing the fields and listeners so the activity's views are no longer held. Binding must
 * happen after the layout is set, because a missing id makes the lookup throw, and unbind may run
 * only once.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class OrderChargeDetailActivity_ViewBinding implements Unbinder {
  private OrderChargeDetailActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewGoLocation;

  private View viewKefu;

  public OrderChargeDetailActivity_ViewBinding(OrderChargeDetailActivity target) {
    // With no root given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderChargeDetailActivity_ViewBinding(final OrderChargeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is absent or the view has a
    // different type.
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_money, "field 'tvChargeMoney'", TextView.class);
    target.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvChargeTime'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_price, "field 'tvServiceMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvChargeNo = Utils.findRequiredViewAsType(source, R.id.tv_order_park_name, "field 'tvChargeNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvParkTag = Utils.findRequiredViewAsType(source, R.id.tv_park_tag, "field 'tvParkTag'", TextView.class);
    target.tvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
    target.imgPark = Utils.findRequiredViewAsType(source, R.id.img_park, "field 'imgPark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that comes right after another one it handled, so a
    // quick double tap across these views runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go_location, "method 'click'");
    viewGoLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu, "method 'click'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderChargeDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChargeMoney = null;
    target.tvChargeTime = null;
    target.tvServiceMoney = null;
    target.tvPayType = null;
    target.tvOrderStatus = null;
    target.tvChargeNo = null;
    target.tvOrderNo = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvParkName = null;
    target.tvParkTag = null;
    target.tvParkAddress = null;
    target.imgPark = null;

    // The listeners are removed so that the views no longer hold the anonymous classes that refer
    // to target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoLocation.setOnClickListener(null);
    viewGoLocation = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
