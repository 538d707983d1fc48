/*
 * Shows one past invoice: it takes the invoice id from the launching intent, asks the presenter
 * for the record, and fills the rows when the presenter calls getDetail back. The stored record
 * gates every click but back, since the order list and resend read from it. A successful resend
 * refetches the record so its email status stays current.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.InvoiceHistoryDetailBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.InvoiceDetailP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.InvoiceDetailV;

import java.util.ArrayList;
import java.util.Map;

public class InvoiceDetailActivity extends BaseActivity<InvoiceDetailV, InvoiceDetailP>
    implements InvoiceDetailV {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.item_head)
  SettingSwitchItemView itemHead;
  @BindView(R.id.item_money)
  SettingSwitchItemView itemMoney;
  @BindView(R.id.item_order_number)
  SettingSwitchItemView itemOrderNumber;
  @BindView(R.id.item_email)
  SettingSwitchItemView itemEmail;
  @BindView(R.id.item_invoice)
  SettingSwitchItemView itemInvoice;
  @BindView(R.id.tv_resend)
  RoundTextView tvResend;
  private InvoiceHistoryDetailBean invoiceHistoryDetailBean;
  private String id;

  @Override
  protected void initView() {
    super.initView();
    // Same "id" key that InvoiceHistoryActivity sets; the id is reused for resend requests.
    id = getIntent().getStringExtra("id");
    tvTitle.setText("开票详情");
    itemOrderNumber.showRightImage();
    itemInvoice.showRightImage();
    mPresenter.getHistoryDetail(id);
  }

  protected int createLayout() {
    return R.layout.activity_invoice_detail;
  }


  @OnClick({R.id.img_back, R.id.item_order_number, R.id.tv_resend})
  public void click(View view) {
    // Until a 200 response is stored the record is null, so only back works.
    if (view.getId() != R.id.img_back && invoiceHistoryDetailBean == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.item_order_number:
        // The invoice's orders, each as its park and amount.
        ArrayList<String> orders = new ArrayList<>();
        for (Object order : invoiceHistoryDetailBean.getData().getOrderVos()) {
          Map<?, ?> vo = (Map<?, ?>) order;
          // Entries are raw maps, so price is made a string before changeMoney formats it; title
          // "North" with price 1500 becomes "North", two spaces, a yen sign, then
          // changeMoney("1500").
          orders.add(vo.get("parkTitle") + "  \u00A5" + Utils.changeMoney(vo.get("price") + ""));
        }
        // InvoiceOrderActivity reads the list under this same "orders" key.
        startActivity(new Intent(this, InvoiceOrderActivity.class).putStringArrayListExtra("orders", orders));
        break;
      case R.id.tv_resend:
        // Only email status 1 permits a resend; any other value shows the limit toast and sends
        // nothing.
        if (invoiceHistoryDetailBean.getData().getEmailStatus() == 1) {
          mPresenter.reSendEmail(id);
        } else {
          ToastUtil.showShortToastUnder("重新发送电子发票已达上限");
        }
        break;
    }
  }

  public void showDialog() {
    showAlterDialog();
  }

  public void dismissDialog(String cancleKey) {
    disMissDialog(cancleKey);
  }

  protected InvoiceDetailP createPresenter() {
    return new InvoiceDetailP();
  }

  @Override
  public void getDetail(InvoiceHistoryDetailBean invoiceHistoryDetailBean) {
    // A non-200 response leaves the stored record and all rows unchanged.
    if (invoiceHistoryDetailBean.getCode() == 200) {
      this.invoiceHistoryDetailBean = invoiceHistoryDetailBean;
      itemHead.setRightDescriptionText(invoiceHistoryDetailBean.getData().getBuyerName());
      itemMoney.setRightDescriptionText(
          Utils.changeMoney(invoiceHistoryDetailBean.getData().getTotalAmount()) + "元");
      itemOrderNumber
          .setRightDescriptionText("共" + invoiceHistoryDetailBean.getData().getOrderVos().size() + "个订单");
      itemEmail.setRightDescriptionText(invoiceHistoryDetailBean.getData().getEmail());
      itemInvoice.setRightDescriptionText("共1张发票");
      // Only status 0 changes the button; it is never made visible again here.
      if (invoiceHistoryDetailBean.getData().getStatus() == 0) {
        tvResend.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void reSendResult(NoDataBean noDataBean) {
    if (noDataBean.getCode() == 200) {
      ToastUtil.showShortToastUnder(noDataBean.getMessage());
      // Refetching replaces the stored record, so the next resend tap checks the server's updated
      // email status.
      mPresenter.getHistoryDetail(id);
    }
  }
}
