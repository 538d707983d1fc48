/*
 * Fills the activity's bound fields from a root view and routes back taps to click(View); unbind()
 * undoes all of it once.
 */
package com.selsano.park.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the message list, the empty-state views and the back click of MessageDetailActivity.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View imgBackView;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // NoData is bound as a plain View, so no type check applies to it.
    target.NoData = Utils.findRequiredView(source, R.id.no_data, "field 'NoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // ButterKnife's debouncing listener drops further taps until its posted reset runs, then
    // forwards the tapped view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMessageList = null;
    target.smartRefreshLayout = null;
    target.NoData = null;
    target.tvNoData = null;

    // The listener is removed so the back view no longer refers to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
