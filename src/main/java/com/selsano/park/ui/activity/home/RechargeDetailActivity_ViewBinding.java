/*
 * Connects a RechargeDetailActivity to its layout: every view the activity needs is looked up by
 * id under a root view, cast to its field type and stored in the activity's fields. Four of those
 * views also forward taps to the activity's single click method. The binding keeps its own
 * references to those clickable views so that unbind can remove their listeners later. unbind
 * clears the activity's fields and listeners and may run only once.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.youth.banner.Banner;

public class RechargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, so a second unbind can tell the bindings are already cleared
   * and throw.
   */
  private RechargeDetailActivity target;

  /**
   * Kept only so unbind can remove the tap listener. The activity's own cbCollect field is cleared
   * separately.
   */
  private View cbCollectView;

  private View imgBackView;

  private View imgGoParkView;

  private View tvConfirmView;

  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target) {
    // An activity has no view passed to it, so lookups start from the window's decor view, which
    // contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeDetailActivity_ViewBinding(final RechargeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvParkName = Utils.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tvParkName'", TextView.class);
    target.tvParkTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvParkTime'", TextView.class);
    target.rvParkTag = Utils.findRequiredViewAsType(source, R.id.rv_park_tag, "field 'rvParkTag'", RecyclerView.class);
    target.tvParkLocation = Utils.findRequiredViewAsType(source, R.id.tv_park_location, "field 'tvParkLocation'", TextView.class);
    target.tvParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_park_money, "field 'tvParkMoney'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    target.tvRechargeDetail = Utils.findRequiredViewAsType(source, R.id.tv_recharge_detail, "field 'tvRechargeDetail'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvTips'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    // cb_collect is both stored as the CheckBox field and wired to click. The description string
    // names both uses so that a missing id produces a clear exception.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'click'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    cbCollectView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so click sees one tap instead of
    // a burst. The view is passed through, and click tells the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // img_back, img_go_park and tv_confirm are not stored on the activity. They are only kept here
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_go_park, "method 'click'");
    imgGoParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so a failure part way through still leaves this
    // binding marked as unbound.
    this.target = null;

    target.tvParkName = null;
    target.tvParkTime = null;
    target.rvParkTag = null;
    target.tvParkLocation = null;
    target.tvParkMoney = null;
    target.tvRechargeMoney = null;
    target.tvRechargeDetail = null;
    target.tvTips = null;
    target.banner = null;
    target.tvCurrentTime = null;
    target.cbCollect = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgGoParkView.setOnClickListener(null);
    imgGoParkView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
