/*
 * Binds QAAllActivity's title view and list view by id, and routes clicks on the back button to
 * its click method, using ButterKnife helpers. Only the back button view is kept, so that unbind
 * can remove its listener. unbind clears both fields once and throws if it is called again.
 */
package com.selsano.park.ui.activity.my.qa;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class QAAllActivity_ViewBinding implements Unbinder {
  private QAAllActivity target;

  private View imgBackView;

  @UiThread
  public QAAllActivity_ViewBinding(QAAllActivity target) {
    // The single-argument constructor binds against the window decor view, which needs the layout
    // to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAAllActivity_ViewBinding(final QAAllActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the layout lacks the id or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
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
    QAAllActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
