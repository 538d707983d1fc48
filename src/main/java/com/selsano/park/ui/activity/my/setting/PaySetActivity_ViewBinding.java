/*
 * Binds PaySetActivity's three text fields and its click handler to the layout, and releases them
 * again. The constructor looks up the title and the two status labels as typed fields. It gives
 * the back button and both payment rows debounced listeners that forward to click. Those three
 * views are kept in private fields so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.selsano.park.ui.activity.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class PaySetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private PaySetActivity target;

  private View imgBackView;

  private View rlAliPayView;

  private View rlWechatPayView;

  /**
   * Binding against the window's decor view lets the ids be found anywhere in the activity's
   * layout.
   */
  public PaySetActivity_ViewBinding(PaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySetActivity_ViewBinding(final PaySetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws if its id is missing or its view is not a TextView, so a layout
    // that lacks a status label fails at bind time.
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    target.tvWeChatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWeChatPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "method 'click'");
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The WeChat row is wired to click in the same way as the other two views.
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "method 'click'");
    rlWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySetActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAliPay = null;
    target.tvWeChatPay = null;

    // Listeners are removed so that the detached views no longer reference the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
    rlWechatPayView.setOnClickListener(null);
    rlWechatPayView = null;
  }
}
