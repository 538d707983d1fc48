/*
 * Connects RoutePlanActivity's annotated fields and its Click handler to the views of the inflated
 * layout. The constructor looks up every view by id, assigns the fields and attaches debouncing
 * click listeners that forward to target.Click. It also keeps each clickable view in a field, and
 * unbind later clears the activity's fields and removes those listeners. Lookups use the required
 * variants, so a layout lacking any of these ids fails at binding time with an error naming the
 * field or method.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selsano.park.R;

public class RoutePlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private RoutePlanActivity target;

  /**
   * These six fields keep the views that were given click listeners, so unbind can detach them
   * without searching the layout again.
   */
  private View view2131362290;

  private View view2131362291;

  private View view2131362292;

  private View view2131362179;

  private View view2131362201;

  private View view2131361949;

  public RoutePlanActivity_ViewBinding(RoutePlanActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoutePlanActivity_ViewBinding(final RoutePlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvMiddleAddress = Utils.findRequiredViewAsType(source, R.id.tv_middle_address, "field 'tvMiddleAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.route_navigation_map, "field 'mapView'", MapView.class);
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route_plan, "field 'llRoute'", LinearLayout.class);
    target.llMoreCase = Utils.findRequiredViewAsType(source, R.id.ll_more_case, "field 'llMoreCase'", LinearLayout.class);
    target.rlOneCase = Utils.findRequiredViewAsType(source, R.id.rl_one_case, "field 'rlOneCase'", RelativeLayout.class);
    target.tvRouteMiddle = Utils.findRequiredViewAsType(source, R.id.tv_route_middle, "field 'tvRouteMiddle'", TextView.class);
    // One lookup serves both the field and the click handler; castView checks that the view is a
    // LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.ll_case1, "field 'llCase1' and method 'Click'");
    target.llCase1 = Utils.castView(view, R.id.ll_case1, "field 'llCase1'", LinearLayout.class);
    view2131362290 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a quick double tap reaches Click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; Click switches on its id.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case2, "field 'llCase2' and method 'Click'");
    target.llCase2 = Utils.castView(view, R.id.ll_case2, "field 'llCase2'", LinearLayout.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case3, "field 'llCase3' and method 'Click'");
    target.llCase3 = Utils.castView(view, R.id.ll_case3, "field 'llCase3'", LinearLayout.class);
    view2131362292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvOneCaseTime = Utils.findRequiredViewAsType(source, R.id.tv_one_case_time, "field 'tvOneCaseTime'", TextView.class);
    target.tvOnceCaseDistance = Utils.findRequiredViewAsType(source, R.id.tv_one_case_ditance, "field 'tvOnceCaseDistance'", TextView.class);
    target.tvCase1 = Utils.findRequiredViewAsType(source, R.id.tv_case1, "field 'tvCase1'", TextView.class);
    target.tvCase2 = Utils.findRequiredViewAsType(source, R.id.tv_case2, "field 'tvCase2'", TextView.class);
    target.tvCase3 = Utils.findRequiredViewAsType(source, R.id.tv_case3, "field 'tvCase3'", TextView.class);
    target.tvRouteTime1 = Utils.findRequiredViewAsType(source, R.id.tv_route_time1, "field 'tvRouteTime1'", TextView.class);
    target.tvRouteTime2 = Utils.findRequiredViewAsType(source, R.id.tv_route_time2, "field 'tvRouteTime2'", TextView.class);
    target.tvRouteTime3 = Utils.findRequiredViewAsType(source, R.id.tv_route_time3, "field 'tvRouteTime3'", TextView.class);
    target.tvRouteDistance1 = Utils.findRequiredViewAsType(source, R.id.tv_route_distance1, "field 'tvRouteDistance1'", TextView.class);
    target.tvRouteDistance2 = Utils.findRequiredViewAsType(source, R.id.tv_route_distance2, "field 'tvRouteDistance2'", TextView.class);
    target.tvRouteDistance3 = Utils.findRequiredViewAsType(source, R.id.tv_route_distance3, "field 'tvRouteDistance3'", TextView.class);
    // The back, map-switch and start buttons have no field; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Click'");
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_switch, "method 'Click'");
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_route, "method 'Click'");
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoutePlanActivity target = this.target;
    // A second unbind finds target null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws a NullPointerException.
    target.tvStartAddress = null;
    target.tvMiddleAddress = null;
    target.tvEndAddress = null;
    target.mapView = null;
    target.llRoute = null;
    target.llMoreCase = null;
    target.rlOneCase = null;
    target.tvRouteMiddle = null;
    target.llCase1 = null;
    target.llCase2 = null;
    target.llCase3 = null;
    target.tvOneCaseTime = null;
    target.tvOnceCaseDistance = null;
    target.tvCase1 = null;
    target.tvCase2 = null;
    target.tvCase3 = null;
    target.tvRouteTime1 = null;
    target.tvRouteTime2 = null;
    target.tvRouteTime3 = null;
    target.tvRouteDistance1 = null;
    target.tvRouteDistance2 = null;
    target.tvRouteDistance3 = null;

    // Each stored view loses its listener, which also drops that listener's reference to the
    // activity.
    view2131362290.setOnClickListener(null);
    view2131362290 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362201.setOnClickListener(null);
    view2131362201 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
  }
}
