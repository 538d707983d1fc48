/*
 * Shows one paged product list and keeps it in step with a single page counter, currentPager.
 * getList sends each request to the presenter, and the answer comes back in getNewList, which
 * clears or appends to productList and rolls the counter back when a page yields nothing. Pull to
 * refresh resets the counter to 1 and scrolling to the end advances it; both then send the request
 * the same way.
 */
package com.selsano.park.ui.fragment.find;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsano.park.R;
import com.selsano.park.adapters.FindNewRecomAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.presenter.FindP;
import com.selsano.park.view.FindV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One tab page of FindNewFragment: the paged product list (type 2), loaded when the page is first
 * shown; pull to refresh, scroll for more.
 */
public class FindNewRecomFragment extends BaseFragment<FindV, FindP> implements FindV {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private FindNewRecomAdapter findNewRecomAdapter;
    /**
     * Holds all loaded pages in order; the same list object is given to the adapter after every
     * answer.
     */
    private List<FindNewProductBean.DataDTO.RecordsDTO> productList = new LinkedList<>();
    /**
     * The page the last request asked for, starting at 1. getNewList reads it when the answer
     * arrives to decide between clearing the list and appending to it.
     */
    private int currentPager = 1;

    /**
     * tag is the tab title.
     */
    public static FindNewRecomFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        FindNewRecomFragment fragment = new FindNewRecomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_find_recom;
    }

    @Override
    protected FindP createPresenter() {
        return new FindP();
    }

    @Override
    protected void initView() {
        super.initView();
        findNewRecomAdapter = new FindNewRecomAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(findNewRecomAdapter);
        // getArguments() is null for a fragment made without newInstance, so the "tag" argument
        // must come from there.
        tvNoData.setText("暂无" + getArguments().getString("tag") + "商品");
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old items stay on screen until page 1's answer clears them in getNewList.
                currentPager = 1;
                getList();
                // The spinner is stopped right after the request is handed to the presenter;
                // getNewList never touches it.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; getNewList takes it back if that page fails or
                // comes back empty.
                currentPager++;
                getList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage", currentPager);
        // The page size goes as the string "20", while page and type go as numbers.
        map.put("pageSize", "20");
        map.put("type", 2);
        mPresenter.getList(map);
    }

    @Override
    protected void lazyLoad() {
        getList();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String message) {
        disMissDialog(message);
    }

    @Override
    public void getNewList(FindNewProductBean findNewProductBean) {
        // Any code other than 200 leaves the list and the views as they were.
        if (findNewProductBean.getCode() == 200) {
            if (currentPager == 1) {
                productList.clear();
            }
            // an empty later page keeps the page number, so the next scroll asks for it again
            if (findNewProductBean.getData().getRecords().isEmpty() && currentPager > 1) {
                currentPager--;
            }
            productList.addAll(findNewProductBean.getData().getRecords());
            findNewRecomAdapter.setmData(productList);
            // With no items the empty view replaces the whole refresh layout, so the two are never
            // visible at the same time.
            noData.setVisibility(productList.isEmpty() ? View.VISIBLE : View.GONE);
            smartRefreshLayout.setVisibility(productList.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (currentPager > 1) {
            // Example: scrolling from page 2 asks for page 3; a non-200 answer sets the counter
            // back to 2, so the next scroll asks for 3 again. A failed page 1 stays at 1.
            currentPager--;
        }
    }

    @Override
    public void getFindTag(FindTag findTag) {

    }

    @Override
    public void getProductList(FindProductBean findProductBean) {

    }

    @Override
    public void getDetail(ProductDetailBean productDetailBean) {

    }
}
