/*
 * Shows the user's paged order list and lets unpaid orders be paid from it. initView builds the
 * adapter and requests page 1 through the MyOrderP presenter. The presenter's callbacks then
 * append rows, switch to the empty panel, start the Alipay SDK or refresh the list. The fields
 * currentPager and data are shared by pull-to-refresh, load-more and the payment path, and any
 * path that restarts the list sets currentPager to 1 and clears data before calling getOrder. The
 * Alipay result crosses back from a worker thread to the main thread through mHandler.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selsano.park.R;
import com.selsano.park.adapters.MyOrderAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderBean;
import com.selsano.park.presenter.MyOrderP;
import com.selsano.park.ui.activity.home.OrderDetailActivity;
import com.selsano.park.ui.activity.home.OrderDetailReserveActivity;
import com.selsano.park.ui.activity.home.OtherDetailActivity;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyOrderV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity<MyOrderV, MyOrderP> implements MyOrderV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;

    /**
     * 1-based page number sent as currentPage. Load-more increments it before the request, and
     * getOrderBean steps it back when that page comes back empty or with a non-200 code.
     */
    private int currentPager = 1;
    /**
     * Every row loaded so far, across all pages. The adapter is handed this same list, and row
     * taps index into it by adapter position.
     */
    private List<OrderBean.DataBean.RecordsBean> data = new LinkedList<>();
    private MyOrderAdapter myOrderAdapter;
    /**
     * Holds the dialog from the latest onBuy, so the pay callback can dismiss it and moneyWallet
     * can fill in the balance. It stays null until the first purchase tap.
     */
    private ChoosePayMoneyDialog choosePayMoneyDialog;


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的订单");
        myOrderAdapter = new MyOrderAdapter(this);
        myOrderAdapter.setOnItemClickListener(new MyOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Source 1 orders with status 0 or 1 open OrderDetailReserveActivity, and any other
                // status opens OrderDetailActivity. Source 2 opens OtherDetailActivity, and any
                // other source does nothing on tap.
                if (data.get(position).getSource() == 1) {
                    Intent intent;
                    if (data.get(position).getStatus() == 0 || data.get(position).getStatus() == 1) {
                        intent = new Intent(MyOrderActivity.this, OrderDetailReserveActivity.class);
                    } else {
                        intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    }
                    // Each detail screen receives the row's id under the key orderId.
                    intent.putExtra("orderId", data.get(position).getId());
                    startActivity(intent);
                } else if (data.get(position).getSource() == 2) {
                    Intent intent = new Intent(MyOrderActivity.this, OtherDetailActivity.class);
                    intent.putExtra("orderId", data.get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onBuy(int position, final String orderNo) {
                // a new dialog per order, so the pay callback uses this order's number
                choosePayMoneyDialog = new ChoosePayMoneyDialog(MyOrderActivity.this, position, new ChoosePayMoneyDialog.PayClick() {
                    @Override
                    public void close() {

                    }

                    @Override
                    public void pay(int payMethod) {
                        // payMethod 1 goes to Alipay, 2 to WeChat and 3 to the wallet balance, and
                        // any other value does nothing. Only the wallet case dismisses the dialog
                        // here; the other two leave it open while the presenter answers.
                        switch (payMethod) {
                            case 1:
                                mPresenter.payAli(orderNo);
                                break;
                            case 2:
                                mPresenter.payWechat(orderNo);
                                break;
                            case 3:
                                choosePayMoneyDialog.dismiss();
                                mPresenter.payMoney(orderNo);
                                break;
                        }
                    }
                });
                choosePayMoneyDialog.show();
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvOrder.setAdapter(myOrderAdapter);

        // Clearing before the first request keeps getOrderBean's append from stacking on rows left
        // by an earlier call.
        data.clear();
        getOrder();

        if (choosePayMoneyDialog != null) {
            mPresenter.getMoneyWallet();
        }

    }

    /**
     * Builds one page request from currentPager and a fixed page size of 20, kept in insertion
     * order. The reply arrives later in getOrderBean.
     */
    private void getOrder() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("currentPage", currentPager);
        params.put("pageSize", "20");
        mPresenter.getOrderList(params);
    }


    /**
     * Receives the map that PayTask.payV2 returns on the thread started by getAli. Posting through
     * this Handler moves the list reload and the toast onto the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            // resultStatus "9000" reloads from page 1, so the paid order shows its new state.
            // "6001" shows a cancellation toast, and any other status is ignored.
            if (map.get("resultStatus").equals("9000")) {
                //支付成功
                currentPager = 1;
                data.clear();
                myOrderAdapter.notifyDataSetChanged();
                getOrder();
            } else if (map.get("resultStatus").equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Resets paging, empties the adapter at once and asks for page 1. finishRefresh is called
        // right away, so the spinner does not wait for the reply.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPager = 1;
                data.clear();
                myOrderAdapter.notifyDataSetChanged();
                getOrder();
                refreshLayout.finishRefresh();

            }
        });
        // Asks for the next page. Example: at page 3 a pull sends currentPage 4, and an empty
        // reply sets currentPager back to 3, so the next pull asks for page 4 again.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPager++;
                getOrder();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected MyOrderP createPresenter() {
        return new MyOrderP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getOrderBean(OrderBean orderBean) {
        // With code 200 and no records, the page advance is undone; otherwise the records are
        // appended and the adapter is given the whole list. A non-200 code also rolls currentPager
        // back and leaves the views untouched.
        if (orderBean.getCode() == 200) {
            if (orderBean.getData().getRecords().size() == 0) {
                currentPager = currentPager - 1;
            } else {
                data.addAll(orderBean.getData().getRecords());
                myOrderAdapter.setmData(data);
            }

            // Checked on the full list rather than on this page, so an empty later page keeps the
            // earlier rows visible.
            if (data.size() == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有订单记录～");
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                NoData.setVisibility(View.GONE);
            }
        } else {
            currentPager--;
        }
    }

    @Override
    public void getAli(final NoDataBean aliResult) {
        // With code 200, the server's data string goes to PayTask.payV2 on a new thread, because
        // that call blocks until the Alipay flow ends. The result map is then handed to mHandler.
        if (aliResult.getCode() == 200) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyOrderActivity.this);
                    Map<String, String> result = alipay.payV2((String) aliResult.getData(), true);
                    Message msg = new Message();
                    msg.what = 1001;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void getWechat(NoDataBean wechatResult) {
        if (wechatResult.getCode() == 200) {
        }
    }

    @Override
    public void getChargeBean(ChargeOrderBean chargeOrderBean) {

    }

    @Override
    public void moneyWallet(MoneyWallet moneyWallet) {
        // Fills in the balance only while the dialog is still showing, so a reply that arrives
        // after it closed is dropped.
        if (moneyWallet.getCode() == 200 && choosePayMoneyDialog.isShowing()) {
            choosePayMoneyDialog.setMoney(moneyWallet.getData().getMoney() + "");
        }
    }

    @Override
    public void payMoneyResult(NoDataBean payMoneyResult) {
        if (payMoneyResult.getCode() == 200) {
            // autoRefresh triggers the OnRefreshListener set in initListener, which resets to page
            // 1 and reloads, so the paid order appears again with its new state.
            smartRefreshLayout.autoRefresh();
            ToastUtil.showShortToastUnder("支付成功");
        }
    }
}
