/*
 * Connects MyOrderActivity's annotated fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it into the
 * activity's fields. It also wires the back button to MyOrderActivity.click through a debouncing
 * listener. unbind clears those fields and that listener, so the activity no longer holds the
 * views.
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

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private MyOrderActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view7f0a0183;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no root view given, every lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing from the layout, and the quoted
    // field name helps identify which binding failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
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
    MyOrderActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOrder = null;
    target.smartRefreshLayout = null;
    target.NoData = null;
    target.tvNoData = null;
    target.imgNoData = null;

    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
  }
}
