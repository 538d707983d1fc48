/*
 * Wires the three action views of PictureChooseDialog to its onClick, each through its own
 * debouncing listener, and keeps references so unbind can detach them. Each lookup fails with an
 * exception naming the method if the layout lacks that view.
 */
package com.selsano.park.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class PictureChooseDialog_ViewBinding implements Unbinder {
  private PictureChooseDialog target;

  private View view2131362849;

  private View view2131362787;

  private View view2131362807;

  @UiThread
  public PictureChooseDialog_ViewBinding(PictureChooseDialog target) {
    // This form looks views up under the window's decor view, while the dialog's constructor binds
    // against the inflated view directly.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureChooseDialog_ViewBinding(final PictureChooseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_take_photo, "method 'onClick'");
    view2131362849 = view;
    // All three listeners call the same onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    view2131362787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131362807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureChooseDialog target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362849.setOnClickListener(null);
    view2131362849 = null;
    view2131362787.setOnClickListener(null);
    view2131362787 = null;
    view2131362807.setOnClickListener(null);
    view2131362807 = null;
  }
}
