/*
 * Connects AddCarActivity to its layout. The constructor looks up the title, the eight plate
 * cells, the plate input view, the type button, the delete icon and the default checkbox by id and
 * assigns them to the activity's fields. It then gives the delete icon, back button, save text and
 * new-car area debounced click listeners that all forward to the activity's click method. unbind,
 * which may run only once, detaches those listeners and nulls every field it set.
 */
package com.selsano.park.ui.activity.my.car;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.parkingwang.keyboard.view.InputView;

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  private View imgDeleteView;

  private View imgBackView;

  private View tvAddCarView;

  private View llNewCarView;

  /**
   * The one-argument form binds against the whole window through its decor view.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field. Cells 1 to 7 must be RoundTextView, while cell 8 is a plain TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", RoundTextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", RoundTextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvNumber3'", RoundTextView.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvNumber4'", RoundTextView.class);
    target.tvNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_number5, "field 'tvNumber5'", RoundTextView.class);
    target.tvNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_number6, "field 'tvNumber6'", RoundTextView.class);
    target.tvNumber7 = Utils.findRequiredViewAsType(source, R.id.tv_number7, "field 'tvNumber7'", RoundTextView.class);
    target.tvNumber8 = Utils.findRequiredViewAsType(source, R.id.tv_number8, "field 'tvNumber8'", TextView.class);
    // The plate input view must be the keyboard library's InputView, because initView attaches the
    // popup keyboard to it.
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", Button.class);
    View view;
    // The delete icon is both a field and a click target, so a single lookup assigns it and keeps
    // it for the listener.
    target.imgDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'click'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // A debounced listener ignores a tap that arrives before the previous one is handled, so a
    // double tap on delete sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.cbIsDef = Utils.findRequiredViewAsType(source, R.id.cb_is_def, "field 'cbIsDef'", CheckBox.class);
    // Back, save and the new-car area are click targets only. They are held in fields just so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'click'");
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_car, "method 'click'");
    llNewCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not touch them once
    // unbound.
    target.tvTitle = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
    target.tvNumber5 = null;
    target.tvNumber6 = null;
    target.tvNumber7 = null;
    target.tvNumber8 = null;
    target.mInputView = null;
    target.btnCharge = null;
    target.imgDelete = null;
    target.cbIsDef = null;

    // Detaching the listeners drops their references to the activity.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    llNewCarView.setOnClickListener(null);
    llNewCarView = null;
  }
}
