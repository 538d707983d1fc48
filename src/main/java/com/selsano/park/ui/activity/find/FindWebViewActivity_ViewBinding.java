/*
 * Finds the WebView by id under the root and stores it in the activity; unbind clears that field
 * once, and a second unbind throws IllegalStateException.
 */
package com.selsano.park.ui.activity.find;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class FindWebViewActivity_ViewBinding implements Unbinder {
  private FindWebViewActivity target;

  public FindWebViewActivity_ViewBinding(FindWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup fails with an exception naming the field if the layout has no view with this id.
   */
  public FindWebViewActivity_ViewBinding(FindWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FindWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
