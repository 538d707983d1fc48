/*
 * Connects OrderDetailReserveActivity to its layout: it fills the activity's view fields from the
 * view tree and routes clicks on eight views to the activity's single click method. The
 * constructor must run after the layout is inflated, because every lookup is required and fails if
 * an id is missing. The views that get click listeners are kept in private fields so that unbind
 * can remove the listeners and clear the view fields, and unbind may be called only once.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

/**
 * Holds the target until unbind, which is what lets a second unbind be detected and rejected.
 */
public class OrderDetailReserveActivity_ViewBinding implements Unbinder {
  private OrderDetailReserveActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other view fields below serve the same
   * purpose.
   */
  private View viewTvCheck;

  private View viewImgBack;

  private View viewTvGoHome;

  private View viewImgLocation;

  private View viewImgKefu;

  private View viewLlCancel;

  private View viewLlMoneyRule;

  private View viewLlFaultUpload;

  /**
   * Uses the window's decor view as the root, so all lookups search the activity's whole view
   * tree.
   */
  public OrderDetailReserveActivity_ViewBinding(OrderDetailReserveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailReserveActivity_ViewBinding(final OrderDetailReserveActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts it, failing with the quoted field name if
    // the view is absent or of another type.
    target.tvMoneyTips = Utils.findRequiredViewAsType(source, R.id.tv_money_tips, "field 'tvMoneyTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_number, "field 'tvFloorNumber'", TextView.class);
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.imgIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'imgIndex'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'llDoc'", LinearLayout.class);
    // tv_check is both a bound field and a click source, so it is found once, then cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'click'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    viewTvCheck = view;
    // The debouncing listener ignores taps that come too close to a previous one, so one fast
    // double tap does not run the entry or exit check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Views used only for clicks are not stored on the activity; just the listener and the local
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'click'");
    viewTvGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'click'");
    viewImgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu, "method 'click'");
    viewImgKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'click'");
    viewLlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_rule, "method 'click'");
    viewLlMoneyRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fault_upload, "method 'click'");
    viewLlFaultUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Must run at most once, since target is nulled right after the check.
   */
  @Override
  public void unbind() {
    OrderDetailReserveActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after unbinding.
    target.tvMoneyTips = null;
    target.tvMoney = null;
    target.tvFloorNumber = null;
    target.tvFloorTitle = null;
    target.tvCarNumber = null;
    target.tvAddress = null;
    target.tvParkName = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.imgProgress = null;
    target.imgIndex = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.llDoc = null;
    target.tvCheck = null;
    target.tvTitle = null;
    target.tvTips = null;

    // Listeners are removed before the references are dropped, so no click can reach the activity
    // through these views.
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvGoHome.setOnClickListener(null);
    viewTvGoHome = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;
    viewImgKefu.setOnClickListener(null);
    viewImgKefu = null;
    viewLlCancel.setOnClickListener(null);
    viewLlCancel = null;
    viewLlMoneyRule.setOnClickListener(null);
    viewLlMoneyRule = null;
    viewLlFaultUpload.setOnClickListener(null);
    viewLlFaultUpload = null;
  }
}
