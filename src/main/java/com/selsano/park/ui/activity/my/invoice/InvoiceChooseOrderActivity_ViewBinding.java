/*
 * Connects an InvoiceChooseOrderActivity to its inflated layout. The constructor finds each view
 * by id and stores it in the activity's fields. It gives the three clickable views debouncing
 * listeners that all forward to the activity's one click(View) method, which tells them apart by
 * id. Those three views are also kept here so unbind() can detach their listeners; unbind() clears
 * everything and may run only once.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.park.R;

public class InvoiceChooseOrderActivity_ViewBinding implements Unbinder {
  private InvoiceChooseOrderActivity target;

  private View cbChooseAllView;

  private View imgBackView;

  private View tvNextView;

  public InvoiceChooseOrderActivity_ViewBinding(InvoiceChooseOrderActivity target) {
    // Looks in the window's decor view, so the content view must already be set; findRequiredView
    // throws for any missing id.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceChooseOrderActivity_ViewBinding(final InvoiceChooseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    // The checkbox is both a field and a click target, so one lookup feeds castView and the
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'click'");
    target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
    cbChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back image only takes clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceChooseOrderActivity target = this.target;
    // target doubles as the bound flag: it is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOrderList = null;
    target.cbChooseAll = null;
    target.tvOrderNumber = null;
    target.tvOrderMoney = null;
    target.noData = null;
    target.tvNoData = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    cbChooseAllView.setOnClickListener(null);
    cbChooseAllView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
