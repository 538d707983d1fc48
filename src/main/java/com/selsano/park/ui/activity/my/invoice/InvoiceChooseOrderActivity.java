/*
 * Lists the user's orders so they can pick which ones to invoice. initView sets up the adapter and
 * asks the presenter for the orders, and getInvoiceOrder fills the list when the reply code is
 * 200. The selected count and total are kept only as text in two TextViews: item taps change them
 * step by step and select-all recomputes them. On next, the chosen orders are collected and passed
 * to AddInvoiceInfoActivity.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.InvoiceAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.model.InvoiceOrderBean;
import com.selsano.park.presenter.InvoiceOrderP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.InvoiceOrderV;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 按订单开票
 */
public class InvoiceChooseOrderActivity extends BaseActivity<InvoiceOrderV,InvoiceOrderP> implements InvoiceOrderV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.no_data)
    View noData;

    /**
     * Every loaded order. Each one carries its own choose flag, which is the only record of the
     * selection.
     */
    private List<InvoiceOrderBean.DataBean> data = new LinkedList<>();
    /**
     * Rebuilt on each next tap from the choose flags in data, then passed on as the Intent extra.
     */
    private List<InvoiceOrderBean.DataBean> chooseOrder = new LinkedList<>();
    private InvoiceAdapter invoiceAdapter;
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("按订单开票");

        invoiceAdapter = new InvoiceAdapter(InvoiceChooseOrderActivity.this);
        invoiceAdapter.setOnItemClickListener(new InvoiceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position){//position 为点击位置
                // The flag is read after the tap. True is treated as a newly chosen order: the
                // count goes up by one and the order's amount is added to the shown total. False
                // reverses both.
                if(data.get(position).isChoose()){
                    // The count lives only in the TextView, so its text must always be a plain
                    // integer or parseInt throws.
                    tvOrderNumber.setText((Integer.parseInt(tvOrderNumber.getText().toString()) + 1) + "");
                    tvOrderMoney.setText(Utils.add(tvOrderMoney.getText().toString(),Utils.changeMoney((data.get(position).getPayAmount()) +"")) + "");
                }else{
                    tvOrderNumber.setText((Integer.parseInt(tvOrderNumber.getText().toString()) - 1) + "");
                    tvOrderMoney.setText(Utils.sub(tvOrderMoney.getText().toString(),Utils.changeMoney((data.get(position).getPayAmount()) +"")) + "");
                }
            }
        });
        rvOrderList.setLayoutManager(new LinearLayoutManager(InvoiceChooseOrderActivity.this));
        rvOrderList.setAdapter(invoiceAdapter);
        tvNoData.setText("很抱歉，您还没有订单哦~");

        // Orders are requested once, here. Replies are appended to data, so the list is built from
        // this one call.
        mPresenter.getInvoiceOrder();
    }

    @OnClick({R.id.img_back, R.id.cb_choose_all,R.id.tv_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The CheckBox has already toggled when this click arrives, so chooseAll sees the new
            // state.
            case R.id.cb_choose_all:
                chooseAll();
                break;
            case R.id.tv_next:
                // Clearing first stops orders from a previous next tap, since deselected, from
                // being passed again.
                chooseOrder.clear();
                for(int i = 0; i < data.size(); i++){
                    if(data.get(i).isChoose()){
                        chooseOrder.add(data.get(i));
                    }
                }
                // With nothing selected, a toast is shown and the screen stays open.
                if(chooseOrder.size()>0){
                    Intent intent = new Intent(InvoiceChooseOrderActivity.this,AddInvoiceInfoActivity.class);
                    intent.putExtra("chooseOrder",(Serializable) chooseOrder);
                    startActivity(intent);
                }else{
                    ToastUtil.showShortToastUnder("请选择完成订单进行下一步");
                }
                break;
        }
    }

    /**
     * Sets every order to the box's state and recomputes both summaries from scratch. Example:
     * amounts 100, 250 and 50 with the box checked give the count "3" and a money value of 400 for
     * changeMoney. Unchecking gives "0" and 0. The adapter is then refreshed so the rows show the
     * new flags.
     */
    private void chooseAll() {
        int money = 0 ;
        if(!cbChooseAll.isChecked()){
            for(int i = 0; i < data.size(); i++){
                data.get(i).setChoose(false);
            }
            tvOrderNumber.setText("0");
        }else{
            for(int i = 0; i < data.size(); i++){
                data.get(i).setChoose(true);
                money = money + data.get(i).getPayAmount();
            }
            tvOrderNumber.setText(data.size() + "");
        }
        tvOrderMoney.setText(Utils.changeMoney(money + ""));
        invoiceAdapter.notifyDataSetChanged();
    }

    @Override
    protected InvoiceOrderP createPresenter() {
        return new InvoiceOrderP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_invoice_choose_order;
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String code) {
        disMissDialog(code);
    }

    /**
     * Replies with a code other than 200 change nothing on screen. An empty list shows the no-data
     * view in place of the list.
     */
    @Override
    public void getInvoiceOrder(InvoiceOrderBean orderBean) {
        if(orderBean.getCode() == 200){
            if(orderBean.getData().size() == 0){
                noData.setVisibility(View.VISIBLE);
                rvOrderList.setVisibility(View.GONE);
            }else{
                noData.setVisibility(View.GONE);
                rvOrderList.setVisibility(View.VISIBLE);
                // Appends instead of replacing, then gives the adapter the same list, so flags it
                // changes are seen here in data.
                data.addAll(orderBean.getData());
                invoiceAdapter.setmData(data);
            }
        }
    }
}
