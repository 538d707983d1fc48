/*
 * Connects SecurityCenterActivity to its layout. The constructor looks up the title and the phone
 * row by id and stores them in the activity's fields. It also gives the phone row, back button,
 * pay-settings row and other row click listeners that all call the activity's Click method. The
 * views that carry listeners are kept in fields so that unbind can detach them and clear the
 * activity's references; unbind may run only once.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  private View itemMyPhoneView;

  private View imgBackView;

  private View itemOtherView;

  private View itemPaySetView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The phone row is both a bound field and a click target, so one lookup serves both. A missing
    // view or a view of the wrong type throws, and the quoted description names the field.
    target.itemMyPhone = Utils.castView(view = Utils.findRequiredView(source, R.id.item_my_phone, "field 'itemMyPhone' and method 'Click'"), R.id.item_my_phone, "field 'itemMyPhone'", SettingSwitchItemView.class);
    itemMyPhoneView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_other, "method 'Click'");
    itemOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_pay_set, "method 'Click'");
    itemPaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemMyPhone = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    itemMyPhoneView.setOnClickListener(null);
    itemMyPhoneView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    itemOtherView.setOnClickListener(null);
    itemOtherView = null;
    itemPaySetView.setOnClickListener(null);
    itemPaySetView = null;
  }
}
