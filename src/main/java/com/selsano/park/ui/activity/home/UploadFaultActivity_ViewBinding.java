/*
 * Binds UploadFaultActivity's six view fields by id and routes clicks on the back image and the
 * commit view to click through debouncing listeners. Each clickable view is kept in a field so
 * unbind can remove its listener; unbind clears the target first and throws IllegalStateException
 * if called again.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class UploadFaultActivity_ViewBinding implements Unbinder {
  private UploadFaultActivity target;

  /**
   * Back image, kept so unbind can remove its click listener.
   */
  private View view2131362179;

  /**
   * Commit view, kept so unbind can remove its click listener.
   */
  private View view2131362818;

  @UiThread
  public UploadFaultActivity_ViewBinding(UploadFaultActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFaultActivity_ViewBinding(final UploadFaultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_img_number, "field 'tvImgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both clickable views call the same click method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'click'");
    view2131362818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadFaultActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editContent = null;
    target.tvCount = null;
    target.rvImgList = null;
    target.tvContentTitle = null;
    target.tvImgNumber = null;

    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362818.setOnClickListener(null);
    view2131362818 = null;
  }
}
