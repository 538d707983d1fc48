/*
 * Connects BuyVideoActivity to its layout. The constructor looks up the list, phone field, tips,
 * money and title views by ID and stores them on the activity, then sends taps on the back image
 * and the buy text to the activity's click method. unbind reverses all of this and may be called
 * only once.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class BuyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private BuyVideoActivity target;

  private View imgBackView;

  private View tvBuyView;

  @UiThread
  public BuyVideoActivity_ViewBinding(BuyVideoActivity target) {
    // With no view given, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVideoActivity_ViewBinding(final BuyVideoActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookup throws when the ID is not found in the source view, so a
    // layout that lacks any of these views fails here rather than on first use.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'click'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVideoActivity target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.editPhone = null;
    target.tvTips = null;
    target.tvMoney = null;
    target.tvTitle = null;

    // The listeners are removed so the views stop referring to the activity through the anonymous
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
