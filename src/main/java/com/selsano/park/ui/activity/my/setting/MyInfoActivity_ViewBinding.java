/*
 * Binds MyInfoActivity's view fields and click handler to its layout, and later releases them. The
 * constructor finds each view by id inside the source view and casts the ones the activity keeps
 * as fields. Clicks on six views are routed to the activity's Click method through debounced
 * listeners. Every clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind may succeed only once: it clears the activity's fields and then removes every
 * listener.
 */
package com.selsano.park.ui.activity.my.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.RoundImageView;
import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, and that null marks the
   * bindings as already released.
   */
  private MyInfoActivity target;

  /**
   * This field and the other View fields below keep a clicked view only so unbind can remove its
   * listener. That includes img_back and item_head, which the activity holds no field for.
   */
  private View itemNickNameView;

  private View itemBirthDayView;

  private View rbManView;

  private View rbWomanView;

  private View imgBackView;

  private View itemHeadView;

  /**
   * With no source view given, the lookup searches the whole window's decor view.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener, so its error text names both bindings.
    view = Utils.findRequiredView(source, R.id.item_nick_name, "field 'itemNickName' and method 'Click'");
    target.itemNickName = Utils.castView(view, R.id.item_nick_name, "field 'itemNickName'", SettingSwitchItemView.class);
    itemNickNameView = view;
    // A debounced listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_birth_day, "field 'itemBirthDay' and method 'Click'");
    target.itemBirthDay = Utils.castView(view, R.id.item_birth_day, "field 'itemBirthDay'", SettingSwitchItemView.class);
    itemBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'Click'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'Click'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Only a listener is attached here; the activity has no field for img_back, and the same holds
    // for item_head below.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_head, "method 'Click'");
    itemHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemNickName = null;
    target.itemBirthDay = null;
    target.imgHead = null;
    target.rbMan = null;
    target.rbWoman = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listener classes.
    itemNickNameView.setOnClickListener(null);
    itemNickNameView = null;
    itemBirthDayView.setOnClickListener(null);
    itemBirthDayView = null;
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    itemHeadView.setOnClickListener(null);
    itemHeadView = null;
  }
}
