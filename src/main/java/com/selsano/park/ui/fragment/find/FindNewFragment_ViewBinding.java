/*
 * Connects FindNewFragment to its inflated layout. It fills the fragment's five widget fields and
 * gives each of fourteen buttons a click listener that forwards to the fragment's click method.
 * The button views are kept in fields so unbind can detach their listeners. It also drops every
 * reference so the fragment does not hold views after unbinding.
 */
package com.selsano.park.ui.fragment.find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;
import com.youth.banner.Banner;

public class FindNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private FindNewFragment target;

  /**
   * Held only so that unbind can remove the listener from each button; none are read anywhere
   * else.
   */
  private View rbHuodongView;
  private View rbYouhuiView;
  private View rbRechargeView;
  private View llWashCarView;
  private View llItem1View;
  private View llItem2View;
  private View llItem4View;
  private View llItem5View;
  private View llItem6View;
  private View llItem7View;
  private View llItem8View;
  private View imgVideoView;
  private View imgVipView;
  private View imgWashCarView;

  /**
   * Each lookup is a required one, so a layout missing any of these ids fails here with an
   * exception rather than leaving a null field. The order of the calls does not matter, since each
   * binds one view.
   */
  public FindNewFragment_ViewBinding(final FindNewFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One local variable is reused for every button; its value is copied into that button's own
    // field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_huodong, "method 'click'");
    rbHuodongView = view;
    // Debouncing listeners drop a click that arrives while an earlier click is still being
    // handled, so a double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_youhui, "method 'click'");
    rbYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recharge, "method 'click'");
    rbRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wash_car, "method 'click'");
    llWashCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'click'");
    llItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item2, "method 'click'");
    llItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item4, "method 'click'");
    llItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item5, "method 'click'");
    llItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item6, "method 'click'");
    llItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item7, "method 'click'");
    llItem7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item8, "method 'click'");
    llItem8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video, "method 'click'");
    imgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "method 'click'");
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wash_car, "method 'click'");
    imgWashCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the fragment's widget fields first, then detaches and drops each button listener. After
   * this the binding holds no views.
   */
  @Override
  public void unbind() {
    FindNewFragment target = this.target;
    // Guards against a second call; the target field is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.banner1 = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rvList = null;

    rbHuodongView.setOnClickListener(null);
    rbHuodongView = null;
    rbYouhuiView.setOnClickListener(null);
    rbYouhuiView = null;
    rbRechargeView.setOnClickListener(null);
    rbRechargeView = null;
    llWashCarView.setOnClickListener(null);
    llWashCarView = null;
    llItem1View.setOnClickListener(null);
    llItem1View = null;
    llItem2View.setOnClickListener(null);
    llItem2View = null;
    llItem4View.setOnClickListener(null);
    llItem4View = null;
    llItem5View.setOnClickListener(null);
    llItem5View = null;
    llItem6View.setOnClickListener(null);
    llItem6View = null;
    llItem7View.setOnClickListener(null);
    llItem7View = null;
    llItem8View.setOnClickListener(null);
    llItem8View = null;
    imgVideoView.setOnClickListener(null);
    imgVideoView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    imgWashCarView.setOnClickListener(null);
    imgWashCarView = null;
  }
}
