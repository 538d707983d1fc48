/*
 * Binds AppUpdateDialog's seven view fields from a source view and wires its update button and
 * close icon to target.click through debounced listeners. unbind nulls the fields, removes both
 * listeners and refuses a second call.
 */
package com.selsano.park.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private AppUpdateDialog target;

  /**
   * Keeps the close icon's view so unbind can remove its listener.
   */
  private View view2131362184;

  /**
   * Keeps the update button's view for the same reason.
   */
  private View view2131362998;

  public AppUpdateDialog_ViewBinding(AppUpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvUpdateDetail = Utils.findRequiredViewAsType(source, R.id.tv_update_detail, "field 'tvUpdateDetail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    // tv_update is both the btnConfirm field and a click source. It is found once as a plain View,
    // then castView checks it is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'btnConfirm' and method 'click'");
    target.btnConfirm = Utils.castView(view, R.id.tv_update, "field 'btnConfirm'", TextView.class);
    view2131362998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'click'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131362184 = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    AppUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateDetail = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.rlProgress = null;
    target.btnConfirm = null;
    target.imgClose = null;
    target.tvFind = null;

    view2131362998.setOnClickListener(null);
    view2131362998 = null;
    view2131362184.setOnClickListener(null);
    view2131362184 = null;
  }
}
