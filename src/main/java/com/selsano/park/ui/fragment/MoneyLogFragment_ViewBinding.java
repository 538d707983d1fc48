/*
 * Finds the fragment's four views in the inflated layout by id and assigns them to its @BindView
 * fields. findRequiredView and findRequiredViewAsType fail when a view is absent or has the wrong
 * type. unbind clears those fields again.
 */
package com.selsano.park.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyLogFragment_ViewBinding implements Unbinder {
  private MoneyLogFragment target;

  public MoneyLogFragment_ViewBinding(MoneyLogFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyLogFragment target = this.target;
    // Unbinding works only once, because target is nulled below; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.noData = null;
    target.tvNoData = null;
  }
}
