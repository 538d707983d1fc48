/*
 * Binds ConfirmReserveActivity's annotated fields and its click handler. The constructor looks up
 * each required view in the source view and stores the six display views in the activity's
 * package-visible fields. It routes taps on the back, time, car and confirm views to click(View)
 * through DebouncingOnClickListener. It keeps the four clickable views so that unbind can detach
 * their listeners, and unbind clears every field the constructor set.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.youth.banner.Banner;

public class ConfirmReserveActivity_ViewBinding implements Unbinder {
  private ConfirmReserveActivity target;

  private View imgBackView;

  private View rlChooseTimeView;

  private View rlChooseCarView;

  private View tvConfirmView;

  public ConfirmReserveActivity_ViewBinding(ConfirmReserveActivity target) {
    // Uses the window decor view as the source, so it is valid only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmReserveActivity_ViewBinding(final ConfirmReserveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
    target.tvReserveMoney = Utils.findRequiredViewAsType(source, R.id.tv_reserve_money, "field 'tvReserveMoney'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // DebouncingOnClickListener filters repeated taps before forwarding to the activity's single
    // click(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "method 'click'");
    rlChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_car, "method 'click'");
    rlChooseCarView = view;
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
    ConfirmReserveActivity target = this.target;
    // A second call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCarNumber = null;
    target.tvServiceMoney = null;
    target.tvReserveTime = null;
    target.tvReserveMoney = null;
    target.banner = null;

    // Detaching the listeners keeps them from holding the activity after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlChooseTimeView.setOnClickListener(null);
    rlChooseTimeView = null;
    rlChooseCarView.setOnClickListener(null);
    rlChooseCarView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
