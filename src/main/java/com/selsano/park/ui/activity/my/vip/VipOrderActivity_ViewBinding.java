/*
 * Connects VipOrderActivity to its layout: the constructor finds the title, the record list, the
 * refresh layout and the empty-state views and stores them on the activity. It also sends
 * back-button clicks to click through a debouncing listener. unbind clears those fields and the
 * listener and may run only once.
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

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipOrderActivity_ViewBinding implements Unbinder {
  private VipOrderActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f0a0183;

  @UiThread
  public VipOrderActivity_ViewBinding(VipOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOrderActivity_ViewBinding(final VipOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVipOrder = Utils.findRequiredViewAsType(source, R.id.vip_order, "field 'rvVipOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    // noData is kept as a plain View, so no cast is done for it.
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0183 = view;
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
    VipOrderActivity target = this.target;
    // Fails on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvVipOrder = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
    target.imgNoData = null;
    target.noData = null;

    // The listener is cleared before the reference is dropped, so the button stops calling into
    // the activity.
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
  }
}
