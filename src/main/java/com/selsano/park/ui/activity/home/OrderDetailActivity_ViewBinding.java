/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each view by id, assigns it
 * to the matching activity field, and installs debouncing click listeners on the five clickable
 * ids that forward to the activity's click method. The target and each clickable view are kept so
 * that unbind can clear every assigned field and detach the listeners. Binding has to happen
 * before the activity touches these fields, and unbind can run only once, because a second call
 * throws IllegalStateException.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.ExpandLayout;
import com.selsano.park.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value means the bindings are
   * already cleared.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View imgTaggerView;

  private View imgBackView;

  private View tvPayView;

  private View llGoLocationView;

  private View imgKefuView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in the window
   * or the required lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent from source; the description string names
   * the field or method in that error.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.setting_about_content, "field 'expandLayout'", ExpandLayout.class);
    // img_tagger is both a field and a click target, so it is found once, cast to ImageView, and
    // kept in imgTaggerView.
    view = Utils.findRequiredView(source, R.id.img_tagger, "field 'imgTagger' and method 'click'");
    target.imgTagger = Utils.castView(view, R.id.img_tagger, "field 'imgTagger'", ImageView.class);
    imgTaggerView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, then calls doClick, which forwards to the activity's single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_money, "field 'tvParkMoney'", TextView.class);
    target.tvParkTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvParkTime'", TextView.class);
    target.tvParkPrice = Utils.findRequiredViewAsType(source, R.id.tv_park_price, "field 'tvParkPrice'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderParkName = Utils.findRequiredViewAsType(source, R.id.tv_order_park_name, "field 'tvOrderParkName'", TextView.class);
    target.tvParkFloor = Utils.findRequiredViewAsType(source, R.id.tv_park_floor, "field 'tvParkFloor'", TextView.class);
    target.tvParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_park_number, "field 'tvParkNumber'", TextView.class);
    target.tvParkType = Utils.findRequiredViewAsType(source, R.id.tv_park_type, "field 'tvParkType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvParkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_park_start_time, "field 'tvParkStartTime'", TextView.class);
    target.tvParkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_park_end_time, "field 'tvParkEndTime'", TextView.class);
    target.imgPark = Utils.findRequiredViewAsType(source, R.id.img_park, "field 'imgPark'", ImageView.class);
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvParkTag = Utils.findRequiredViewAsType(source, R.id.tv_park_tag, "field 'tvParkTag'", TextView.class);
    target.tvParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
    target.tvParkDistance = Utils.findRequiredViewAsType(source, R.id.tv_park_distance, "field 'tvParkDistance'", TextView.class);
    target.tvAddPay = Utils.findRequiredViewAsType(source, R.id.tv_add_pay, "field 'tvAddPay'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The other four clickable ids have no field, only a listener, so they are found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'click'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_location, "method 'click'");
    llGoLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu, "method 'click'");
    imgKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and nulls it before clearing anything, so a repeated unbind fails at once
    // instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that runs later sees null in these fields and must not use
    // them.
    target.expandLayout = null;
    target.imgTagger = null;
    target.tvParkMoney = null;
    target.tvParkTime = null;
    target.tvParkPrice = null;
    target.tvYouhui = null;
    target.tvCouponTips = null;
    target.tvCouponMoney = null;
    target.tvPayType = null;
    target.tvOrderStatus = null;
    target.tvOrderParkName = null;
    target.tvParkFloor = null;
    target.tvParkNumber = null;
    target.tvParkType = null;
    target.tvOrderNumber = null;
    target.tvCommitTime = null;
    target.tvParkStartTime = null;
    target.tvParkEndTime = null;
    target.imgPark = null;
    target.tvParkName = null;
    target.tvParkTag = null;
    target.tvParkAddress = null;
    target.tvParkDistance = null;
    target.tvAddPay = null;
    target.rlBottom = null;
    target.tvTitle = null;

    // The listeners are removed too, since each one still refers to the activity through target.
    imgTaggerView.setOnClickListener(null);
    imgTaggerView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llGoLocationView.setOnClickListener(null);
    llGoLocationView = null;
    imgKefuView.setOnClickListener(null);
    imgKefuView = null;
  }
}
