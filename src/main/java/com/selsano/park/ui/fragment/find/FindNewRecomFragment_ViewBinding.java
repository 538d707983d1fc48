/*
 * Assigns the fragment's four view fields from its root view and sets them back to null on unbind;
 * it registers no listeners.
 */
package com.selsano.park.ui.fragment.find;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FindNewRecomFragment's list, refresh layout and empty view.
 */
public class FindNewRecomFragment_ViewBinding implements Unbinder {
  private FindNewRecomFragment target;

  /**
   * source is the fragment's inflated root, and each lookup throws if its id is absent.
   */
  public FindNewRecomFragment_ViewBinding(FindNewRecomFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no type check, since the fragment only changes its visibility.
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FindNewRecomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails the check above instead of clearing twice.
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.noData = null;
    target.tvNoData = null;
  }
}
