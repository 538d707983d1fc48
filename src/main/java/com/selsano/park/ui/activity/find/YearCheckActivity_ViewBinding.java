/*
 * Wires YearCheckActivity's views: each one is looked up in the given root view, cast and assigned
 * to its field, and five views route clicks to the activity's click method. The clickable views
 * are kept so unbind can remove their listeners and drop every reference; unbind works once only.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class YearCheckActivity_ViewBinding implements Unbinder {
  private YearCheckActivity target;

  private View imgFrontView;

  private View imgUnFrontView;

  private View backView;

  private View chooseAddressView;

  private View buyView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public YearCheckActivity_ViewBinding(YearCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearCheckActivity_ViewBinding(final YearCheckActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_front, "field 'imgFront' and method 'click'");
    target.imgFront = Utils.castView(view, R.id.img_front, "field 'imgFront'", ImageView.class);
    imgFrontView = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so quick taps on
    // this view reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unfront, "field 'imgUnFront' and method 'click'");
    target.imgUnFront = Utils.castView(view, R.id.img_unfront, "field 'imgUnFront'", ImageView.class);
    imgUnFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // These views only get fields and no listener, so no view reference is kept for them.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'editAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "method 'click'");
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'click'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YearCheckActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFront = null;
    target.imgUnFront = null;
    target.tvAddress = null;
    target.editName = null;
    target.editAddressDetail = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    imgFrontView.setOnClickListener(null);
    imgFrontView = null;
    imgUnFrontView.setOnClickListener(null);
    imgUnFrontView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
