/*
 * Connects AddRiseActivity's annotated fields and its click method to the views in a layout. The
 * constructor looks up each view by id and stores it in the activity. It attaches a click listener
 * to the six clickable views, and each listener forwards to target.click, which tells the views
 * apart by id. unbind reverses this: it clears the activity fields and listeners and may run only
 * once.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class AddRiseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and unbind uses that null to reject a second
   * call.
   */
  private AddRiseActivity target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners. This holds even for
   * img_back and rl_def, which have no field in the activity.
   */
  private View rbPersonView;
  private View rbCompanyView;
  private View tvSaveView;
  private View imgDeleteView;
  private View imgBackView;
  private View rlDefView;

  /**
   * Uses the window's decor view as the root to search, so every id must be somewhere in the
   * activity's view tree.
   */
  @UiThread
  public AddRiseActivity_ViewBinding(AddRiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, and the activity's layout must already be set, since every lookup
   * is required.
   */
  @UiThread
  public AddRiseActivity_ViewBinding(final AddRiseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is not found or the view is not of the given type. The
    // quoted text names the field in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.cbDef = Utils.findRequiredViewAsType(source, R.id.cb_def, "field 'cbDef'", CheckBox.class);
    target.editPersonal = Utils.findRequiredViewAsType(source, R.id.edit_personal, "field 'editPersonal'", EditText.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    target.editNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'editNo'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditText.class);
    // Views that are both fields and click targets are found once, cast to their field type, and
    // then get the listener.
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'click'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    rbPersonView = view;
    // The debouncing listener swallows rapid repeat taps. A double tap on save therefore sends one
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'rbCompany' and method 'click'");
    target.rbCompany = Utils.castView(view, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    rbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", RoundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'click'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Back and the default row only take clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_def, "method 'click'");
    rlDefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Run this before the activity is discarded so the views no longer keep a path back to it
   * through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRiseActivity target = this.target;
    // A second call throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llPerson = null;
    target.llCompany = null;
    target.cbDef = null;
    target.editPersonal = null;
    target.editCompany = null;
    target.editNo = null;
    target.editAddress = null;
    target.editPhone = null;
    target.editBank = null;
    target.editBankNo = null;
    target.rbPerson = null;
    target.rbCompany = null;
    target.tvSave = null;
    target.imgDelete = null;

    // Removing each listener stops stray clicks after unbinding from reaching the cleared
    // activity.
    rbPersonView.setOnClickListener(null);
    rbPersonView = null;
    rbCompanyView.setOnClickListener(null);
    rbCompanyView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlDefView.setOnClickListener(null);
    rlDefView = null;
  }
}
