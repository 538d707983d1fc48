/*
 * Binds QATypeActivity's title view and question list by id, and routes back-button clicks to its
 * click method, using ButterKnife helpers. The back button view is kept so that unbind can remove
 * its listener. unbind nulls both fields once and throws on a repeat call.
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

public class QATypeActivity_ViewBinding implements Unbinder {
  private QATypeActivity target;

  private View imgBackView;

  @UiThread
  public QATypeActivity_ViewBinding(QATypeActivity target) {
    // This form looks views up under the window's decor view, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QATypeActivity_ViewBinding(final QATypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list is bound under the qa_list id, unlike rv_list in the other question screens; a
    // missing id throws with the quoted name.
    target.qaList = Utils.findRequiredViewAsType(source, R.id.qa_list, "field 'qaList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops a click that comes too soon after the last one, so one tap
    // finishes the activity only once.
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
    QATypeActivity target = this.target;
    // target is nulled on the first unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.qaList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
