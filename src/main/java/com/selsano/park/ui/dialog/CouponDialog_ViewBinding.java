/*
 * Connects CouponDialog.click to its close and get buttons. The constructor looks up both views,
 * which must exist, and gives each a debouncing listener; unbind detaches the listeners and drops
 * every reference.
 */
package com.selsano.park.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View viewImgClose;

  private View viewTvGet;

  public CouponDialog_ViewBinding(CouponDialog target) {
    // Looks up views in the window's decor view, so the content must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'click'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'click'");
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
  }
}
