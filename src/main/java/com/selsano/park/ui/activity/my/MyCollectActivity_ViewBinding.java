/*
 * Writes the five annotated views of MyCollectActivity into its fields, looked up by id under a
 * root view, and routes back-icon taps to click(View) through a debouncing listener. unbind()
 * clears those fields and the listener, and throws if called a second time.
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
 * Binds the park list, the empty-state views and the back click of MyCollectActivity.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View imgBackView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The decor view covers the whole window; this constructor therefore needs the content view
    // already set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvParkList = Utils.findRequiredViewAsType(source, R.id.rv_park_list, "field 'rvParkList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // NoData is taken as an untyped View; it is the container whose visibility the activity
    // switches against the refresh layout.
    target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind() is caught by the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvParkList = null;
    target.smartRefreshLayout = null;
    target.NoData = null;
    target.tvNoData = null;

    // The anonymous listener captures target, so it is detached before the view reference is
    // dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
