/*
 * Shows one of three paged server lists in a single RecyclerView, chosen by the "tag" argument
 * given to newInstance: "我的停车场", "审核车场" or "预约订单". initView and the refresh and load-more
 * listeners all dispatch on that tag to getList, getCheckList or getFindList. Each of these builds
 * a fresh adapter over its backing list for page 1 and asks the presenter for page currentPager.
 * The presenter answers through the ParkManageV callbacks getMyList, getCheckList and
 * getReserveList, which append the returned records and switch between the list and the
 * empty-state view. The three lists and currentPager are state shared by all these calls.
 */
package com.selsano.park.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selsano.park.R;
import com.selsano.park.adapters.MyParkAdapter;
import com.selsano.park.adapters.MyParkCheckAdapter;
import com.selsano.park.adapters.MyParkOrderAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.ParkBean;
import com.selsano.park.entity.ParkCheckBean;
import com.selsano.park.entity.ReserveListBean;
import com.selsano.park.presenter.ParkManageP;
import com.selsano.park.ui.activity.my.manage.ParkAppealActivity;
import com.selsano.park.ui.dialog.UpdateParkDialog;
import com.selsano.park.view.ParkManageV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ParkManageListFragment extends BaseFragment<ParkManageV, ParkManageP> implements ParkManageV {
    /**
     * Read once in initView from the arguments. Every dispatch compares it by exact string
     * equality, so it must be non-null by then.
     */
    private String tag;
    // 停车场列表
    private List<ParkBean.DataDTO.RecordsDTO> parkList = new LinkedList<>();
    ;
    // 适配器
    private MyParkAdapter myParkAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    // 第几页
    private int currentPager = 1;
    private MyParkCheckAdapter myParkCheckAdapter;
    private MyParkOrderAdapter myParkOrderAdapter;
    /**
     * Backing lists for the review and reservation adapters, filled and cleared the same way as
     * parkList.
     */
    private List<ParkCheckBean.DataDTO.RecordsDTO> checkList = new LinkedList<>();
    private List<ReserveListBean.DataDTO.RecordsDTO> reserveList = new LinkedList<>();
    /**
     * Set while initView's request for page 1 is on its way, so an onResume before its answer
     * does not ask for it a second time.
     */
    private boolean loadingFirstPage;

    /**
     * initView reads the tag back from this arguments Bundle, so fragments built here always have
     * a non-null getArguments().
     */
    public static ParkManageListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        ParkManageListFragment parkManageListFragment = new ParkManageListFragment();
        parkManageListFragment.setArguments(args);
        return parkManageListFragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        tag = getArguments().getString("tag");
        // A view made again (the pager drops pages two tabs away) starts again from page 1.
        currentPager = 1;
        loadingFirstPage = true;
        // Any tag other than the three known values skips loading entirely and shows the
        // empty-state text with the refresh layout hidden.
        if (tag.equals("我的停车场")) {
            getList();
        } else if (tag.equals("审核车场")) {
            getCheckList();
        } else if (tag.equals("预约订单")) {
            getFindList();
        } else {
            tvNoData.setText("很抱歉，该分类下面没有商品哦~");
            noData.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears all three backing lists, so the next response starts from empty rather than
        // appending to earlier rows. Unless initView's answer is still to come, page 1 is asked
        // for again here: the tab is chosen, or the user is back from another screen.
        parkList.clear();
        checkList.clear();
        reserveList.clear();
        if (!loadingFirstPage) {
            currentPager = 1;
            if (tag.equals("我的停车场")) {
                getList();
            } else if (tag.equals("审核车场")) {
                getCheckList();
            } else if (tag.equals("预约订单")) {
                getFindList();
            }
        }
    }

    // 获取我的停车场列表
    private void getList() {
        // Builds a new adapter for page 1 only, so a load-more keeps the list and its scroll
        // position. Every adapter is handed the shared parkList.
        if (currentPager == 1) {
            myParkAdapter = new MyParkAdapter(getActivity());
            myParkAdapter.setmData(parkList);
            myParkAdapter.setOnItemClickListener(new MyParkAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The dialog receives the clicked record's hour price, service hours, total
                    // and free spaces and id. Its update callback clears the lists and refetches,
                    // so the edited values shown come from the server.
                    UpdateParkDialog updateParkDialog = new UpdateParkDialog(getActivity(), myParkAdapter.getmData().get(position).getHourPrice(), myParkAdapter.getmData().get(position).getServiceHour(),
                            myParkAdapter.getmData().get(position).getTotalPark(), myParkAdapter.getmData().get(position).getLeisurePark(), myParkAdapter.getmData().get(position).getId(), new UpdateParkDialog.UpdateClick() {
                        @Override
                        public void update() {
                            currentPager = 1;
                            parkList.clear();
                            checkList.clear();
                            reserveList.clear();
                            getList();
                        }
                    });
                    updateParkDialog.show();
                }
            });
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(myParkAdapter);
        }
        // pageSize is sent as the string "20" while currentPage is an int. The LinkedHashMap keeps
        // the parameters in insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage", currentPager);
        map.put("pageSize", "20");
        mPresenter.getMyList(map);
    }

    // 获取审核车场列表
    private void getCheckList() {
        if (currentPager == 1) {
            myParkCheckAdapter = new MyParkCheckAdapter(getActivity());
            myParkCheckAdapter.setmData(checkList);
            myParkCheckAdapter.setOnItemClickListener(new MyParkCheckAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }

            });
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(myParkCheckAdapter);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage", currentPager);
        map.put("pageSize", "20");
        mPresenter.getCheckList(map);
    }

    // 获取预约订单列表
    private void getFindList() {
        if (currentPager == 1) {
            myParkOrderAdapter = new MyParkOrderAdapter(getActivity());
            myParkOrderAdapter.setmData(reserveList);
            myParkOrderAdapter.setOnItemClickListener(new MyParkOrderAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }

                @Override
                public void onCheck(int position) {
                    // Passes the clicked reservation record as the "item" extra, as a
                    // Serializable: the record type implements Serializable.
                    Intent intent = new Intent(getActivity(), ParkAppealActivity.class);
                    intent.putExtra("item", myParkOrderAdapter.getmData().get(position));
                    startActivity(intent);
                }

            });
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(myParkOrderAdapter);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage", currentPager);
        map.put("pageSize", "20");
        mPresenter.getReserveList(map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only parkList is cleared when the fragment becomes visible again. The review and
        // reservation lists keep their rows.
        if (!hidden) {
            parkList.clear();
        }
    }

    @Override
    protected ParkManageP createPresenter() {
        return new ParkManageP();
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_find_recom;
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties every list and refetches from page 1, so the response fills them from
                // scratch. finishRefresh then runs right away, without waiting for that response.
                currentPager = 1;
                parkList.clear();
                checkList.clear();
                reserveList.clear();
                if (tag.equals("我的停车场")) {
                    getList();
                } else if (tag.equals("审核车场")) {
                    getCheckList();
                } else if (tag.equals("预约订单")) {
                    getFindList();
                } else {
                    tvNoData.setText("很抱歉，该分类下面没有商品哦~");
                    noData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before dispatching, so the fetch asks for the next page.
                // finishLoadMore likewise runs before the response arrives.
                currentPager++;
                if (tag.equals("我的停车场")) {
                    getList();
                } else if (tag.equals("审核车场")) {
                    getCheckList();
                } else if (tag.equals("预约订单")) {
                    getFindList();
                } else {
                    tvNoData.setText("很抱歉，该分类下面没有商品哦~");
                    noData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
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
    public void getMyList(ParkBean bean) {
        loadingFirstPage = false;
        // Responses with any code other than 200 only step the page back, leaving the list and
        // the views unchanged.
        if (bean.getCode() == 200) {
            if (rvList.getAdapter() != myParkAdapter) {
                rvList.setAdapter(myParkAdapter);
            }
            // An empty page undoes the load-more increment. A non-empty page is appended, and the
            // adapter is handed the same list again.
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                parkList.addAll(bean.getData().getRecords());
                myParkAdapter.setmData(parkList);
            }
            // The empty state follows the accumulated list, not this page alone. An empty page 2
            // after a filled page 1 keeps the list visible.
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
    public void getCheckList(ParkCheckBean bean) {
        loadingFirstPage = false;
        // Same flow as getMyList, applied to the review list and its adapter.
        if (bean.getCode() == 200) {
            if (rvList.getAdapter() != myParkCheckAdapter) {
                rvList.setAdapter(myParkCheckAdapter);
            }
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                checkList.addAll(bean.getData().getRecords());
                myParkCheckAdapter.setmData(checkList);
            }
            if (checkList.size() == 0) {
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
    public void getReserveList(ReserveListBean bean) {
        loadingFirstPage = false;
        // Same flow as getMyList, applied to the reservation list and its adapter.
        if (bean.getCode() == 200) {
            if (rvList.getAdapter() != myParkOrderAdapter) {
                rvList.setAdapter(myParkOrderAdapter);
            }
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                reserveList.addAll(bean.getData().getRecords());
                myParkOrderAdapter.setmData(reserveList);
            }
            if (reserveList.size() == 0) {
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
