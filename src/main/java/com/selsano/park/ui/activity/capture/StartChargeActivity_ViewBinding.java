/*
 * Wires StartChargeActivity to its layout. The constructor looks up the title view and the two
 * buttons, keeps the buttons in fields, and attaches listeners that call the activity's click
 * method. unbind reverses this and may run only once, because it clears target and a second call
 * throws.
 */
package com.selsano.park.ui.activity.capture;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class StartChargeActivity_ViewBinding implements Unbinder {
  private StartChargeActivity target;

  private View imgBackView;

  private View tvGetCodeView;

  public StartChargeActivity_ViewBinding(StartChargeActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StartChargeActivity_ViewBinding(final StartChargeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from source; the quoted text names the field
    // or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener lets one click through at a time and passes it to doClick, which
    // forwards it to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'click'");
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The buttons are kept in fields only so their listeners can be removed here, which drops the
    // listeners' hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
