/*
 * Binds BuyCardActivity's title, list, amount and card-number views by id, and sends taps on the
 * back image and the buy view to the activity's click method. It keeps both clickable views in
 * fields so unbind can remove their listeners, then nulls every bound field. The one-argument
 * constructor binds against the activity's decor view.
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

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  private View imgBackView;

  private View tvBuyView;

  @UiThread
  public BuyCardActivity_ViewBinding(BuyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardActivity_ViewBinding(final BuyCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is absent from source, so activity_buy_card must hold all four
    // views plus both clickable ones.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.editCardNo = Utils.findRequiredViewAsType(source, R.id.edit_card_no, "field 'editCardNo'", EditText.class);
    // Both listeners forward to the same click method, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener keeps a fast double tap on buy from reaching click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'click'");
    tvBuyView = view;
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
    BuyCardActivity target = this.target;
    // A null target means unbind already ran; calling it again throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.tvMoney = null;
    target.editCardNo = null;

    // Listeners are detached before the view references are dropped, so neither view keeps a
    // listener that points back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
