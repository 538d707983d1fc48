/*
 * Pages through the user's saved car parks. net() sends the current page number, the page size and
 * the stored lat/lng to the presenter. getCollect appends each returned page to mData, which feeds
 * the adapter and resolves item clicks. currentPager resets to 1, with mData cleared, on every
 * resume and on pull-to-refresh, and rises by one on load-more. An empty or failed answer steps it
 * back, so the next load-more asks for the same page again.
 */
package com.selsano.park.ui.activity.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.MyCollectParkAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CollectBean;
import com.selsano.park.presenter.MyCollectP;
import com.selsano.park.ui.activity.home.ParkDetailActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.view.MyCollectV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's favourite car parks, 20 per page, with their distance from the last position the
 * home map stored. Tapping one opens its detail; only ParkDetailActivity can add a favourite, so
 * every row is an own (source 1) park.
 */
public class MyCollectActivity extends BaseActivity<MyCollectV, MyCollectP> implements MyCollectV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_park_list)
    RecyclerView rvParkList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MyCollectParkAdapter myCollectParkAdapter;
    /**
     * mData holds every page loaded since the last reset; adapter positions index into it, so it
     * must match what was last passed to setmData.
     */
    private List<CollectBean.DataBean.RecordsBean> mData = new ArrayList<>();
    private int currentPager = 1;
    /**
     * One map is reused for every request; each net() call overwrites the same four keys, so no
     * stale value carries over.
     */
    private Map<String, Object> data = new LinkedHashMap<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的收藏");
        // The font is read from assets on every initView and handed to the adapter;
        // createFromAsset throws if the asset cannot be found.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "YouSheBiaoTiHei-2.ttf");
        myCollectParkAdapter = new MyCollectParkAdapter(this, typeface);
        myCollectParkAdapter.setOnItemClickLicktener(new MyCollectParkAdapter.onItemClickLicktener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyCollectActivity.this, ParkDetailActivity.class);
                // position comes from the adapter and indexes mData, the list last handed to
                // setmData.
                intent.putExtra("parkId", mData.get(position).getId());
                // The coordinates travel as strings and are empty when nothing has been stored
                // under lat or lng.
                intent.putExtra("lat", SpUtil.getString("lat", ""));
                intent.putExtra("lng", SpUtil.getString("lng", ""));
                startActivity(intent);
            }
        });
        rvParkList.setLayoutManager(new LinearLayoutManager(this));
        rvParkList.setAdapter(myCollectParkAdapter);
    }

    /**
     * Reloads from the first page on every resume, so a park taken off the favourites in its
     * detail is gone on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPager = 1;
        mData.clear();
        // Notifying right after the clear keeps the RecyclerView from drawing rows whose data is
        // gone while the request is pending.
        myCollectParkAdapter.notifyDataSetChanged();
        net();
    }

    private void net() {
        // Example: from a fresh resume, two load-mores that both return data make this currentPage
        // 3.
        data.put("currentPage", currentPager);
        data.put("pageSize", "20");
        data.put("lat", SpUtil.getString("lat", ""));
        data.put("lng", SpUtil.getString("lng", ""));
        mPresenter.getCollect(data);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPager = 1;
                mData.clear();
                myCollectParkAdapter.notifyDataSetChanged();
                net();
                // finishRefresh runs right after the request is sent, not when the answer arrives,
                // so the spinner closes before the list is filled.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request, and getCollect undoes it on an empty
                // or failed page. Example: pages 1 and 2 are loaded, load-more asks for 3, an
                // empty answer sets currentPager back to 2, and the next load-more asks for 3
                // again.
                currentPager++;
                net();
                refreshLayout.finishLoadMore();
            }
        });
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
    protected int createLayout() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected MyCollectP createPresenter() {
        return new MyCollectP();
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
    public void getCollect(CollectBean bean) {
        if (bean.getCode() == 200) {
            // An empty page keeps the list and steps the page back.
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                mData.addAll(bean.getData().getRecords());
            }
            // The whole mData is passed each time, so the adapter gets every page loaded since the
            // last reset.
            myCollectParkAdapter.setmData(mData);
            // The empty-state view replaces the list only when nothing has been loaded at all; an
            // empty later page keeps the existing rows visible.
            if (mData.size() == 0) {
                NoData.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setText("很抱歉，您还没有收藏停车场哦～");
            } else {
                NoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-200 answer also steps back. After a refresh this leaves currentPager at 0, so
            // the next load-more requests page 1 again.
            currentPager--;
        }
    }
}
