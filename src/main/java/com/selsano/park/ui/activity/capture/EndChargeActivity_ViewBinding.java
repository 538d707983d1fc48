/*
 * Looks up twelve text views of EndChargeActivity by id and stores them in its fields. Taps on the
 * back image and on the end-charge view are routed to the activity's click method through
 * debouncing listeners. Both clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears the text fields, removes the listeners and drops every reference, and
 * it can run only once.
 */
package com.selsano.park.ui.activity.capture;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class EndChargeActivity_ViewBinding implements Unbinder {
  private EndChargeActivity target;

  private View imgBackView;

  private View tvEndChargeView;

  @UiThread
  public EndChargeActivity_ViewBinding(EndChargeActivity target) {
    // Without an explicit root, lookups search the whole window, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndChargeActivity_ViewBinding(final EndChargeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if its id is missing from source, so the layout must contain
    // every one of these ids before binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_sign_charge_money, "field 'tvChargeMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvChargeNumber = Utils.findRequiredViewAsType(source, R.id.tv_charge_number, "field 'tvChargeNumber'", TextView.class);
    target.tvChargeAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_all_money, "field 'tvChargeAllMoney'", TextView.class);
    target.tvServiceAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_all_money, "field 'tvServiceAllMoney'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvChargeType = Utils.findRequiredViewAsType(source, R.id.tv_charge_type, "field 'tvChargeType'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeId = Utils.findRequiredViewAsType(source, R.id.tv_charge_id, "field 'tvChargeId'", TextView.class);
    // The one local view variable is reused for each clickable view; both listeners call the same
    // click method, which has to branch on the view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap does not
    // reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_charge, "method 'click'");
    tvEndChargeView = view;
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
    EndChargeActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAllMoney = null;
    target.tvChargeMoney = null;
    target.tvServiceMoney = null;
    target.tvChargeNumber = null;
    target.tvChargeAllMoney = null;
    target.tvServiceAllMoney = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvChargeType = null;
    target.tvChargeName = null;
    target.tvChargeId = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEndChargeView.setOnClickListener(null);
    tvEndChargeView = null;
  }
}
