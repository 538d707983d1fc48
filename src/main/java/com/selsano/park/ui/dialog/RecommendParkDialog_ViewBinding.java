/*
 * Routes taps on the close row of RecommendParkDialog to its Click method through a debouncing
 * listener, and detaches that listener again on unbind. A second unbind throws, because target has
 * already been cleared.
 */
package com.selsano.park.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class RecommendParkDialog_ViewBinding implements Unbinder {
  private RecommendParkDialog target;

  private View view7f0a020e;

  public RecommendParkDialog_ViewBinding(RecommendParkDialog target) {
    // With no root given, the window's decor view is searched for ll_close.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendParkDialog_ViewBinding(RecommendParkDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'Click'");
    view7f0a020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a020e.setOnClickListener(null);
    view7f0a020e = null;
  }
}
