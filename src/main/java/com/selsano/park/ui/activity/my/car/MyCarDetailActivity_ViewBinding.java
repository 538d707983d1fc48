/*
 * Binds MyCarDetailActivity's annotated view fields to views under a source view and routes taps
 * on the back button, default checkbox and delete row to its click method. unbind later detaches
 * all of these bindings.
 */
package com.selsano.park.ui.activity.my.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class MyCarDetailActivity_ViewBinding implements Unbinder {
  private MyCarDetailActivity target;

  private View cbIsDefClick;

  private View imgBackClick;

  private View rvDelCarClick;

  public MyCarDetailActivity_ViewBinding(MyCarDetailActivity target) {
    // With only the activity given, lookups run against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarDetailActivity_ViewBinding(final MyCarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.item_my_info, "field 'carNumber'", SettingSwitchItemView.class);
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in the message. The checkbox is both a field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.cb_is_def, "field 'cbIsDef' and method 'click'");
    target.cbIsDef = Utils.castView(view, R.id.cb_is_def, "field 'cbIsDef'", CheckBox.class);
    cbIsDefClick = view;
    // The debouncing wrapper drops further taps, on any debounced view, until the main thread has
    // finished the current one, so a quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_del_car, "method 'click'");
    rvDelCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarDetailActivity target = this.target;
    // A second unbind is an error. After this check, the fields and listeners are cleared so the
    // views no longer call back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.carNumber = null;
    target.cbIsDef = null;

    cbIsDefClick.setOnClickListener(null);
    cbIsDefClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    rvDelCarClick.setOnClickListener(null);
    rvDelCarClick = null;
  }
}
