/*
 * Lists the user's orders in two modes, parking ("停车") and charging ("充电"), switched by a String
 * posted on EventBus, and lets the user pay an order. initView registers for events and loads
 * parking orders. The presenter answers through getOrderBean or getChargeBean, which append to
 * data or chargeData and install a new adapter. Paying goes from showPay to the dialog and then to
 * the presenter. An Alipay answer runs PayTask on a worker thread and hands its result to
 * mHandler, which reloads parking orders on success. onDestroy unregisters from EventBus.
 */
package com.selsano.park.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.selsano.park.R;
import com.selsano.park.adapters.MyOrderAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.CarServiceBean;
import com.selsano.park.entity.ChargeOrderBean;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderBean;
import com.selsano.park.entity.VideoOrderBean;
import com.selsano.park.presenter.MyOrderP;
import com.selsano.park.ui.activity.home.OrderChargeDetailActivity;
import com.selsano.park.ui.activity.home.OrderDetailActivity;
import com.selsano.park.ui.activity.home.OrderDetailReserveActivity;
import com.selsano.park.ui.activity.home.OtherDetailActivity;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.MyOrderV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment<MyOrderV,MyOrderP> implements MyOrderV {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Parking records from getOrderBean. Item clicks with code 1 index into this list.
     */
    private List<OrderBean.DataBean.RecordsBean> data = new LinkedList<>();
    /**
     * Charging records from getChargeBean, shown with adapter type 2.
     */
    private List<ChargeOrderBean.DataDTO.RecordsDTO> chargeData = new LinkedList<>();
    private int currentPager = 1;
    private MyOrderAdapter myOrderAdapter;
    /**
     * Tab index from newInstance. 0 leaves "status" out of the query; any other value is sent as
     * the status filter.
     */
    private int pageIndex;
    private ChoosePayMoneyDialog choosePayMoneyDialog;
    /**
     * A single query map shared by getOrder and getCharge. A "status" key put by getOrder stays in
     * the map when getCharge later sends it.
     */
    private Map<String, Object> queryData = new LinkedHashMap<>();
    /**
     * Current mode. It starts as parking, is set by onEventPageType, and decides what refresh and
     * load-more reload.
     */
    private String pageType = "停车";

    public static MyOrderFragment newInstance(int index){
        Bundle args = new Bundle();
        args.putInt("index",index);
        MyOrderFragment fragment= new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // This registration pairs with the unregister in onDestroy and lets onEventPageType
        // receive mode strings.
        EventBus.getDefault().register(this);
        pageIndex = getArguments().getInt("index");
        myOrderAdapter = new MyOrderAdapter(getActivity());
        myOrderAdapter.setOnItemClickListener(onItemClickListener);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(myOrderAdapter);
        getOrder();
    }


    private void getOrder() {
        // The request carries currentPager as set by the caller before this call.
        if (pageIndex != 0) {
            queryData.put("status", pageIndex);
        }
        queryData.put("currentPage", currentPager);
        queryData.put("pageSize","20");
        mPresenter.getOrderList(queryData);
    }

    private void getCharge() {
        // Like getOrder, this asks for currentPager and sends the shared map with any status
        // already in it.
        queryData.put("currentPage", currentPager);
        queryData.put("pageSize", "20");
        mPresenter.getChargeList(queryData);
    }


    /**
     * 选择支付方式
     */
    private void showPay(int money, String orderNo) {
        // A new dialog per order, so the amount and order number are those of the chosen order
        choosePayMoneyDialog = new ChoosePayMoneyDialog(getActivity(), Utils.changeMoney(money + ""), new ChoosePayMoneyDialog.PayClick() {
            @Override
            public void pay(int type) {
                // Type 1 calls payAli, type 2 calls payWechat and type 3 calls payMoney. Only type
                // 3 dismisses the dialog first; any other type does nothing.
                switch (type) {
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

            @Override
            public void close() {

            }
        });

        choosePayMoneyDialog.show();
    }

    /**
     * Any String posted on EventBus lands here on the main thread. Values other than the two modes
     * only update pageType and load nothing. Both lists are cleared and paging restarts at page 1
     * before loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPageType(String eventBean) {
        pageType = eventBean;
        currentPager = 1;
        data.clear();
        chargeData.clear();
        myOrderAdapter.notifyDataSetChanged();
        if (pageType.equals("停车")) {
            getOrder();
        } else if (pageType.equals("充电")) {
            getCharge();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPager = 1;
                // Both lists are cleared before reloading.
                data.clear();
                chargeData.clear();
                myOrderAdapter.notifyDataSetChanged();
                if (pageType.equals("停车")) {
                    getOrder();
                } else if (pageType.equals("充电")) {
                    getCharge();
                }
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment selects the next page requested by getOrder or getCharge.
                currentPager++;
                if (pageType.equals("停车")) {
                    getOrder();
                } else if (pageType.equals("充电")) {
                    getCharge();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * One listener shared by every adapter built here. Code 1 is a parking row: source 1 with
     * status 0 or 1 opens the reservation detail, other statuses open the order detail, source 2
     * opens the other-detail screen with order and park ids, and other sources do nothing. Any
     * other code opens the charge detail with the adapter's item passed as a Serializable.
     */
    private MyOrderAdapter.onItemClickListener onItemClickListener = new MyOrderAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, int code) {
            if (code == 1) {
                if (data.get(position).getSource() == 1) {
                    Intent intent;
                    if (data.get(position).getStatus() == 0 || data.get(position)
                            .getStatus() == 1) {
                        intent = new Intent(getActivity(), OrderDetailReserveActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OrderDetailActivity.class);
                    }
                    intent.putExtra("orderId", data.get(position).getId());
                    startActivity(intent);
                } else if (data.get(position).getSource() == 2) {
                    Intent intent = new Intent(getActivity(), OtherDetailActivity.class);
                    intent.putExtra("orderId", data.get(position).getId());
                    intent.putExtra("parkId", data.get(position).getParkId());
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), OrderChargeDetailActivity.class);
                intent.putExtra("bean", myOrderAdapter.getmData().get(position));
                startActivity(intent);
            }
        }

        @Override
        public void onBuy(int money, String orderNo) {
            // The buy button passes the order's amount and number to the payment dialog.
            showPay(money, orderNo);
        }
    };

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
    public void getOrderBean(OrderBean bean) {
        if (bean.getCode()==200) {
            // An empty page undoes the page increment. Otherwise records are appended and a new
            // adapter with the shared listener replaces the old one. setmData type 1 marks the
            // rows as parking orders, and onItemClick reads getmData from this latest adapter.
            if (bean.getData().getRecords().size() == 0) {
                currentPager = currentPager-1;
            } else {
                data.addAll(bean.getData().getRecords());
                myOrderAdapter = new MyOrderAdapter(getActivity());
                myOrderAdapter.setOnItemClickListener(onItemClickListener);
                rvList.setAdapter(myOrderAdapter);
                myOrderAdapter.setmData(1, data);
            }
            // The empty-state text appears only when no parking records are held at all.
            if (data.size() == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有订单记录～");
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }
        } else {
            currentPager--;
        }
    }

    @Override
    public void getChargeBean(ChargeOrderBean bean) {
        if (bean.getCode() == 200) {
            // Mirrors getOrderBean for charging records, with the adapter given type 2 and
            // chargeData.
            if (bean.getData().getRecords().size() == 0) {
                currentPager = currentPager - 1;
            } else {
                chargeData.addAll(bean.getData().getRecords());
                myOrderAdapter = new MyOrderAdapter(getActivity());
                myOrderAdapter.setOnItemClickListener(onItemClickListener);
                rvList.setAdapter(myOrderAdapter);
                myOrderAdapter.setmData(2, chargeData);
            }
            if (chargeData.size() == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有订单记录～");
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }
        } else {
            currentPager--;
        }
    }

    public void getCarService(CarServiceBean bean) {

    }

    public void getVideoOrder(VideoOrderBean bean) {

    }

    @Override
    public void moneyWallet(MoneyWallet bean) {

    }

    @Override
    public void getAli(NoDataBean aliResult) {
        // payV2 runs on a new thread rather than the main one. Its result map is sent as message
        // 1001 to mHandler, which does the UI work.
        if (aliResult.getCode()==200) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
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
    public void getWechat(NoDataBean bean) {
        if (bean.getCode() == 200) {

        }
    }

    @Override
    public void payMoneyResult(NoDataBean bean) {
        if (bean.getCode()==200) {
            // autoRefresh fires the refresh listener, which reloads the current mode after a
            // balance payment succeeds.
            smartRefreshLayout.autoRefresh();
            ToastUtil.showShortToastUnder("支付成功");
        }
    }


    @Override
    protected int createLayout() {
        return R.layout.fragment_find_recom;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message falls into the default branch whatever its what value. "9000"
            // (success) clears the parking list and reloads it from page 1, "6001" shows a
            // cancellation toast, and any other status does nothing.
            switch (msg.what) {
                default:
                    Map<String, String> resultObj = (Map<String, String>) msg.obj;
                    String resultStatus = resultObj.get("resultStatus");
                    if (resultStatus.equals("9000")) {
                        currentPager = 1;
                        data.clear();
                        myOrderAdapter.notifyDataSetChanged();
                        getOrder();
                    } else if (resultStatus.equals("6001")) {
                        ToastUtil.showShortToastUnder("您取消了支付");
                    }
                    break;
            }
        }
    };

}
