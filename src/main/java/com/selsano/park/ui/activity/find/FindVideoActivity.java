/*
 * Lists videos in a RecyclerView and opens BuyVideoActivity for the tapped entry. initView sets up
 * the adapter and asks the presenter for the list. The presenter's reply arrives in getVideo,
 * which fills the adapter only when the code is 200.
 */
package com.selsano.park.ui.activity.find;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.FindVideoAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.FindVideoBean;
import com.selsano.park.entity.VideoDetailBean;
import com.selsano.park.presenter.FindVideoP;
import com.selsano.park.view.FindVideoV;

public class FindVideoActivity extends BaseActivity<FindVideoV, FindVideoP> implements FindVideoV {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private FindVideoAdapter findVideoAdapter;

    @Override
    protected void initView() {
        super.initView();
        findVideoAdapter = new FindVideoAdapter(this);
        findVideoAdapter.setOnItemClickListener(new FindVideoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The entry's type name, not a numeric id, is sent under the "id" extra.
                // exchangeService in FindNewWebViewActivity also opens BuyVideoActivity, with an
                // "id" extra taken from JSON.
                Intent intent=new Intent(FindVideoActivity.this,BuyVideoActivity.class);
                intent.putExtra("id",findVideoAdapter.getmData().get(position).getTypeName());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(findVideoAdapter);
        // The request is made after the adapter is attached, so the data set in getVideo shows
        // with no further setup.
        mPresenter.getList();
    }

    @OnClick(R.id.img_back)
    public void click(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected FindVideoP createPresenter() {
        return new FindVideoP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String s) {
        disMissDialog(s);
    }

    @Override
    public void getVideo(FindVideoBean comm) {
        // Any other code leaves the current list unchanged.
        if (comm.getCode() == 200) {
            findVideoAdapter.setmData(comm.getData());
        }
    }

    @Override
    public void getVideoDetail(VideoDetailBean comm) {

    }

    @Override
    public void buyResult(String t) {

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_find_vedio;
    }
}
