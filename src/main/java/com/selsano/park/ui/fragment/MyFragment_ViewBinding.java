/*
 * Connects MyFragment to its layout. The constructor fills thirteen of the fragment's view fields
 * and attaches click listeners to thirteen views, each forwarding to the fragment's click method.
 * Three views play both roles, so each is looked up once, cast into its field type, and also given
 * a listener. unbind reverses this exactly once: it clears the fragment's fields, then detaches
 * and forgets every listener view.
 */
package com.selsano.park.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.RoundImageView;
import com.selsano.park.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks a binding that has already been cleared.
   */
  private MyFragment target;

  /**
   * These thirteen fields keep each clickable view so that unbind can remove its listener. Each is
   * non-null from construction until unbind.
   */
  private View view2131362866;

  private View view2131362585;

  private View view2131362601;

  private View view2131362216;

  private View view2131362399;

  private View view2131362857;

  private View view2131362873;

  private View view2131362398;

  private View view2131362297;

  private View view2131362305;

  private View view2131362288;

  private View view2131362915;

  private View view2131362782;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type. The quoted text names
    // the field in that error message.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The description names both the field and the method, so an error for this view points at
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'click'");
    // castView checks the type separately, because this view was found with the untyped lookup
    // that the click binding needs.
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    view2131362866 = view;
    // The anonymous listener captures the fragment, and the debouncing base class drops quick
    // repeated taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // Same pattern as tv_go_login: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_no_vip, "field 'rlNoVip' and method 'click'");
    target.rlNoVip = Utils.castView(view, R.id.rl_no_vip, "field 'rlNoVip'", RelativeLayout.class);
    view2131362585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_info, "field 'rlVip' and method 'click'");
    target.rlVip = Utils.castView(view, R.id.rl_vip_info, "field 'rlVip'", RelativeLayout.class);
    view2131362601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvVipDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'tvVipDay'", TextView.class);
    // Views that are only clickable have no field in the fragment, so this listener field is the
    // only reference kept to them.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'click'");
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'click'");
    view2131362857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'click'");
    view2131362873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_car, "method 'click'");
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'click'");
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'click'");
    view2131362305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branch, "method 'click'");
    view2131362288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'click'");
    view2131362915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Forwards to click like the others, so the fragment's token check also applies to this view.
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "method 'click'");
    view2131362782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call to unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    // Clearing the fields lets the fragment drop its view references once the binding is released.
    target.tvGoLogin = null;
    target.llUserInfo = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvCouponNumber = null;
    target.tvBranch = null;
    target.imgBg = null;
    target.rlNoVip = null;
    target.rlVip = null;
    target.tvVipDay = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // captured target would otherwise keep alive.
    view2131362866.setOnClickListener(null);
    view2131362866 = null;
    view2131362585.setOnClickListener(null);
    view2131362585 = null;
    view2131362601.setOnClickListener(null);
    view2131362601 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
    view2131362857.setOnClickListener(null);
    view2131362857 = null;
    view2131362873.setOnClickListener(null);
    view2131362873 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
    view2131362305.setOnClickListener(null);
    view2131362305 = null;
    view2131362288.setOnClickListener(null);
    view2131362288 = null;
    view2131362915.setOnClickListener(null);
    view2131362915 = null;
    view2131362782.setOnClickListener(null);
    view2131362782 = null;
  }
}
