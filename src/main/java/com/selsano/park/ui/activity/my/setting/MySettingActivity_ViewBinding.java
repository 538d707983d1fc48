/*
 * Binds MySettingActivity's version row field and its Click handler to the layout, and releases
 * them again. The constructor looks up the version row as a typed field. It attaches debounced
 * listeners to five views, each of which forwards to the same Click method. Those five views are
 * also kept in private fields so that unbind can detach them. unbind clears the field and the
 * listeners, and throws if it is called a second time.
 */
package com.selsano.park.ui.activity.my.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MySettingActivity target;

  /**
   * Each View field here exists only so unbind can remove the listener; the activity itself holds
   * none of these views.
   */
  private View itemMyInfoView;

  private View imgBackView;

  private View itemAccountView;

  private View itemWebView;

  private View tvExitLoginView;

  /**
   * Binding against the decor view searches the whole activity window for the ids.
   */
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if item_app_version is absent or is not a SettingSwitchItemView.
    target.itemVersion = Utils.findRequiredViewAsType(source, R.id.item_app_version, "field 'itemVersion'", SettingSwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.item_my_info, "method 'Click'");
    itemMyInfoView = view;
    // Debouncing drops a second click while the first is still pending, so a double tap cannot
    // open two screens or send two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_account, "method 'Click'");
    itemAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_web, "method 'Click'");
    itemWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'Click'");
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Guards against a repeated unbind by throwing rather than dereferencing fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemVersion = null;

    // Detaching the listeners releases the anonymous classes that point back at the activity.
    itemMyInfoView.setOnClickListener(null);
    itemMyInfoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    itemAccountView.setOnClickListener(null);
    itemAccountView = null;
    itemWebView.setOnClickListener(null);
    itemWebView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
