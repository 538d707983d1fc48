/*
 * Connects FindFragment's view fields to the inflated layout, wires the go-top image to
 * FindFragment.click, and undoes both in unbind. The constructor looks up each id under source and
 * assigns the cast view to the matching fragment field. A missing view or one of the wrong type
 * fails with the quoted field name in the message. unbind nulls those fields and detaches the
 * click listener.
 */
package com.selsano.park.ui.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View imgGoTopView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvDayNew = Utils.findRequiredViewAsType(source, R.id.rv_day_new, "field 'rvDayNew'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.img_go_top, "field 'imgGoTop' and method 'click'");
    target.imgGoTop = Utils.castView(view, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
    imgGoTopView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.rvDayNew = null;
    target.appBarLayout = null;
    target.imgGoTop = null;
    target.coordinatorLayout = null;

    // Detaching the listener stops the view from holding on to the fragment through the anonymous
    // class.
    imgGoTopView.setOnClickListener(null);
    imgGoTopView = null;
  }
}
