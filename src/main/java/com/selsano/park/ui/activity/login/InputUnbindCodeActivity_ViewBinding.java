/*
 * Wires an InputUnbindCodeActivity to its layout: tv_timer, tv_phone and tv_code go into the
 * activity's fields. Taps on tv_timer and img_back are routed to the activity's click method.
 * unbind clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.selsano.park.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.R;

public class InputUnbindCodeActivity_ViewBinding implements Unbinder {
  private InputUnbindCodeActivity target;

  private View tvTimerView;

  private View imgBackView;

  public InputUnbindCodeActivity_ViewBinding(InputUnbindCodeActivity target) {
    // With no view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InputUnbindCodeActivity_ViewBinding(final InputUnbindCodeActivity target, View source) {
    this.target = target;

    View view;
    // tv_timer is both the countdown label field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'click'");
    target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    tvTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", VerificationCodeEditText.class);
    // img_back is only a click source and gets no field on the activity.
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
    InputUnbindCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimer = null;
    target.tvPhone = null;
    target.tvCode = null;

    // Dropping the listeners releases the anonymous classes that capture the activity.
    tvTimerView.setOnClickListener(null);
    tvTimerView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
