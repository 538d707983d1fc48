/*
 * Connects AgreementDialog's text field and its two buttons to a view tree, and later undoes that.
 * The constructor looks up tv_tips_info into tvTipsInfo and puts debounced listeners on tv_cancel
 * and tv_confirm, both calling target.Click. unbind drops these references and removes the
 * listeners.
 */
package com.selsano.park.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View view2131362807;

  private View view2131362824;

  public AgreementDialog_ViewBinding(AgreementDialog target) {
    // With no source given, the dialog window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_info, "field 'tvTipsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Click'");
    view2131362807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'Click'");
    view2131362824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsInfo = null;

    view2131362807.setOnClickListener(null);
    view2131362807 = null;
    view2131362824.setOnClickListener(null);
    view2131362824 = null;
  }
}
