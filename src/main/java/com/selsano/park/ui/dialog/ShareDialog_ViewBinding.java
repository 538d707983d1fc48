/*
 * Connects ShareDialog's two share rows and close icon to its onClick, each with a debouncing
 * listener, and keeps each view so unbind can remove its listener. A view missing from the bound
 * layout fails the lookup with an exception naming the method.
 */
package com.selsano.park.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131362331;

  private View view2131362317;

  private View view2131362184;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Looks the views up under the window's decor view; this form is used when no explicit source
    // view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    view2131362331 = view;
    // Debouncing drops a repeated tap that arrives before the listener resets, so a quick double
    // tap shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'onClick'");
    view2131362317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131362184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // Throws if the bindings were already cleared, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362331.setOnClickListener(null);
    view2131362331 = null;
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362184.setOnClickListener(null);
    view2131362184 = null;
  }
}
