/*
 * Binds ParkAppealActivity's view fields by resource id and routes clicks on the entry-time,
 * exit-time, back and commit views to its click method; unbind undoes all of this. The
 * single-argument constructor uses the activity window's decor view as the root to search. Binding
 * must happen before the activity touches any of these fields, and unbind may run only once.
 */
package com.selsano.park.ui.activity.my.manage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class ParkAppealActivity_ViewBinding implements Unbinder {
  private ParkAppealActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View view7f0a0190;

  private View view7f0a044a;

  private View view7f0a048a;

  private View view7f0a04c9;

  @UiThread
  public ParkAppealActivity_ViewBinding(ParkAppealActivity target) {
    // Searches the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkAppealActivity_ViewBinding(final ParkAppealActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the id is missing from the layout or the view is not the expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.tvImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_img_number, "field 'tvImgNumber'", TextView.class);
    target.tvInOldTime = Utils.findRequiredViewAsType(source, R.id.tv_in_old_time, "field 'tvInOldTime'", TextView.class);
    target.tvOutOldTime = Utils.findRequiredViewAsType(source, R.id.tv_out_old_time, "field 'tvOutOldTime'", TextView.class);
    // The entry-time view serves both as the tvInTime field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime' and method 'click'");
    target.tvInTime = Utils.castView(view, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    view7f0a048a = view;
    // Rapid repeated taps are debounced before they reach click, so one tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime' and method 'click'");
    target.tvOutTime = Utils.castView(view, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    view7f0a04c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUpdateMoney = Utils.findRequiredViewAsType(source, R.id.tv_update_money, "field 'tvUpdateMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    // The back and commit views are bound only for clicks; they have no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    view7f0a044a = view;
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
    ParkAppealActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes any later use of them in the activity fail, so none may run after
    // unbind.
    target.tvTitle = null;
    target.rvImgList = null;
    target.tvImgNumber = null;
    target.tvInOldTime = null;
    target.tvOutOldTime = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.tvName = null;
    target.tvCarNo = null;
    target.tvParkName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvOrderStatus = null;
    target.tvStatus = null;
    target.tvUpdateMoney = null;
    target.tvGetMoney = null;

    // Detaching listeners stops clicks on these views from reaching the released activity.
    view7f0a048a.setOnClickListener(null);
    view7f0a048a = null;
    view7f0a04c9.setOnClickListener(null);
    view7f0a04c9 = null;
    view7f0a0190.setOnClickListener(null);
    view7f0a0190 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
  }
}
