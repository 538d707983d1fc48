/*
 * Connects InviteFriendActivity to its layout: five views are found under the root and assigned to
 * the activity's fields. Four clickable views (the back image, the rule text and both invite rows)
 * all send taps to the same click method, which branches on view id. Each of those views is kept
 * in a field so unbind can detach its listener and drop the reference, after which the binding
 * cannot be used again.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View imgBackView;

  private View tvInviteRuleView;

  private View rlInviteFriendView;

  private View rlInviteView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    // One reused local holds each clickable view while its listener is set.
    View view;
    target.rvInviteList = Utils.findRequiredViewAsType(source, R.id.rv_invite_list, "field 'rvInviteList'", RecyclerView.class);
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRen = Utils.findRequiredViewAsType(source, R.id.tv_ren, "field 'tvRen'", TextView.class);
    target.tvMoneyRen = Utils.findRequiredViewAsType(source, R.id.tv_money_ren, "field 'tvMoneyRen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_rule, "method 'click'");
    tvInviteRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_friend, "method 'click'");
    rlInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'click'");
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInviteList = null;
    target.tvInviteNumber = null;
    target.tvMoney = null;
    target.tvRen = null;
    target.tvMoneyRen = null;

    // Detaching the listeners removes the anonymous classes that reference the activity, so the
    // views no longer hold it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvInviteRuleView.setOnClickListener(null);
    tvInviteRuleView = null;
    rlInviteFriendView.setOnClickListener(null);
    rlInviteFriendView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
  }
}
