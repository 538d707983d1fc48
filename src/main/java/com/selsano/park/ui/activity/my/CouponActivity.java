/*
 * Keeps every loaded page of usable coupons in mData and shows the whole list through
 * MyCouponAdapter. net() writes page, size and status into one shared map and asks MyCouponP;
 * getMyCoupon appends the reply, adjusts the page counter and switches between the list and the
 * no-data view. Refresh restarts at page 1 with an empty list, load-more asks for the next page,
 * and the invalid-coupon link hands off to InvalidCouponActivity.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.MyCouponAdapter;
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

/**
 * The user's usable coupons (status 1), 20 per page, with pull-to-refresh and load-more; the link
 * at the bottom opens the invalid ones.
 */
public class CouponActivity extends BaseActivity<MyCouponV, MyCouponP> implements MyCouponV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MyCouponAdapter myCouponAdapter;
    /**
     * Grows by one page per successful non-empty reply and is cleared only on refresh.
     */
    private List<MyCouponBean.DataBean.RecordsBean> mData = new ArrayList<>();
    /**
     * Page last requested; load-more raises it before the request and the reply may lower it
     * again.
     */
    private int currentPager = 1;
    /**
     * One map reused for every request, so each call overwrites the same keys.
     */
    private Map<String, Object> data = new LinkedHashMap<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的优惠券");
        myCouponAdapter = new MyCouponAdapter(this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(myCouponAdapter);
        net();
    }

    private void net() {
        data.put("currentPage", currentPager);
        data.put("pageSize", "20");
        // The fixed status keeps invalid coupons off this list.
        data.put("status", 1);
        mPresenter.getMyCoupon(data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPager = 1;
                mData.clear();
                myCouponAdapter.notifyDataSetChanged();
                net();
                // Both indicators are closed as soon as the request is issued, not when its reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more asks for page 3; if that is empty,
                // getMyCoupon sets the counter back to 2, so the next pull asks for page 3 again.
                currentPager++;
                net();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_invalid_coupon})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_invalid_coupon:
                startActivity(new Intent(this, InvalidCouponActivity.class));
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected MyCouponP createPresenter() {
        return new MyCouponP();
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
            // An empty page keeps the list and steps the page back.
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                mData.addAll(bean.getData().getRecords());
            }
            // The whole accumulated list is handed over on every successful reply, empty pages
            // included.
            myCouponAdapter.setmData(mData);
            // The list is hidden behind the no-data message only when nothing at all has loaded;
            // an empty later page leaves the earlier coupons shown.
            if (mData.size() == 0) {
                NoData.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setText("很抱歉，您目前还没有优惠券哦～");
            } else {
                NoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed reply also steps the counter back, undoing the load-more increment.
            currentPager--;
        }
    }
}
