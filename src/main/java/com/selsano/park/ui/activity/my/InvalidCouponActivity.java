/*
 * Shows a paged coupon list queried with status 3, using SmartRefreshLayout for pull-to-refresh
 * and load-more. net sends the shared data map with currentPager. getMyCoupon appends each
 * returned page to mData and switches between the list and the empty view. Refresh resets to page
 * 1 and clears the rows; load-more advances the page, and an empty or failed response rolls the
 * page number back.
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
import com.selsano.park.adapters.MyInvalidCouponAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MyCouponBean;
import com.selsano.park.presenter.MyCouponP;
import com.selsano.park.view.MyCouponV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvalidCouponActivity extends BaseActivity<MyCouponV, MyCouponP> implements MyCouponV {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvInvalidCoupon;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MyInvalidCouponAdapter myInvalidCouponAdapter;
    /**
     * Records accumulated across all pages loaded since the last refresh; this same list is handed
     * to the adapter.
     */
    private List<MyCouponBean.DataBean.RecordsBean> mData = new ArrayList<>();
    private int currentPager = 1;
    /**
     * Reused for every request; each net call overwrites the same three keys.
     */
    private Map<String, Object> data = new LinkedHashMap<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("无效优惠券");
        myInvalidCouponAdapter = new MyInvalidCouponAdapter(this);
        rvInvalidCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvInvalidCoupon.setAdapter(myInvalidCouponAdapter);
        // Loads the first page as soon as the list is set up.
        net();
    }

    private void net() {
        data.put("currentPage", currentPager);
        data.put("pageSize", "20");
        data.put("status", 3);
        mPresenter.getMyCoupon(data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPager = 1;
                // Cleared before requesting page 1, so the response does not append to the old
                // rows.
                mData.clear();
                myInvalidCouponAdapter.notifyDataSetChanged();
                net();
                // The indicator stops right after the request is sent; the list is updated later,
                // when getMyCoupon runs.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the response arrives; getMyCoupon undoes this on an empty or
                // failed page, e.g. an empty page 3 sets it back to 2, so the next load-more asks
                // for page 3 again.
                currentPager++;
                net();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_invalid_coupon;
    }

    @Override
    protected MyCouponP createPresenter() {
        return new MyCouponP();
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
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getMyCoupon(MyCouponBean bean) {
        if (bean.getCode() == 200) {
            // An empty page leaves mData untouched.
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                mData.addAll(bean.getData().getRecords());
                myInvalidCouponAdapter.setmData(mData);
            }
            // The choice depends on the accumulated total, so an empty later page keeps earlier
            // rows visible.
            if (mData.size() == 0) {
                NoData.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setText("很抱歉，您目前还没有优惠券哦～");

            } else {
                NoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            currentPager--;
        }
    }
}
