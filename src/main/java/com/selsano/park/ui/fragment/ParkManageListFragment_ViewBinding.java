/*
 * Assigns the fragment's four bound view fields from views looked up by id under the given root
 * view, and nulls them again on unbind.
 */
package com.selsano.park.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkManageListFragment_ViewBinding implements Unbinder {
  private ParkManageListFragment target;

  public ParkManageListFragment_ViewBinding(ParkManageListFragment target, View source) {
    this.target = target;

    // The required lookups fail if a view with the id is absent or of another type, so the layout
    // must contain all four ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkManageListFragment target = this.target;
    // unbind works only once. It nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.noData = null;
    target.tvNoData = null;
  }
}
