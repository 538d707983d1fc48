/*
 * Shows a short list of questions and answers for one fixed type, with links to the full category
 * list and to the feedback screen. initView sets up the adapter and its row click handler, then
 * asks the presenter for data with getQA. The result comes back through getQAList, which fills the
 * adapter only when the response code is 200. A tapped row opens QAContentActivity with that row's
 * title and HTML content as extras. getAllQa from the shared QAV interface is left empty here.
 */
package com.selsano.park.ui.activity.my.qa;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.QAAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;
import com.selsano.park.presenter.QAP;
import com.selsano.park.ui.activity.my.FeedBackActivity;
import com.selsano.park.view.QAV;

import java.util.LinkedHashMap;
import java.util.Map;

public class QAActivity extends BaseActivity<QAV, QAP> implements QAV {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Both getQAList, which writes the rows, and the row click listener, which reads them by
     * position, use this adapter.
     */
    private QAAdapter qaAdapter;

    @Override
    protected void initView() {
        super.initView();
        qaAdapter = new QAAdapter(this);
        qaAdapter.setOnItemClickListener(new QAAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row is read from the adapter's current data, so position must index the list
                // last passed to setmData.
                Intent intent = new Intent(QAActivity.this, QAContentActivity.class);
                intent.putExtra("QATitle", qaAdapter.getmData().get(position).getTitle());
                intent.putExtra("QAContent", qaAdapter.getmData().get(position).getContent());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(qaAdapter);

        // A LinkedHashMap keeps the parameters in insertion order; the single type key carries the
        // fixed value 1004.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", "1004");
        mPresenter.getQA(map);
    }

    @OnClick({R.id.img_back, R.id.tv_all_qa, R.id.tv_feed_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_all_qa:
                startActivity(new Intent(QAActivity.this, QAAllActivity.class));
                break;
            case R.id.tv_feed_back:
                startActivity(new Intent(QAActivity.this, FeedBackActivity.class));
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_qaactivity;
    }

    @Override
    protected QAP createPresenter() {
        return new QAP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String method) {
        disMissDialog(method);
    }

    @Override
    public void getAllQa(QaTypeBean value) {

    }

    @Override
    public void getQAList(QABean value) {
        // Any other code leaves the list unchanged and shows no message.
        if (value.getCode() == 200) {
            qaAdapter.setmData(value.getData().getRecords());
        }
    }
}
