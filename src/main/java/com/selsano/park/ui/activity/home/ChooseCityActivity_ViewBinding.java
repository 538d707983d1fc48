/*
 * Assigns ChooseCityActivity's eight bound views to its fields by id and wires the back button to
 * its click method through a debouncing listener. unbind reverses this by nulling the fields and
 * detaching the listener. It throws if the bindings were already cleared. The activity's fields
 * are only usable between construction and unbind.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.widget.slidebar.SideIndexBar;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View imgBack;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that message.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCity'", RecyclerView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'sideIndexBar'", SideIndexBar.class);
    target.touchLetter = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'touchLetter'", RoundTextView.class);
    // noData is a plain View, so it is looked up without a type check.
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlCityList = Utils.findRequiredViewAsType(source, R.id.rl_city_list, "field 'rlCityList'", RelativeLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    // The back view is kept in imgBack so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBack = view;
    // The debouncing listener drops rapid repeated clicks and passes the view to the activity's
    // click.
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
    ChooseCityActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields let the views be released with the layout.
    target.editSearch = null;
    target.rvCity = null;
    target.sideIndexBar = null;
    target.touchLetter = null;
    target.noData = null;
    target.tvNoData = null;
    target.rlCityList = null;
    target.rvSearchResult = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
