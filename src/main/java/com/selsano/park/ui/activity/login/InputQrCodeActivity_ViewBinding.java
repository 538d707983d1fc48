/*
 * Fills InputQrCodeActivity's tvTimer, tvPhone and tvCode fields from the given root view. Taps on
 * tv_timer and img_back go to its click method through DebouncingOnClickListener, which drops a
 * repeat tap that arrives before the first is handled. unbind clears the fields and detaches both
 * listeners.
 */
package com.selsano.park.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.R;

public class InputQrCodeActivity_ViewBinding implements Unbinder {
  private InputQrCodeActivity target;

  private View view2131362988;

  private View view2131362179;

  public InputQrCodeActivity_ViewBinding(InputQrCodeActivity target) {
    // With no root given, the activity's decor view is searched, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputQrCodeActivity_ViewBinding(final InputQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // tv_timer is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'click'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view2131362988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputQrCodeActivity target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvPhone = null;
    target.tvCode = null;

    view2131362988.setOnClickListener(null);
    view2131362988 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
  }
}
