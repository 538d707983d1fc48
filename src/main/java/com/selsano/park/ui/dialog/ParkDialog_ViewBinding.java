/*
 * Connects ParkDialog to its layout. It looks up the list view and the img_down view inside a
 * source view, routes img_down clicks to ParkDialog.click, and undoes both in unbind.
 */
package com.selsano.park.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class ParkDialog_ViewBinding implements Unbinder {
  private ParkDialog target;

  private View view2131362188;

  @UiThread
  public ParkDialog_ViewBinding(ParkDialog target) {
    // Uses the dialog window's decor view as the source, so content must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkDialog_ViewBinding(final ParkDialog target, View source) {
    this.target = target;

    View view;
    target.rvParkList = Utils.findRequiredViewAsType(source, R.id.rv_park_list, "field 'rvParkList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_down, "method 'click'");
    view2131362188 = view;
    // The debouncing listener drops a repeat tap that arrives before it resets, so a quick double
    // tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParkList = null;

    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
