/*
 * Connects MessageFragment to its layout. The constructor looks up thirteen text views by id and
 * stores them in the fragment's fields. It then attaches click listeners to four row views, and
 * each listener forwards to the fragment's click method. The row views are kept in fields so that
 * unbind can detach their listeners and clear every reference in one pass. Each binding can be
 * unbound only once.
 */
package com.selsano.park.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks a binding that has already been cleared.
   */
  private MessageFragment target;

  /**
   * These four fields hold the row views whose listeners unbind must remove. Each stays non-null
   * from construction until unbind.
   */
  private View view2131362298;

  private View view2131362289;

  private View view2131362287;

  private View view2131362303;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error message.
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvOrderNumber'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.tvCustomerContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tvCustomerContent'", TextView.class);
    target.tvCustomerTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_time, "field 'tvCustomerTime'", TextView.class);
    target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_number, "field 'tvCustomerNumber'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_number, "field 'tvActivityNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_message_number, "field 'tvAllNumber'", TextView.class);
    // The local view is reused for every clickable row, so each result is copied into its own
    // field right away, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'click'");
    view2131362298 = view;
    // All four rows share target.click, which gets the tapped view and can tell the rows apart by
    // its id. The debouncing listener drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'click'");
    view2131362289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity, "method 'click'");
    view2131362287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'click'");
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second call to unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderContent = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.tvServiceContent = null;
    target.tvServiceTime = null;
    target.tvServiceNumber = null;
    target.tvCustomerContent = null;
    target.tvCustomerTime = null;
    target.tvCustomerNumber = null;
    target.tvActivityContent = null;
    target.tvActivityTime = null;
    target.tvActivityNumber = null;
    target.tvAllNumber = null;

    // Detaching matters because each anonymous listener captures the fragment, and would keep it
    // reachable through the view after unbind.
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
    view2131362289.setOnClickListener(null);
    view2131362289 = null;
    view2131362287.setOnClickListener(null);
    view2131362287 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
  }
}
