/*
 * Lists every question category and opens QATypeActivity for the category that is tapped. initView
 * sets the screen title, attaches the adapter, then calls getAllQA on the presenter. The answer
 * arrives in getAllQa, which hands the category list to the adapter only on code 200. The row
 * click passes the category's name as title and its type as id. getQAList stays empty because this
 * screen requests only categories.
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
import com.selsano.park.adapters.QAAllAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.QABean;
import com.selsano.park.entity.QaTypeBean;
import com.selsano.park.presenter.QAP;
import com.selsano.park.view.QAV;

public class QAAllActivity extends BaseActivity<QAV, QAP> implements QAV {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private QAAllAdapter qaAllAdapter;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("全部问题");
        qaAllAdapter = new QAAllAdapter(this);
        // Only clicks on rows already delivered by getAllQa can reach this handler, because the
        // adapter starts without data.
        qaAllAdapter.setOnItemClickListener(new QAAllAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(QAAllActivity.this, QATypeActivity.class);
                // The extra keys title and id must match the keys QATypeActivity reads with
                // getStringExtra.
                intent.putExtra("title",qaAllAdapter.getmData().get(position).getName());
                intent.putExtra("id",qaAllAdapter.getmData().get(position).getType());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(qaAllAdapter);
        mPresenter.getAllQA();
    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        // Only the back button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_qaall;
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

    }

    @Override
    public void getAllQa(QaTypeBean value) {
        // Any other response code leaves the list unchanged.
        if (value.getCode() == 200) {
            qaAllAdapter.setmData(value.getData());
        }
    }
}
