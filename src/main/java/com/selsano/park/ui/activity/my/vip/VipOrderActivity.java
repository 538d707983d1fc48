/*
 * Lists the user's membership purchase records page by page. initView requests page 1 with 20
 * rows, pull-to-refresh clears the list and requests page 1 again, and load-more asks for the next
 * page. Each reply arrives in getVipOrder, which appends rows to one shared list, steps
 * currentPager back when a page is empty or fails, and switches between the list and the
 * empty-state view.
 */
package com.selsano.park.ui.activity.my.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.VipOrderAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.VipOrderBean;
import com.selsano.park.presenter.VipOrderLogP;
import com.selsano.park.view.VipOrderLogV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VipOrderActivity extends BaseActivity<VipOrderLogV, VipOrderLogP> implements VipOrderLogV {


    @BindView(R.id.img_no_data)
    ImageView imgNoData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.vip_order)
    RecyclerView rvVipOrder;

    @BindView(R.id.no_data)
    View noData;

    private VipOrderAdapter vipOrderAdapter;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected VipOrderLogP createPresenter() {
        return new VipOrderLogP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_vip_order;
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("购买记录");
        vipOrderAdapter = new VipOrderAdapter(this);
        rvVipOrder.setLayoutManager(new LinearLayoutManager(this));
        rvVipOrder.setAdapter(vipOrderAdapter);
        Map<String, Object> map = new LinkedHashMap<>();
        // currentPager is already 1 here because field initializers run when the activity is
        // constructed, before initView.
        map.put("currentPager", currentPager);
        map.put("pageSize", "20");
        mPresenter.getVipOrderLog(map);
    }

    @OnClick(R.id.img_back)
    public void click(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Shared by every page; the adapter is handed this same list, and refresh clears it in place.
     */
    private List<VipOrderBean.DataBean.RecordsBean> data = new ArrayList<>();
    private int currentPager = 1;

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once, so page-1
                // rows are not appended to old ones.
                data.clear();
                vipOrderAdapter.notifyDataSetChanged();
                currentPager = 1;
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("currentPager", currentPager);
                map.put("pageSize", "20");
                mPresenter.getVipOrderLog(map);
                // The spinner is closed as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; getVipOrder undoes it if the page turns out empty
                // or the call fails.
                currentPager++;
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("currentPager", currentPager);
                map.put("pageSize", "20");
                mPresenter.getVipOrderLog(map);
                refreshLayout.finishLoadMore();
            }
        });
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
    public void getVipOrder(VipOrderBean vipOrderBean) {
        if (vipOrderBean.getCode() == 200) {
            // An empty page rolls the counter back. Example: at page 3, load-more asks for page 4;
            // it comes back empty, currentPager returns to 3, and the next load-more asks for page
            // 4 again.
            if (vipOrderBean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                data.addAll(vipOrderBean.getData().getRecords());
                vipOrderAdapter.setmData(data);
            }
            // Checked on the whole accumulated list, so an empty later page keeps the rows already
            // shown, while an empty first page shows the no-records message.
            if (data.size() == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您没有购买记录哦~");
            } else {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }
        } else {
            currentPager--;
        }
    }
}
