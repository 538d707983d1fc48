/*
 * Connects RechargeMoneyActivity's title and grid fields and its click handler to views in the
 * layout, and releases them in unbind. The constructor finds each required view by id and assigns
 * it to the activity. It also gives the back and buy buttons debouncing listeners that both call
 * RechargeMoneyActivity.click. unbind nulls the fields and removes both listeners, and a second
 * unbind throws.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class RechargeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null.
   */
  private RechargeMoneyActivity target;

  private View view7f0a0183;

  /**
   * Keeps the buy button so that unbind can remove its listener.
   */
  private View view7f0a03f4;

  @UiThread
  public RechargeMoneyActivity_ViewBinding(RechargeMoneyActivity target) {
    // Without a root view, every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMoneyActivity_ViewBinding(final RechargeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The buy button shares the click method with the back button, and click chooses the action by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'click'");
    view7f0a03f4 = view;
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
    RechargeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
  }
}
