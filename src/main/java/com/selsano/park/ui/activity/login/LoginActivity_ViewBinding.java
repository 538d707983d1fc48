/*
 * Looks up the checkbox, phone field, other-login container and tip text by id into
 * LoginActivity's fields. It attaches click listeners on img_back, tv_get_code and img_wechat, and
 * all three call the activity's single click method, which switches on the view id. unbind
 * reverses this and may be called only once. Every lookup is required, so the binding fails at
 * construction if the layout lacks any of these seven ids.
 */
package com.selsano.park.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131362179;

  private View view2131362865;

  private View view2131362221;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.rlOtherLogin = Utils.findRequiredViewAsType(source, R.id.rl_other_login, "field 'rlOtherLogin'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131362179 = view;
    // DebouncingOnClickListener filters out a second tap that arrives before the first has been
    // handled, on any of the three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'click'");
    view2131362865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'click'");
    view2131362221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Nulling target before the cleanup makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.editPhone = null;
    target.rlOtherLogin = null;
    target.tvTips = null;

    // Listeners are removed from the three views kept in the fields above, then those references
    // are dropped too.
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362865.setOnClickListener(null);
    view2131362865 = null;
    view2131362221.setOnClickListener(null);
    view2131362221 = null;
  }
}
