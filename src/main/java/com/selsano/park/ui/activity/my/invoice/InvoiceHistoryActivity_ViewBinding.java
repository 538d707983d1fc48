/*
 * Connects an InvoiceHistoryActivity to its inflated layout. The constructor finds the title,
 * list, refresh layout and the two no-data views by id into the activity's fields, and gives the
 * back image a debouncing listener that calls click(View). unbind() nulls those fields, detaches
 * the listener and may run only once.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  private View imgBackView;

  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
    // Uses the window's decor view, so the layout must be set first; missing ids throw.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryActivity_ViewBinding(final InvoiceHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.rv_invoice_history, "field 'rvInvoiceHistory'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Kept as a plain View, since the activity only toggles its visibility.
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // Fails on a second call because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvInvoiceHistory = null;
    target.smartRefreshLayout = null;
    target.noData = null;
    target.tvNoData = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
