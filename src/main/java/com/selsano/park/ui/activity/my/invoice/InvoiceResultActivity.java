/*
 * Shows a result screen whose buttons only navigate: back and tv_apply both close it, and
 * tv_invoice_history opens InvoiceHistoryActivity in its place.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

public class InvoiceResultActivity extends BaseActivity<IEmptyView, IEmptyPresenter> {
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected void initView() {
    super.initView();
    tvTitle.setText("开票成功");
  }

  @OnClick({R.id.img_back, R.id.tv_apply, R.id.tv_invoice_history})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.img_back:
      // Falls through: the apply button closes this screen the same way back does.
      case R.id.tv_apply:
        finish();
        break;
      case R.id.tv_invoice_history:
        startActivity(new Intent(this,InvoiceHistoryActivity.class));
        // Finishing after the start takes this screen off the stack, so leaving the history does
        // not return here.
        finish();
        break;
    }
  }

  protected IEmptyPresenter createPresenter() {
    return new IEmptyPresenter<>();
  }

  @Override
  public void showDialog() {
    showAlterDialog();
  }

  @Override
  public void dismissDialog(String cancleKey) {
    disMissDialog(cancleKey);
  }

  protected int createLayout() {
    return R.layout.activity_invoice_result;
  }
}
