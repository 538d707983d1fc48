/*
 * Pages through one message category using a shared request map. net() writes page, size and type
 * into it and asks MessageDetailP; getMessageDetail appends each page to mData and hands the whole
 * list to whichever adapter pageType chose. Pull-to-refresh resets to page 1 and empties the list
 * first, while load-more moves one page on. Tapping a message asks for its article by id, and
 * getDetail opens the first record of that reply in QAContentActivity.
 */
package com.selsano.park.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.ServiceMessageAdapter;
import com.selsano.park.adapters.TipsMessageAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MessageServiceBean;
import com.selsano.park.entity.QABean;
import com.selsano.park.presenter.MessageDetailP;
import com.selsano.park.ui.activity.my.qa.QAContentActivity;
import com.selsano.park.view.MessageDetailV;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one category, 20 per page: "pageType" 1 service, 5 activity, 2 order. Activity
 * messages show with their picture (TipsMessageAdapter), the others as title, content and time
 * (ServiceMessageAdapter).
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailV, MessageDetailP> implements MessageDetailV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Only one of the two adapters is created, matching pageType; the other stays null.
     */
    private ServiceMessageAdapter serviceMessageAdapter;
    private TipsMessageAdapter tipsMessageAdapter;
    /**
     * All pages loaded so far, in order; positions reported by the adapters index into it.
     */
    private List<MessageServiceBean.DataBean.RecordsBean> mData = new ArrayList<>();
    private int pageType;
    private int currentPager = 1;
    /**
     * Reused for every request, so each net() overwrites the same three keys.
     */
    private Map<String, Object> data = new LinkedHashMap<>();

    @Override
    protected void initView() {
        super.initView();
        // Without the extra the screen shows service messages; any value other than 5 or 2 is also
        // titled as service messages.
        pageType = getIntent().getIntExtra("pageType", 1);
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        if (pageType == 5) {
            tvTitle.setText("活动消息");
            tipsMessageAdapter = new TipsMessageAdapter(this);
            // Both adapters report a position, which showArticle looks up in mData.
            tipsMessageAdapter.setOnItemClickListener(this::showArticle);
            rvMessageList.setAdapter(tipsMessageAdapter);
        } else {
            tvTitle.setText(pageType == 2 ? "订单消息" : "服务消息");
            serviceMessageAdapter = new ServiceMessageAdapter(this);
            serviceMessageAdapter.setOnItemClickListener(this::showArticle);
            rvMessageList.setAdapter(serviceMessageAdapter);
        }
        net();
    }

    private void net() {
        data.put("currentPage", currentPager);
        // The page size goes as the string "20" while the page number and type go as numbers.
        data.put("pageSize", "20");
        data.put("type", pageType);
        mPresenter.getMessageDetail(data);
    }

    /** A tapped message asks for its article. */
    private void showArticle(int position) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", mData.get(position).getId());
        mPresenter.getDetail(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 and an emptied list make the next reply replace the old rows rather than
                // add to them.
                currentPager = 1;
                mData.clear();
                net();
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page comes back empty, getMessageDetail steps currentPager back, so the
                // next load-more asks for the same page again.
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
        return R.layout.activity_order_message;
    }

    @Override
    protected MessageDetailP createPresenter() {
        return new MessageDetailP();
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
    public void getMessageDetail(MessageServiceBean bean) {
        if (bean.getCode() == 200) {
            // An empty page keeps the list and steps the page back.
            if (bean.getData().getRecords().size() == 0) {
                currentPager--;
            } else {
                mData.addAll(bean.getData().getRecords());
            }
            // The adapter is picked by the same pageType test as in initView, since only that one
            // exists.
            if (pageType == 5) {
                tipsMessageAdapter.setmData(mData);
            } else {
                serviceMessageAdapter.setmData(mData);
            }
            // Only an empty overall list shows the no-data view; an empty later page keeps the
            // rows already loaded visible.
            if (mData.size() == 0) {
                NoData.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setText("暂无消息");
            } else {
                NoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else if (currentPager > 1) {
            currentPager--;
        }
    }

    @Override
    public void getDetail(QABean dataList) {
        // The article opens as a help article does.
        if (dataList.getCode() == 200 && dataList.getData().getRecords().size() > 0) {
            Intent intent = new Intent(this, QAContentActivity.class);
            intent.putExtra("QATitle", dataList.getData().getRecords().get(0).getTitle());
            intent.putExtra("QAContent", dataList.getData().getRecords().get(0).getContent());
            startActivity(intent);
        }
    }
}
