/*
 * Binds QAContentActivity's two text views and its WebView by id using ButterKnife helpers. No
 * click handlers are wired, so the binder keeps no views apart from the target. unbind clears the
 * three fields once and throws if it is called a second time.
 */
package com.selsano.park.ui.activity.my.qa;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class QAContentActivity_ViewBinding implements Unbinder {
  private QAContentActivity target;

  @UiThread
  public QAContentActivity_ViewBinding(QAContentActivity target) {
    // The activity's decor view is used as the root for lookups, so this must run after the layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAContentActivity_ViewBinding(QAContentActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.tvQaTitle = Utils.findRequiredViewAsType(source, R.id.tv_qa_title, "field 'tvQaTitle'", TextView.class);
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.qa_content, "field 'qaContent'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAContentActivity target = this.target;
    // A null target shows that unbind has already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQaTitle = null;
    target.qaContent = null;
    target.tvTitle = null;
  }
}
