/*
 * Binds InvoiceRiseActivity's title, list, two radio buttons, add button and head layout. It
 * routes clicks on both radio buttons, the add button and the back view to the activity's click
 * method. Those four clickable views are kept in fields so that unbind can remove their listeners.
 * unbind also nulls all six bound fields on the activity, and a second call throws.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class InvoiceRiseActivity_ViewBinding implements Unbinder {
  private InvoiceRiseActivity target;

  private View view7f0a02f1;

  private View view7f0a02e2;

  private View view7f0a03e0;

  private View view7f0a0183;

  /**
   * The decor view is searched, so the content view must already be set. A missing required view
   * makes the lookup throw.
   */
  public InvoiceRiseActivity_ViewBinding(InvoiceRiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceRiseActivity_ViewBinding(final InvoiceRiseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRise = Utils.findRequiredViewAsType(source, R.id.rv_rise, "field 'rvRise'", RecyclerView.class);
    // One lookup serves both the field and the listener. castView throws if the layout's view is
    // not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_user, "field 'rbUser' and method 'click'");
    target.rbUser = Utils.castView(view, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    view7f0a02f1 = view;
    // A debouncing listener ignores a repeat tap that comes before the first has been handled, so
    // tab switches trigger one load each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'rbCompany' and method 'click'");
    target.rbCompany = Utils.castView(view, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    view7f0a02e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_rise, "field 'tvAddRise' and method 'click'");
    target.tvAddRise = Utils.castView(view, R.id.tv_add_rise, "field 'tvAddRise'", RoundTextView.class);
    view7f0a03e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The head layout is only a field, with no click listener, so it is not kept for unbinding.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RoundRelativeLayout.class);
    // The back view has a listener but no field on the activity; it is kept only here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a0183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceRiseActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRise = null;
    target.rbUser = null;
    target.rbCompany = null;
    target.tvAddRise = null;
    target.rlHead = null;

    // Each listener is removed so the views stop referencing the activity once it is unbound.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02e2.setOnClickListener(null);
    view7f0a02e2 = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
    view7f0a0183.setOnClickListener(null);
    view7f0a0183 = null;
  }
}
