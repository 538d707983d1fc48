/*
 * Connects FindVideoActivity to its layout: the constructor finds the list view and the back image
 * under the given root, puts the list into the activity and sends back-image taps to the
 * activity's click method. unbind reverses this once, and a second unbind throws
 * IllegalStateException.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class FindVideoActivity_ViewBinding implements Unbinder {
  private FindVideoActivity target;

  private View imgBackView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public FindVideoActivity_ViewBinding(FindVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindVideoActivity_ViewBinding(final FindVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
