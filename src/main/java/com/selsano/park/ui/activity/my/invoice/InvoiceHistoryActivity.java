/*
 * Pages through the user's invoice history into a list. Each request asks for page currentPager
 * with 20 records, and the presenter answers through getHistory, which appends records to mData or
 * steps the page back when nothing came. Pull-to-refresh clears mData and restarts at page 1;
 * load-more asks for the next page. A tapped row opens InvoiceDetailActivity with that record's
 * id, and an empty list swaps the refresh layout for the no-data view.
 */
package com.selsano.park.ui.activity.my.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.InvoiceHistoryAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.InvoiceHistoryBean;
import com.selsano.park.presenter.InvoiceHistoryP;
import com.selsano.park.view.InvoiceHistoryV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceHistoryActivity extends BaseActivity<InvoiceHistoryV, InvoiceHistoryP> implements InvoiceHistoryV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_invoice_history)
    RecyclerView rvInvoiceHistory;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private InvoiceHistoryAdapter invoiceHistoryAdapter;
    /**
     * Every record fetched so far, in page order; only pull-to-refresh empties it.
     */
    private List<InvoiceHistoryBean.DataBean.RecordsBean> mData = new ArrayList<>();
    /**
     * Page of the latest request, from 1; getHistory moves it back when a request brings nothing.
     */
    private int currentPager = 1;

    @Override
    protected int createLayout() {
        return R.layout.activity_invoice_history;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("开票历史");
        invoiceHistoryAdapter = new InvoiceHistoryAdapter(this);
        invoiceHistoryAdapter.setOnItemClickListener(new InvoiceHistoryAdapter.onItemClickListener(){

            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(InvoiceHistoryActivity.this,InvoiceDetailActivity.class);
                // Reads the adapter's list at the tapped position and passes the id under the "id"
                // key InvoiceDetailActivity reads.
                intent.putExtra("id",invoiceHistoryAdapter.getmData().get(position).getId());
                startActivity(intent);
            }
        });
        rvInvoiceHistory.setLayoutManager(new LinearLayoutManager(this));
        rvInvoiceHistory.setAdapter(invoiceHistoryAdapter);
       net();
        tvNoData.setText("很抱歉，您目前还没有开票历史哦～");


    }

    private void net() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage", currentPager);
        // Page number goes as an int, page size as a string.
        map.put("pageSize", "20");
        mPresenter.getInvoiceHistory(map);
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
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first keeps page-1 records from being appended after the old pages.
                mData.clear();
                invoiceHistoryAdapter.notifyDataSetChanged();
                currentPager = 1;
                net();
                // Closes the spinner at once rather than when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; on page 3 this asks for 4, an empty reply sets it
                // back to 3, so the next load-more asks for 4 again.
                currentPager++;
                net();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected InvoiceHistoryP createPresenter() {
        return new InvoiceHistoryP();
    }

    public void showDialog() {
        showAlterDialog();
    }

    public void dismissDialog(String cancleKey) {
        disMissDialog(cancleKey);
    }

    @Override
    public void getHistory(InvoiceHistoryBean invoiceHistoryBean) {
        // A non-200 response loads nothing and steps the page counter back, like an empty page.
        if (invoiceHistoryBean.getCode() == 200) {
            if(invoiceHistoryBean.getData().getRecords().size()==0){
                currentPager--;
            }else {
                mData.addAll(invoiceHistoryBean.getData().getRecords());
                // The full accumulated list is handed to the adapter after each non-empty page.
                invoiceHistoryAdapter.setmData(mData);
            }
            // Judged on the whole list: an empty fourth page after three full ones keeps the list
            // shown.
            if (mData.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            } else {
                noData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            currentPager--;
        }
    }
}
