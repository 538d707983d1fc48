/*
 * Connects OtherAuthActivity's two annotated text fields and its click handler to views in the
 * layout, and releases them in unbind. The constructor finds each required view by id and assigns
 * it to the activity. It also gives the back button and the rl_bind_wechat row debouncing
 * listeners that both call OtherAuthActivity.click. unbind nulls those fields and removes both
 * listeners.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class OtherAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private OtherAuthActivity target;

  private View view7f0a0183;

  /**
   * Keeps the rl_bind_wechat row so that unbind can remove its listener.
   */
  private View view7f0a0306;

  @UiThread
  public OtherAuthActivity_ViewBinding(OtherAuthActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherAuthActivity_ViewBinding(final OtherAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat_nick, "field 'tvBindWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both clickable views go to the same click method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'click'");
    view7f0a0306 = view;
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
    OtherAuthActivity target = this.target;
    // Throws on a second unbind, when the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBindWechat = null;

    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a0306.setOnClickListener(null);
    view7f0a0306 = null;
  }
}
