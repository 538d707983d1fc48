/*
 * Shows one category's products as a vertical paged list with pull-to-refresh and load-more. The
 * category id arrives in the arguments set by newInstance; initView reads it and starts the first
 * request through getList. getList always asks for the page held in currentPager. Replies come
 * back through getProductList, which appends to productList and steps currentPager back when a
 * page is empty or the call failed. When nothing has been loaded, it swaps the list for an
 * empty-state view. Tapping an item fetches its details, and getDetail opens the returned URL in
 * WebActivity.
 */
package com.selsano.park.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsano.park.R;
import com.selsano.park.adapters.FindRecomAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.presenter.FindP;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.view.FindV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FindRecomFragment extends BaseFragment<FindV, FindP> implements FindV {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.no_data)
    View noData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private FindRecomAdapter findRecomAdapter;

    /**
     * Accumulates every page loaded since the last refresh; the adapter is handed this same list.
     */
    private List<FindProductBean.DataBeanX.DataBean> productList=new LinkedList<>();

    /**
     * One-based page number sent with each request; it is raised before a load-more and lowered
     * again when that page brings nothing.
     */
    private int currentPager=1;

    /**
     * categoryId
     */
    private int categoryId;

    /**
     * The id is stored in the fragment arguments, which Android keeps across fragment recreation,
     * and initView reads it back from there.
     */
    public static FindRecomFragment newInstance(int categoryId){
        Bundle bundle=new Bundle();
        bundle.putInt("categoryId",categoryId);
        FindRecomFragment fragment=new FindRecomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_find_recom;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires creation through newInstance; without arguments, getArguments() returns null.
        categoryId=getArguments().getInt("categoryId");
        findRecomAdapter=new FindRecomAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(findRecomAdapter);
        getList();
        tvNoData.setText("很抱歉，该分类下面没有商品哦~");
    }

    private void getList(){
        //加载列表
        Map<String,Object> dayNew=new LinkedHashMap<>();
        dayNew.put("apikey","YOUR_API_KEY");
        dayNew.put("lat",SpUtil.getString("lat","39.909187"));
        dayNew.put("lon",SpUtil.getString("lng","116.397451"));
        // Same request shape as the parent screen's newest list, but filtered by
        // product_category_pid and paged by currentPager.
        dayNew.put("product_category_pid",categoryId);
        dayNew.put("page",currentPager);
        dayNew.put("pageSize","20");
        dayNew.put("location_id",SpUtil.getInt("otherCityId",0));
        mPresenter.getProductList(dayNew);
    }

    @Override
    protected FindP createPresenter() {
        return new FindP();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    // Empties the accumulated list before page 1 is requested again, so the fresh
                    // page replaces the old data rather than extending it.
                    productList.clear();
                    findRecomAdapter.notifyDataSetChanged();
                currentPager=1;
                getList();
                refreshLayout.finishRefresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before requesting. For example, after page 2, load-more
                // asks for page 3, and an empty page 3 sets the counter back to 2, so the next
                // attempt asks for 3 again.
                currentPager++;
                getList();
                refreshLayout.finishLoadMore();
            }
        });

        findRecomAdapter.setOnItemClickLicktener(new FindRecomAdapter.onItemClickLicktener() {
            @Override
            public void onItemClick(int position) {
                Map<String,Object> detail=new LinkedHashMap<>();
                detail.put("apikey","YOUR_API_KEY");
                detail.put("sid","YOUR_SID");
                // The position indexes the adapter's current data; the reply is handled by
                // getDetail.
                detail.put("product_id",findRecomAdapter.getmData().get(position).getProduct_id());
                mPresenter.getDetail(detail);
            }
        });
    }

    @Override
    protected void lazyLoad() {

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
    public void getFindTag(FindTag findTag) {

    }

    @Override
    public void getProductList(FindProductBean productBean) {
        if(productBean.getCode()==1){
            // An empty page means no more results, so the counter steps back to the last page that
            // had data.
            if(productBean.getData().getData().size()==0){
                currentPager--;
            }else {
                productList.addAll(productBean.getData().getData());
                findRecomAdapter.setmData(productList);
            }

            // The empty state depends on the whole accumulated list, not on this page, so an empty
            // page 3 after two full pages keeps the list visible.
            if(productList.size()==0){
                noData.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }else {
                noData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // A non-1 code also undoes the increment made before the request.
            currentPager--;
        }
    }

    @Override
    public void getDetail(ProductDetailBean detailBean) {
        // On code 1, the product's app_url is passed with pageType 1 as extras to WebActivity.
        if(detailBean.getCode()==1){
            Intent intent=new Intent(getActivity(),WebActivity.class);
            intent.putExtra("pageType",1);
            intent.putExtra("url",detailBean.getData().getApp_url());
            startActivity(intent);
        }
    }

    @Override
    public void getNewList(FindNewProductBean newProductBean) {

    }
}
