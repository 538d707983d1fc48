/*
 * Shows the invoice menu screen. Each of the four menu rows opens a separate screen: invoicing by
 * order, header management, help, and invoice history. Back closes the screen. It has no data of
 * its own, so it uses the empty presenter and view pair.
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
import com.selsano.park.ui.activity.my.qa.QATypeActivity;

/**
 * 开票
 */
public class InvoiceActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("开具发票");
    }

    /**
     * Dispatches by view id. Each menu row starts a new screen, and this screen stays on the back
     * stack.
     */
    @OnClick({R.id.img_back, R.id.item_invoice,R.id.item_invoice_head,R.id.item_invoice_help,R.id.item_invoice_history})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.item_invoice:
                startActivity(new Intent(InvoiceActivity.this, InvoiceChooseOrderActivity.class));
                break;
            case R.id.item_invoice_head:
                startActivity(new Intent(InvoiceActivity.this, InvoiceRiseActivity.class));
                break;
            case R.id.item_invoice_help:
                // Help reuses the Q&A type screen, passing a title and a fixed category id as
                // string extras.
                Intent help = new Intent(InvoiceActivity.this, QATypeActivity.class);
                help.putExtra("title","开票帮助");
                help.putExtra("id","1005");
                startActivity(help);
                break;
            case R.id.item_invoice_history:
                startActivity(new Intent(InvoiceActivity.this, InvoiceHistoryActivity.class));
                break;
        }
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String code) {
        disMissDialog(code);
    }
}
