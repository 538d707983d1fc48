/*
 * Connects MyCarActivity to its layout. The title, the list, the placeholder container and its
 * text and image are looked up by id and stored in the activity's fields. The back button and the
 * add-car view get debounced listeners that call the activity's click method. unbind clears those
 * fields and listeners and throws if it is called a second time.
 */
package com.selsano.park.ui.activity.my.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View imgBackView;

  private View rvAddCarView;

  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Binds against the activity's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The placeholder is bound as a plain View, so no type check or cast is done; the activity
    // only changes its visibility.
    target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    View view;
    // These two views are only click targets. They are kept in fields so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_add_car, "method 'click'");
    rvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // target is nulled just below, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.NoData = null;
    target.tvNoData = null;
    target.imgNoData = null;

    // Removing the listeners stops the views from reaching the activity's click method after
    // unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rvAddCarView.setOnClickListener(null);
    rvAddCarView = null;
  }
}
