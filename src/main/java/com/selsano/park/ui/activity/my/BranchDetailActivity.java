/*
 * Sets the title and back action directly rather than through bindings, attaches the adapter, and
 * asks BranchDetailP for one page of up to 100 records. getBranchLogResult hands the records of a
 * successful reply to the adapter. There is no paging or refresh, so entries past the first 100
 * are never requested.
 */
package com.selsano.park.ui.activity.my;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.park.R;
import com.selsano.park.adapters.BranchDetailAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.BranchDetailBean;
import com.selsano.park.presenter.BranchDetailP;
import com.selsano.park.view.BranchDetailV;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Points log: every gain and spending of points, newest first, opened from the points screen.
 */
public class BranchDetailActivity extends BaseActivity<BranchDetailV, BranchDetailP> implements BranchDetailV {
    private BranchDetailAdapter branchDetailAdapter;

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("积分明细");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        branchDetailAdapter = new BranchDetailAdapter(this);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(branchDetailAdapter);
        Map<String, Object> map = new LinkedHashMap<>();
        // The page size goes as a number here, unlike the string size used by the paged list
        // screens.
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        mPresenter.getBranchDetail(map);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_branch_detail;
    }

    @Override
    protected BranchDetailP createPresenter() {
        return new BranchDetailP();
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
    public void getBranchLogResult(BranchDetailBean branchDetailBean) {
        if (branchDetailBean.getCode() == 200) {
            // A reply with any other code leaves the list as it was, which on first load means
            // empty.
            branchDetailAdapter.setmData(branchDetailBean.getData().getRecords());
        }
    }
}
