/*
 * Finds the home screen's map, park list, filter headers and icons, order banner and two
 * checkboxes under a source view and stores them in the fragment's fields. It then gives ten views
 * click listeners that all forward to the fragment's single Click method, which has to tell them
 * apart by view id. Each of those ten views is also kept in a field of this binder so unbind can
 * detach its listener. unbind clears the seventeen fragment fields and the ten listeners, and it
 * throws on a second call.
 */
package com.selsano.park.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selsano.common.shape.RoundLinearLayout;
import com.selsano.park.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses the null to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Each of these ten fields holds one view that has a click listener, so unbind can remove it.
   * Five of them are the same objects that are also stored on the fragment.
   */
  private View view7f0a03fe;

  private View view7f0a01fd;

  private View view7f0a01ff;

  private View view7f0a0200;

  private View view7f0a0214;

  private View view7f0a01fa;

  private View view7f0a02f2;

  private View view7f0a0212;

  private View view7f0a02ef;

  private View view7f0a010a;

  /**
   * The caller supplies the root view to search. Each lookup below throws IllegalStateException if
   * its id is absent, and each typed lookup also throws if the view is of another class, so the
   * layout must contain all of these ids.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // Looked up once and used for both the field and the listener, so the fragment field and the
    // clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'Click'");
    target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
    view7f0a03fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.rvParkList = Utils.findRequiredViewAsType(source, R.id.rv_park_list, "field 'rvParkList'", RecyclerView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
    target.imgDistance = Utils.findRequiredViewAsType(source, R.id.img_distance, "field 'imgDistance'", ImageView.class);
    target.imgScreen = Utils.findRequiredViewAsType(source, R.id.img_screen, "field 'imgScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_in_order, "field 'llInOrder' and method 'Click'");
    // Cast to RoundLinearLayout, so the view with this id must be that class or a subclass.
    target.llInOrder = Utils.castView(view, R.id.ll_in_order, "field 'llInOrder'", RoundLinearLayout.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvParkTitle = Utils.findRequiredViewAsType(source, R.id.tv_park_title, "field 'tvParkTitle'", TextView.class);
    // The CheckBox gets an OnClickListener, not a checked-change listener. Click therefore runs
    // only on taps, after CompoundButton has already toggled the box, and not when code calls
    // setChecked.
    view = Utils.findRequiredView(source, R.id.rb_vip, "field 'rbVip' and method 'Click'");
    target.rbVip = Utils.castView(view, R.id.rb_vip, "field 'rbVip'", CheckBox.class);
    view7f0a02f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reserve, "field 'rbReserve' and method 'Click'");
    target.rbReserve = Utils.castView(view, R.id.rb_reserve, "field 'rbReserve'", CheckBox.class);
    view7f0a02ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'Click'");
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The next five views are needed only for their clicks, so they are kept in this binder and
    // not on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'Click'");
    view7f0a0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'Click'");
    view7f0a0214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distance, "method 'Click'");
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'Click'");
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "method 'Click'");
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * target is cleared right after the check, so a second call always fails at the check.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field set in the constructor, so the fragment no longer references
    // these views.
    target.mMapView = null;
    target.tvChooseCity = null;
    target.rvParkList = null;
    target.tvScreen = null;
    target.tvDistance = null;
    target.tvSort = null;
    target.imgSort = null;
    target.imgDistance = null;
    target.imgScreen = null;
    target.llInOrder = null;
    target.tvOrderStatus = null;
    target.tvParkTitle = null;
    target.rbVip = null;
    target.rbReserve = null;
    target.llTop = null;
    target.llList = null;
    target.llBottom = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // the reference to the fragment.
    view7f0a03fe.setOnClickListener(null);
    view7f0a03fe = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a02f2.setOnClickListener(null);
    view7f0a02f2 = null;
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    view7f0a0214.setOnClickListener(null);
    view7f0a0214 = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
  }
}
