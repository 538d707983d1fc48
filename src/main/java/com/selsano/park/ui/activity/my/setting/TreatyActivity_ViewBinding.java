/*
 * Binds TreatyActivity's title field and its click handler to the layout, and releases them again.
 * The constructor types the title view. It attaches debounced listeners to the back button and the
 * two agreement rows, and each listener forwards to click. unbind clears the title field, detaches
 * those three listeners, and throws if it is called twice.
 */
package com.selsano.park.ui.activity.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class TreatyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private TreatyActivity target;

  private View imgBackView;

  /**
   * This field and the other View fields exist only so unbind can reach the views whose listeners
   * it must remove.
   */
  private View itemUserView;

  private View itemPrivateView;

  public TreatyActivity_ViewBinding(TreatyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TreatyActivity_ViewBinding(final TreatyActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_user, "method 'click'");
    itemUserView = view;
    // Debouncing stops a quick double tap from sending two agreement requests and opening the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_private, "method 'click'");
    itemPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreatyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw.
    this.target = null;

    target.tvTitle = null;

    // Each listener is cleared before its reference is dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    itemUserView.setOnClickListener(null);
    itemUserView = null;
    itemPrivateView.setOnClickListener(null);
    itemPrivateView = null;
  }
}
