/*
 * Lists the user's cars and opens AddCarActivity to add or edit one. Each onResume asks MyCarP for
 * the list, and the presenter answers through getMyCar, which switches between the list and an
 * empty placeholder. Tapping a row passes that car as the "CarBean" extra, which AddCarActivity
 * treats as edit mode. The add button sends no extra, which gives add mode.
 */
package com.selsano.park.ui.activity.my.car;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.MyCarAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.MyCarP;
import com.selsano.park.view.MyCarV;

public class MyCarActivity extends BaseActivity<MyCarV, MyCarP> implements MyCarV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.no_data)
    View NoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    private MyCarAdapter myCarAdapter;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的爱车");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before any data arrives; getMyCar fills it later.
        myCarAdapter = new MyCarAdapter(this);
        myCarAdapter.setOnItemClickListener(new MyCarAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int index, MyCarBean.DataBean item) {
                Intent intent = new Intent(MyCarActivity.this, AddCarActivity.class);
                // Sent as a Serializable extra, because AddCarActivity reads it back with
                // getSerializableExtra and casts it to DataBean.
                intent.putExtra("CarBean", item);
                startActivity(intent);
            }

        });
        rvList.setAdapter(myCarAdapter);
        rvList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LinearLayoutManager scrollChangeLayManager = (LinearLayoutManager) rvList.getLayoutManager();


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initView reloads the list each time this screen comes
        // back, including after a save or delete closes AddCarActivity.
        mPresenter.getMyCar();
    }

    @OnClick({R.id.img_back, R.id.rv_add_car})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.rv_add_car:
                startActivity(new Intent(this, AddCarActivity.class));
                break;
        }
    }

    @Override
    protected MyCarP createPresenter() {
        return new MyCarP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_car;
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
    public void getMyCar(MyCarBean myCarBean) {
        // A response without code 200 leaves the screen exactly as it was.
        if (myCarBean.getCode() == 200) {
            // The two branches set opposite visibilities, so a list emptied by a delete switches
            // back to the placeholder. A list that gains cars hides the placeholder again.
            if (myCarBean.getData().size() == 0) {
                rvList.setVisibility(View.GONE);
                NoData.setVisibility(View.VISIBLE);
                tvNoData.setText("很抱歉，您还没有添加车牌哦～");

            } else {
                rvList.setVisibility(View.VISIBLE);
                NoData.setVisibility(View.GONE);
                myCarAdapter.setData(myCarBean.getData());
            }
        }
    }

    /**
     * This screen makes no add, delete or edit requests, so these callbacks have nothing to do.
     */
    @Override
    public void addCar(NoDataBean noDataBean) {

    }

    @Override
    public void delCar(NoDataBean noDataBean) {

    }

    @Override
    public void editCar(NoDataBean noDataBean) {

    }
}
