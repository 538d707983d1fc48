/*
 * Connects FindNewWebViewActivity to its layout. The constructor finds the WebView and the title
 * view by ID, stores them on the activity and sends taps on the back image to its click method.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class FindNewWebViewActivity_ViewBinding implements Unbinder {
  private FindNewWebViewActivity target;

  private View imgBackView;

  @UiThread
  public FindNewWebViewActivity_ViewBinding(FindNewWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindNewWebViewActivity_ViewBinding(final FindNewWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the ID is absent from the source view, so a layout that drops
    // either view fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindNewWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
