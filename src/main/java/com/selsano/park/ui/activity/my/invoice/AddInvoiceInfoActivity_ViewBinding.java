/*
 * Wires AddInvoiceInfoActivity's annotated fields to views found under a source view and sends
 * taps on seven views to its single click method, which switches on the view id. The seven are the
 * collapse row, both title rows, back, apply, and the two type buttons. The constructor looks up
 * each view, assigns the field if there is one, and keeps each click source so unbind can detach
 * its listener. unbind must be called at most once.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;

public class AddInvoiceInfoActivity_ViewBinding implements Unbinder {
  private AddInvoiceInfoActivity target;

  private View llPutClick;

  private View itemBirthDayClick;

  private View itemCompanyRiseClick;

  private View imgBackClick;

  private View tvApplyInvoiceClick;

  private View rbPersonClick;

  private View rbCompanyClick;

  public AddInvoiceInfoActivity_ViewBinding(AddInvoiceInfoActivity target) {
    // Defaulting to the decor view lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceInfoActivity_ViewBinding(final AddInvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names the field and method, so the exception thrown for a missing id
    // says which binding failed. Views that are both fields and click sources are found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_put, "field 'llPut' and method 'click'");
    target.llPut = Utils.castView(view, R.id.ll_put, "field 'llPut'", LinearLayout.class);
    llPutClick = view;
    // Every listener forwards the tapped view itself, so click must tell sources apart by getId.
    // The debouncing wrapper drops taps until the main thread has finished handling the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.el_status, "field 'tvStatus'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // The item_birth_day id backs the itemPeopleRise field. The id and field names differ, so go
    // by the id when editing the layout.
    view = Utils.findRequiredView(source, R.id.item_birth_day, "field 'itemPeopleRise' and method 'click'");
    target.itemPeopleRise = Utils.castView(view, R.id.item_birth_day, "field 'itemPeopleRise'", SettingSwitchItemView.class);
    itemBirthDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_company_rise, "field 'itemCompanyRise' and method 'click'");
    target.itemCompanyRise = Utils.castView(view, R.id.item_company_rise, "field 'itemCompanyRise'", SettingSwitchItemView.class);
    itemCompanyRiseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields that are only read or updated in code, with no click, use findRequiredViewAsType. It
    // finds and casts in one step and throws on a missing id or a wrong type.
    target.allOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'allOrderMoney'", SettingSwitchItemView.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.itemCompanyMoney = Utils.findRequiredViewAsType(source, R.id.tv_company_money, "field 'itemCompanyMoney'", SettingSwitchItemView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyTel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'tvCompanyTel'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.llCompanyDetail = Utils.findRequiredViewAsType(source, R.id.ll_company_detail, "field 'llCompanyDetail'", LinearLayout.class);
    target.tvCompanyNo = Utils.findRequiredViewAsType(source, R.id.tv_company_no, "field 'tvCompanyNo'", TextView.class);
    // Views that only take clicks get no activity field. The view is held here solely so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "method 'click'");
    tvApplyInvoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_person, "method 'click'");
    rbPersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "method 'click'");
    rbCompanyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceInfoActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind. Code that touches
    // them afterwards will see null.
    target.tvTitle = null;
    target.llPut = null;
    target.tvStatus = null;
    target.llPerson = null;
    target.llCompany = null;
    target.itemPeopleRise = null;
    target.itemCompanyRise = null;
    target.allOrderMoney = null;
    target.editEmail = null;
    target.itemCompanyMoney = null;
    target.tvCompanyAddress = null;
    target.tvCompanyTel = null;
    target.tvBank = null;
    target.tvBankNo = null;
    target.imgDown = null;
    target.llCompanyDetail = null;
    target.tvCompanyNo = null;

    // Removing each stored listener drops the inner classes' reference to the activity.
    llPutClick.setOnClickListener(null);
    llPutClick = null;
    itemBirthDayClick.setOnClickListener(null);
    itemBirthDayClick = null;
    itemCompanyRiseClick.setOnClickListener(null);
    itemCompanyRiseClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvApplyInvoiceClick.setOnClickListener(null);
    tvApplyInvoiceClick = null;
    rbPersonClick.setOnClickListener(null);
    rbPersonClick = null;
    rbCompanyClick.setOnClickListener(null);
    rbCompanyClick = null;
  }
}
