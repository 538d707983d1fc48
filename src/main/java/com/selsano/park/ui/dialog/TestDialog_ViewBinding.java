/*
 * Wires a TestDialog to its views: it finds the result TextView and the close image under the
 * source view, stores the first on the dialog and sends clicks on the second to the dialog's click
 * method. unbind undoes both and may run only once.
 */
package com.selsano.park.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class TestDialog_ViewBinding implements Unbinder {
  private TestDialog target;

  private View view7f0a0188;

  /**
   * Searches the dialog window's whole decor view, so the dialog's content must already be set
   * when this runs.
   */
  public TestDialog_ViewBinding(TestDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestDialog_ViewBinding(final TestDialog target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'click'");
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;

    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
  }
}
