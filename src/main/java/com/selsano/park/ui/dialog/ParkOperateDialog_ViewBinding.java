/*
 * Connects the four menu rows of ParkOperateDialog to its click method and disconnects them again.
 * The constructor looks up each row in the given root view and keeps it in a field. It gives each
 * row a debouncing listener that forwards the tapped view to target.click. unbind clears the
 * listeners and the kept references so the dialog and its views can be released.
 */
package com.selsano.park.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class ParkOperateDialog_ViewBinding implements Unbinder {
  private ParkOperateDialog target;

  private View view7f0a0203;

  private View view7f0a0226;

  private View view7f0a0222;

  private View view7f0a0215;

  public ParkOperateDialog_ViewBinding(ParkOperateDialog target) {
    // With no explicit root, the dialog's window decor view is searched, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ParkOperateDialog_ViewBinding(ParkOperateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the click method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.ll_add_park, "method 'click'");
    view7f0a0203 = view;
    // DebouncingOnClickListener drops a further tap that arrives before the previous one has been
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_car, "method 'click'");
    view7f0a0226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'click'");
    view7f0a0222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "method 'click'");
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a0226.setOnClickListener(null);
    view7f0a0226 = null;
    view7f0a0222.setOnClickListener(null);
    view7f0a0222 = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
  }
}
