/*
 * Lists the questions of one category, whose title and type id arrive as the title and id extras
 * from QAAllActivity. After attaching the adapter, initView sends the id as the type parameter to
 * the presenter's getQA, the same request QAActivity makes with a fixed type. getQAList fills the
 * list only on code 200. A tapped row opens QAContentActivity with that row's title and HTML
 * content.
 */
package com.selsano.park.ui.activity.my.qa;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.selsano.park.view.QAV;

import java.util.LinkedHashMap;
import java.util.Map;

public class QATypeActivity extends BaseActivity<QAV, QAP> implements QAV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.qa_list)
    RecyclerView qaList;
    private QAAdapter qaAdapter;

    @Override
    protected void initView() {
        super.initView();
        qaAdapter = new QAAdapter(this);
        qaAdapter.setOnItemClickListener(new QAAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(QATypeActivity.this, QAContentActivity.class);
                // The QATitle and QAContent keys must match the keys QAContentActivity reads.
                intent.putExtra("QATitle", qaAdapter.getmData().get(position).getTitle());
                intent.putExtra("QAContent", qaAdapter.getmData().get(position).getContent());
                startActivity(intent);
            }
        });
        qaList.setLayoutManager(new LinearLayoutManager(this));
        qaList.setAdapter(qaAdapter);
        String title = getIntent().getStringExtra("title");
        // If the extra is absent, id is null and is still put into the map as the type value.
        String id = getIntent().getStringExtra("id");
        tvTitle.setText(title);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", id);
        // The same getQA call as in QAActivity; only the type value differs, and here it comes
        // from the caller.
        mPresenter.getQA(map);
    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_qatype;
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
    public void getQAList(QABean value) {
        // Any other code leaves the list unchanged.
        if (value.getCode() == 200) {
            qaAdapter.setmData(value.getData().getRecords());
        }
    }

    @Override
    public void getAllQa(QaTypeBean value) {

    }
}
