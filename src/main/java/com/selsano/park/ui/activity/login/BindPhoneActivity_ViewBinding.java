/*
 * Connects BindPhoneActivity to its layout. It looks up edit_phone into the activity's field and
 * sends taps on img_back and tv_get_code to the activity's single click method. unbind undoes
 * both. Each lookup is a required one, so a layout missing any of the three ids fails as soon as
 * the binding is built.
 */
package com.selsano.park.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so unbind can detach the img_back listener; view2131362865 does the same for tv_get_code.
   */
  private View view2131362179;

  private View view2131362865;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131362179 = view;
    // DebouncingOnClickListener filters out a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'click'");
    view2131362865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;

    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362865.setOnClickListener(null);
    view2131362865 = null;
  }
}
