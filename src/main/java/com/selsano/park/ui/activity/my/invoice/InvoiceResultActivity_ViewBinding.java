/*
 * Binds InvoiceResultActivity's title view and routes clicks on its back, apply and
 * invoice-history views to the activity's click method. Each clickable view is kept in a field so
 * that unbind can detach its listener later. The one-argument constructor searches the window's
 * decor view. unbind may run only once per binding.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class InvoiceResultActivity_ViewBinding implements Unbinder {
  private InvoiceResultActivity target;

  private View view7f0a0183;

  private View view7f0a03e9;

  private View view7f0a043a;

  /**
   * The decor view is the search root, so the activity's content view must already be set. If a
   * required view is missing, the lookups throw.
   */
  public InvoiceResultActivity_ViewBinding(InvoiceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceResultActivity_ViewBinding(final InvoiceResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0183 = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'click'");
    view7f0a03e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_history, "method 'click'");
    view7f0a043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call fail with the exception below, instead of
    // touching views that were already released.
    InvoiceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener stops the view from keeping a reference to the activity after
    // unbinding.
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a03e9.setOnClickListener(null);
    view7f0a03e9 = null;
    view7f0a043a.setOnClickListener(null);
    view7f0a043a = null;
  }
}
