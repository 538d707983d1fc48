/*
 * Wires five views of MainActivity's layout to its Click method using ButterKnife. The constructor
 * looks up each view by id and attaches a debouncing click listener that passes the clicked view
 * to target.Click. unbind detaches those listeners and drops the references. The view fields exist
 * only so unbind can reach the same views later. Construction needs the activity's content already
 * set, and unbind may run only once.
 */
package com.selsano.park;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings were already released.
   */
  private MainActivity target;

  private View viewRbHome;

  private View viewRbFind;

  private View viewRbMessage;

  private View viewRbMy;

  private View viewImgScan;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so all five ids must be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the quoted text names this binding in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'Click'");
    viewRbHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_find, "method 'Click'");
    viewRbFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_message, "method 'Click'");
    viewRbMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "method 'Click'");
    viewRbMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'Click'");
    viewImgScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each listener captured the constructor's target parameter, not this field, so removing the
    // listeners below is what actually releases the activity from the views.
    target = null;

    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbFind.setOnClickListener(null);
    viewRbFind = null;
    viewRbMessage.setOnClickListener(null);
    viewRbMessage = null;
    viewRbMy.setOnClickListener(null);
    viewRbMy = null;
    viewImgScan.setOnClickListener(null);
    viewImgScan = null;
  }
}
