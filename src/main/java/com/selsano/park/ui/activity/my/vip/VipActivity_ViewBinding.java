/*
 * Connects VipActivity to its layout: the constructor finds the two lists, the three text views
 * and the operate icon and stores each on the activity. It sends clicks on the operate icon, the
 * buy button and the back button to Click through debouncing listeners. The three clicked views
 * are also kept here so unbind can detach their listeners after clearing the activity's fields.
 */
package com.selsano.park.ui.activity.my.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view7f0a019d;

  private View view7f0a03f6;

  private View view7f0a0183;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Looks everything up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvVipCoupon = Utils.findRequiredViewAsType(source, R.id.rv_vip_coupon, "field 'rvVipCoupon'", RecyclerView.class);
    // The operate icon is found once and used twice: it is cast to ImageView for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.img_operate, "field 'imgOperate' and method 'Click'");
    target.imgOperate = Utils.castView(view, R.id.img_operate, "field 'imgOperate'", ImageView.class);
    view7f0a019d = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvVipDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'tvVipDay'", TextView.class);
    target.tvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'Click'");
    target.tvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'", RoundTextView.class);
    view7f0a03f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Click'");
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvVipCoupon = null;
    target.imgOperate = null;
    target.tvVipDay = null;
    target.tvNextMonth = null;
    target.tvBuyVip = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
    view7f0a03f6.setOnClickListener(null);
    view7f0a03f6 = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
  }
}
