/*
 * Wires UpdateParkDialog's four input fields and four buttons to the layout found under a root
 * view. The constructor assigns each EditText field on the target by id and checked type. It gives
 * each button a debouncing listener that forwards the tapped view to target.click, where the id
 * picks the action. unbind nulls the target's fields, removes the listeners and drops the kept
 * buttons, so it must run at most once.
 */
package com.selsano.park.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class UpdateParkDialog_ViewBinding implements Unbinder {
  private UpdateParkDialog target;

  private View view7f0a0435;

  private View view7f0a04f0;

  private View view7f0a0418;

  private View view7f0a044a;

  public UpdateParkDialog_ViewBinding(UpdateParkDialog target) {
    // The decor view is searched when no root is given; the dialog itself binds against its
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateParkDialog_ViewBinding(UpdateParkDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, naming the
    // field in the message.
    target.editParkNumber = Utils.findRequiredViewAsType(source, R.id.edit_park_number, "field 'editParkNumber'", EditText.class);
    target.tvAllPark = Utils.findRequiredViewAsType(source, R.id.tv_all_park, "field 'tvAllPark'", EditText.class);
    target.tvParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_money, "field 'tvParkMoney'", EditText.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view7f0a0435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'click'");
    view7f0a04f0 = view;
    // The debounce drops a second tap on minus or plus that arrives before the first is handled,
    // so each handled tap changes the count by exactly one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the target's view fields can still be
    // cleared below.
    UpdateParkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editParkNumber = null;
    target.tvAllPark = null;
    target.tvParkMoney = null;
    target.tvServiceMoney = null;

    view7f0a0435.setOnClickListener(null);
    view7f0a0435 = null;
    view7f0a04f0.setOnClickListener(null);
    view7f0a04f0 = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;
  }
}
