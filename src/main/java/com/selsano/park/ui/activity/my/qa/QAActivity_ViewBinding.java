/*
 * Connects QAActivity's annotated RecyclerView field and its click handler to views in the layout
 * using ButterKnife helpers. The constructor looks up the list and the three clickable views and
 * routes each click to target.click. It keeps the clickable views so that unbind can detach their
 * listeners later. unbind clears the field and listeners once; a second call throws.
 */
package com.selsano.park.ui.activity.my.qa;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class QAActivity_ViewBinding implements Unbinder {
  private QAActivity target;

  private View imgBackView;

  private View tvFeedBackView;

  private View tvAllQaView;

  @UiThread
  public QAActivity_ViewBinding(QAActivity target) {
    // The one-argument form binds against the activity window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAActivity_ViewBinding(final QAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description, if the id is absent or the view
    // has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'click'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_qa, "method 'click'");
    tvAllQaView = view;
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
    QAActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvAllQaView.setOnClickListener(null);
    tvAllQaView = null;
  }
}
