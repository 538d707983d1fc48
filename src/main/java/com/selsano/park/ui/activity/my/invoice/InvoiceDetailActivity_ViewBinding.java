/*
 * Connects an InvoiceDetailActivity to its inflated layout. The constructor looks up the six row
 * and title views by id into the activity's fields. It attaches debouncing listeners to the
 * order-count row, the resend button and the back image, each calling the activity's click(View).
 * The clickable views are held here as well so unbind() can remove their listeners, and unbind()
 * may run only once.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  private View itemOrderNumberView;

  private View tvResendView;

  private View imgBackView;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Searches the whole window, so setContentView must have run; any missing id makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", SettingSwitchItemView.class);
    target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", SettingSwitchItemView.class);
    // The order row is both a field and a click target, so one lookup is cast for the field and
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.item_order_number, "field 'itemOrderNumber' and method 'click'");
    target.itemOrderNumber = Utils.castView(view, R.id.item_order_number, "field 'itemOrderNumber'", SettingSwitchItemView.class);
    itemOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", SettingSwitchItemView.class);
    target.itemInvoice = Utils.findRequiredViewAsType(source, R.id.item_invoice, "field 'itemInvoice'", SettingSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'click'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", RoundTextView.class);
    tvResendView = view;
    // The debouncing listener ignores a further click that comes before its re-enable step, posted
    // to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a second unbind() fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.itemHead = null;
    target.itemMoney = null;
    target.itemOrderNumber = null;
    target.itemEmail = null;
    target.itemInvoice = null;
    target.tvResend = null;

    itemOrderNumberView.setOnClickListener(null);
    itemOrderNumberView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
