/*
 * Lists an invoice's orders, one text row each, from the string list that InvoiceDetailActivity
 * passes under the "orders" extra; it loads nothing itself and its only action is back.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.InvoiceOrderAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

import java.util.ArrayList;

public class InvoiceOrderActivity extends BaseActivity<IEmptyView, IEmptyPresenter> {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  private InvoiceOrderAdapter invoiceOrderAdapter;
  /**
   * Replaced in initView by the intent's list, so this empty list is never shown.
   */
  private ArrayList<String> data=new ArrayList<>();
  @Override
  protected void initView() {
    super.initView();
    tvTitle.setText("订单列表");
    // One row per order that the invoice detail passes on.
    data = getIntent().getStringArrayListExtra("orders");
    // Rows appear in the list's order, which follows the detail's order records.
    invoiceOrderAdapter=new InvoiceOrderAdapter(this,data);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(invoiceOrderAdapter);
  }

  @OnClick(R.id.img_back)
  public void click(View view) {
    // The only bound view is back, which finishes this screen.
    if (view.getId() == R.id.img_back) {
      finish();
    }
  }

  protected IEmptyPresenter createPresenter() {
    return new IEmptyPresenter<>();
  }

  protected int createLayout() {
    return R.layout.activity_invoice_order;
  }

  public void showDialog() {

  }

  public void dismissDialog(String cancleKey) {

  }
}
