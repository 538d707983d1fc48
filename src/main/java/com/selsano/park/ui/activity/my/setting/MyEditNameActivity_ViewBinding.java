/*
 * Wires MyEditNameActivity to its layout. The constructor finds the title, the name field and the
 * commit button under a root view and sends clicks on commit, back and clear to the activity's
 * Click method; unbind undoes all of it. The commit view serves both as the btnCommit field and as
 * a click target, so it is looked up once and then cast.
 */
package com.selsano.park.ui.activity.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class MyEditNameActivity_ViewBinding implements Unbinder {
  private MyEditNameActivity target;

  private View viewBtnCommit;

  private View viewImgBack;

  private View viewImgClear;

  public MyEditNameActivity_ViewBinding(MyEditNameActivity activity) {
    // Uses the window's decor view as the root, so the views must already exist once the content
    // view is set.
    this(activity, activity.getWindow().getDecorView());
  }

  public MyEditNameActivity_ViewBinding(final MyEditNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'Click'");
    // castView checks that the view found for btn_commit is a RoundTextView, which lets a single
    // lookup serve both the field and the listener.
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", RoundTextView.class);
    viewBtnCommit = view;
    // Debouncing drops a tap that follows right after another, so a double tap does not send the
    // nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'Click'");
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEditNameActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editName = null;
    target.btnCommit = null;

    // Each click listener is removed before its view reference is dropped, so the views stop
    // pointing back at the activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
  }
}
