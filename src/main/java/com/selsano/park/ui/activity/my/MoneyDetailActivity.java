/*
 * Shows two paged histories in one list, selected by type: 1 loads recharge records through
 * getWalletRecharge into walletData, and 2 loads consumption records through getWalletLog, which
 * getMoneyLog(MoneyLogBean) adds to mData. The radio buttons switch type and restart at page 1.
 * Refresh and load-more reuse the shared currentPager and queryData. A code-200 response appends
 * its records and sets the adapter's type, while an empty page or a failure rolls the page number
 * back.
 */
package com.selsano.park.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.MoneyDetailAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.GetMoneyLogBean;
import com.selsano.park.entity.MoneyBean;
import com.selsano.park.entity.MoneyLogBean;
import com.selsano.park.entity.WalletRechargeBean;
import com.selsano.park.presenter.MoneyDetailP;
import com.selsano.park.view.MoneyDetailV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoneyDetailActivity extends BaseActivity<MoneyDetailV, MoneyDetailP> implements MoneyDetailV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MoneyDetailAdapter moneyDetailAdapter;
    /**
     * Entries persist between calls, so the "type" key put by a type-2 request stays in the map
     * for later requests.
     */
    private Map<String, Object> queryData = new LinkedHashMap<>();
    /**
     * Consumption records, used when type is 2.
     */
    private List<WalletRechargeBean.DataBean.RecordsBean> mData = new ArrayList<>();
    /**
     * Recharge records, used when type is 1.
     */
    private List<WalletRechargeBean.DataBean.RecordsBean> walletData = new ArrayList<>();
    /**
     * One page counter shared by both record kinds; it is reset to 1 on every tab switch and
     * refresh.
     */
    private int currentPager = 1;
    private int type = 1;//1为充值记录2为消费记录

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("低佣金明细");
        moneyDetailAdapter = new MoneyDetailAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(moneyDetailAdapter);
        // type starts at 1, so the recharge history loads first.
        getLog(type);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected MoneyDetailP createPresenter() {
        return new MoneyDetailP();
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page and clears both lists, whichever tab is showing.
                currentPager = 1;
                getLog(type);
                walletData.clear();
                mData.clear();
                moneyDetailAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the response arrives; the handlers decrement it on an empty or
                // failed page, so the same page is requested again next time.
                currentPager++;
                getLog(type);
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getLog(int type) {
        // Any value other than 1 takes the consumption branch.
        if (type == 1) {
            queryData.put("currentPage", currentPager);
            queryData.put("order", "desc");
            queryData.put("pageSize", "20");
            mPresenter.getWalletRecharge(queryData);
        } else {
            queryData.put("currentPage", currentPager);
            queryData.put("order", "desc");
            queryData.put("pageSize", "20");
            queryData.put("type", "2");
            mPresenter.getWalletLog(queryData);
        }

    }

    @OnClick({R.id.img_back, R.id.rb_recharge_log, R.id.rb_buy_log})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rb_recharge_log:
                // Switching tabs clears only the selected tab's list and starts again from the
                // first page.
                type = 1;
                currentPager = 1;
                walletData.clear();
                getLog(type);

                break;
            case R.id.rb_buy_log:
                type = 2;
                currentPager = 1;
                mData.clear();
                getLog(type);

                break;
        }
    }

    @Override
    public void getWalletRecharge(WalletRechargeBean bean) {
        if (bean.getCode() == 200) {
            // An empty page rolls back the page number and shows the empty view, but the
            // walletData check below makes the final choice; e.g. an empty page 2 while 20 rows
            // are held leaves the list visible.
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
                refreshLayout.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有充值记录～");
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                NoData.setVisibility(View.GONE);
                walletData.addAll(bean.getData().getRecords());
                // The adapter's type is set to 1 along with walletData, so both change together.
                moneyDetailAdapter.setType(1);
                moneyDetailAdapter.setWalletData(walletData);
            }
            if (walletData.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有充值记录～");

            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                NoData.setVisibility(View.GONE);
            }
        } else {
            // A failed response only rolls back the page number; the lists and views are
            // unchanged.
            currentPager--;
        }
    }

    @Override
    public void getMoneyLog(MoneyLogBean bean) {
        if (bean.getCode() == 200) {
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                mData.addAll(bean.getData().getRecords());
                moneyDetailAdapter.setType(2);
                moneyDetailAdapter.setmData(mData);
            }
            // Decided by the accumulated total, so an empty later page keeps the earlier
            // consumption rows visible.
            if (mData.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有消费记录～");
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                NoData.setVisibility(View.GONE);
            }
        } else {
            currentPager--;
        }
    }

    @Override
    public void getMoneyLog(GetMoneyLogBean bean) {

    }

    @Override
    public void getMoneyResult(MoneyBean bean) {

    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }
}
