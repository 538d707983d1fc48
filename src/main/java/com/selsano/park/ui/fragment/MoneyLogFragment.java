/*
 * Shows one tab of a paged money (withdrawal) log. The "tag" argument chosen at creation is mapped
 * to a numeric status. getList asks the presenter for a page with that status, and the
 * getMoneyLog(GetMoneyLogBean) callback appends the records to parkList and switches between the
 * list and the empty-state view. Pull-to-refresh resets to page 1 and load-more steps currentPager
 * forward; both go back through getList with the same status. The other view callbacks are left
 * empty.
 */
package com.selsano.park.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsano.park.R;
import com.selsano.park.adapters.MoneyLogAdapter;
import com.selsano.park.base.BaseFragment;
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

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MoneyLogFragment extends BaseFragment<MoneyDetailV, MoneyDetailP> implements MoneyDetailV {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Records gathered across pages. The adapter is handed this same list instance through
     * setmData.
     */
    private List<GetMoneyLogBean.DataDTO.RecordsDTO> parkList = new LinkedList<>();
    /**
     * 1-based page number sent as "currentPage". It is stepped back by one when a page comes back
     * empty, so the next load-more asks for the same number again.
     */
    private int currentPager = 1;
    private String tag;
    private MoneyLogAdapter moneyLogAdapter;

    /**
     * initView reads the label back from "tag", so the fragment needs this argument before it is
     * shown.
     */
    public static MoneyLogFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("tag",content);
        MoneyLogFragment fragment= new MoneyLogFragment ();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Maps the label to a status: 全部 gives 0, 已提现 gives 3, 提现中 gives 1 and 提现异常 gives 4. Any
        // other label leaves -1. For example, a "提现中" tab always requests status 1.
        tag = getArguments().getString("tag");
        queryTag = -1;
        if (tag.equals("全部")) {
            queryTag = 0;
        } else if (tag.equals("已提现")) {
            queryTag = 3;
        } else if (tag.equals("提现中")){
            queryTag = 1;
        } else if (tag.equals("提现异常")) {
            queryTag=4;
        }

        // -1 means no label matched, so no request is sent and the empty-state view replaces the
        // refresh layout.
        if (queryTag != -1) {
            getList(queryTag);
        } else {
            tvNoData.setText("很抱歉，您还没有体现记录哦~");
            noData.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Status chosen in initView. The refresh and load-more listeners reuse it, so every page
     * queries the same status.
     */
    private int queryTag = -1;
    /**
     * A call for page 1 empties parkList; each call installs a new adapter bound to it before sending
     * the request. The response then appends into that list. The query carries currentPager, a
     * page size of "20" as a string, and the status.
     */
    private void getList(int tag) {
        if (currentPager == 1) {
            parkList.clear();
        }
        moneyLogAdapter = new MoneyLogAdapter(getActivity());
        moneyLogAdapter.setmData(parkList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(moneyLogAdapter);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage",currentPager);
        map.put("pageSize","20");
        map.put("status",tag);
        mPresenter.getMoneyLog(map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again drops the gathered records. No new request is sent here.
        if (!hidden) {
            parkList.clear();
        }
    }

    @Override
    protected MoneyDetailP createPresenter() {
        return new MoneyDetailP();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 before reloading with the stored status.
                currentPager = 1;
                getList(queryTag);
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page first, so getList sends the next page number.
                currentPager++;
                getList(queryTag);
                refreshLayout.finishLoadMore();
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
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getMoneyLog(GetMoneyLogBean bean) {
        // A non-200 code only steps the page back. On 200, an empty page undoes the earlier
        // increment (page 3 empty puts currentPager back to 2); otherwise the records are appended
        // and pushed to the adapter.
        if (bean.getCode() == 200) {
            rvList.setAdapter(moneyLogAdapter);
            if (bean.getData().getRecords().size() == 0) {
                currentPager = currentPager - 1;
            } else {
                parkList.addAll(bean.getData().getRecords());
                moneyLogAdapter.setmData(parkList);
            }
            // Visibility depends on the total held in parkList, not on this page alone.
            if (parkList.size() == 0) {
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

    @Override
    public void getWalletRecharge(WalletRechargeBean bean) {

    }

    @Override
    public void getMoneyLog(MoneyLogBean bean) {

    }

    @Override
    public void getMoneyResult(MoneyBean bean) {

    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_find_recom;
    }
}
