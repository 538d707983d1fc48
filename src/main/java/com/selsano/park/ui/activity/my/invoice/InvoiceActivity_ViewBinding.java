/*
 * Connects InvoiceActivity to its layout. The constructor stores the title view in the activity
 * and puts a debouncing click listener on the back button and the four menu rows; every listener
 * forwards to target.click, which tells them apart by id. The clickable views are kept in fields
 * so unbind can remove their listeners later. unbind clears the title field, removes all five
 * listeners and may run only once.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target here marks the bindings as already released.
   */
  private InvoiceActivity target;

  /**
   * The clickable views are not fields of the activity, so they are kept here for unbind to clear.
   */
  private View imgBackView;
  private View itemInvoiceView;
  private View itemInvoiceHistoryView;
  private View itemInvoiceHeadView;
  private View itemInvoiceHelpView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it fails at bind time if the title id is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // Debouncing drops repeated quick taps, so one tap on a row opens only one copy of the target
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invoice, "method 'click'");
    itemInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invoice_history, "method 'click'");
    itemInvoiceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invoice_head, "method 'click'");
    itemInvoiceHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invoice_help, "method 'click'");
    itemInvoiceHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the activity's view field and every click listener; it must be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    itemInvoiceView.setOnClickListener(null);
    itemInvoiceView = null;
    itemInvoiceHistoryView.setOnClickListener(null);
    itemInvoiceHistoryView = null;
    itemInvoiceHeadView.setOnClickListener(null);
    itemInvoiceHeadView = null;
    itemInvoiceHelpView.setOnClickListener(null);
    itemInvoiceHelpView = null;
  }
}
