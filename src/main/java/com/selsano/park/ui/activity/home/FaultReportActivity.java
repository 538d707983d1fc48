/*
 * Lists fault types in a RecyclerView and, when one is tapped, opens UploadFaultActivity with the
 * carport number this screen was started with and the tapped type's name. The presenter is asked
 * for the list once in initView, and the adapter is filled from getFaultList(FaultBean) when the
 * response code is 200.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.FaultAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.FaultBean;
import com.selsano.park.presenter.FaultP;
import com.selsano.park.view.FaultV;

/**
 * 故障上报
 * Lists the fault types; the chosen one opens UploadFaultActivity with the carport number.
 */
public class FaultReportActivity extends BaseActivity<FaultV, FaultP> implements FaultV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private FaultAdapter faultAdapter;
    /**
     * Read once from the "carportNo" extra and passed on unchanged; null if the extra is absent.
     */
    private String carportNo;

    @Override
    protected int createLayout() {
        return R.layout.activity_fault_report;
    }

    @Override
    protected FaultP createPresenter() {
        return new FaultP();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("故障上报");
        carportNo = getIntent().getStringExtra("carportNo");
        faultAdapter = new FaultAdapter(this);
        faultAdapter.setOnItemClickListener(new FaultAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes the adapter's current data list.
                Intent intent = new Intent(FaultReportActivity.this, UploadFaultActivity.class);
                intent.putExtra("carportNo", carportNo);
                intent.putExtra("faultType", faultAdapter.getmData().get(position).getName());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(faultAdapter);
        // Requested after the adapter is attached, so a result can be shown as soon as it is set.
        mPresenter.getFaultList();
    }

    /**
     * Only the back button is routed here.
     */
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
    public void getFaultList(FaultBean faultBean) {
        // Any other code leaves the adapter's data as it was.
        if (faultBean.getCode() == 200) {
            faultAdapter.setmData(faultBean.getData());
        }
    }
}
