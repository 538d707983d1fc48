/*
 * Connects InputBindPhoneActivity to its layout. The constructor looks up the phone field and the
 * two clickable views under a root view and routes both clicks to the activity's click method;
 * unbind releases them again. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.selsano.park.ui.activity.my.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class InputBindPhoneActivity_ViewBinding implements Unbinder {
  private InputBindPhoneActivity target;

  private View viewImgBack;

  private View viewRvConfirmUpdate;

  public InputBindPhoneActivity_ViewBinding(InputBindPhoneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public InputBindPhoneActivity_ViewBinding(final InputBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // This lookup fails if the id is missing or is not an EditText, so the layout and the field
    // must stay in step.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a tap that follows right after another, so a fast double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_confirm_update, "method 'click'");
    viewRvConfirmUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputBindPhoneActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;

    // Each listener is cleared before its reference is dropped, so the views no longer point back
    // at the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRvConfirmUpdate.setOnClickListener(null);
    viewRvConfirmUpdate = null;
  }
}
