/*
 * Connects a VipOperateDialog to its layout. The renew row is found, cast to LinearLayout, stored
 * on the dialog and given a click listener. The VIP order row only gets a listener. Both listeners
 * forward to the dialog's click method. unbind clears the stored field and both listeners, and
 * throws if it is called a second time.
 */
package com.selsano.park.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class VipOperateDialog_ViewBinding implements Unbinder {
  private VipOperateDialog target;

  private View llRenewView;

  private View llVipOrderView;

  public VipOperateDialog_ViewBinding(VipOperateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipOperateDialog_ViewBinding(final VipOperateDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description in its message if the id is not in the
    // source hierarchy.
    view = Utils.findRequiredView(source, R.id.ll_renew, "field 'llRenew' and method 'click'");
    target.llRenew = Utils.castView(view, R.id.ll_renew, "field 'llRenew'", LinearLayout.class);
    llRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_order, "method 'click'");
    llVipOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipOperateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRenew = null;

    llRenewView.setOnClickListener(null);
    llRenewView = null;
    llVipOrderView.setOnClickListener(null);
    llVipOrderView = null;
  }
}
