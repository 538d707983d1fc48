/*
 * Lets the user pick one of their cars from a list and hand its plate back to the calling screen.
 * Each onResume asks the presenter for the car list, and getMyCar gives the result to the adapter.
 * Item taps keep at most one entry marked as chosen, except the last position, which opens
 * AddCarActivity. The confirm button looks for the marked entry and returns its full number under
 * "carNo" with result code 10001. If no entry is marked, it shows a toast and the screen stays
 * open.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.ChooseCarAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.MyCarP;
import com.selsano.park.ui.activity.my.car.AddCarActivity;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyCarV;

/**
 * 选择车辆界面
 *
 */
public class ChooseCarActivity extends BaseActivity<MyCarV, MyCarP> implements MyCarV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ChooseCarAdapter chooseCarAdapter;
    /**
     * Plate passed in by the caller and given to the adapter. It becomes null when the intent has
     * no "CarNo" extra.
     */
    private String CarNo = "";

    @Override
    protected int createLayout() {
        return R.layout.activity_choose_car;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择车辆");
        CarNo = getIntent().getStringExtra("CarNo");
        chooseCarAdapter = new ChooseCarAdapter(this, CarNo);
        chooseCarAdapter.setOnItemClickListener(new ChooseCarAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, MyCarBean.DataBean bean) {
                // The position equal to the last index of the data list opens AddCarActivity
                // instead of selecting. With 3 entries, a tap on position 2 opens it.
                if (position == chooseCarAdapter.getmData().size() - 1) {
                    startActivity(new Intent(ChooseCarActivity.this, AddCarActivity.class));
                } else {
                    // Single selection: tapping an entry that is already chosen does nothing.
                    // Otherwise every flag is cleared before the tapped one is set, so at most one
                    // entry is chosen. notifyDataSetChanged redraws every row.
                    if (!chooseCarAdapter.getmData().get(position).isChoose()) {
                        for (int a = 0; a < chooseCarAdapter.getmData().size(); a++) {
                            chooseCarAdapter.getmData().get(a).setChoose(false);
                        }
                        chooseCarAdapter.getmData().get(position).setChoose(true);
                        chooseCarAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(chooseCarAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so it also refreshes after returning from
        // AddCarActivity.
        mPresenter.getMyCar();
    }

    @OnClick({R.id.img_back, R.id.rv_add_car})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rv_add_car) {
            String carNo = "";
            // The loop keeps the full number of the last chosen entry. Under the single-selection
            // rule there is at most one.
            for (int a = 0; a < chooseCarAdapter.getmData().size(); a++) {
                if (chooseCarAdapter.getmData().get(a).isChoose()) {
                    carNo = chooseCarAdapter.getmData().get(a).getFullNo();
                }
            }
            // Shows a toast and keeps the screen open when nothing is chosen or the chosen entry's
            // full number is empty.
            if (TextUtils.isEmpty(carNo)) {
                ToastUtil.showShortToastUnder("请选择车牌");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("carNo", carNo);
            // The caller must check result code 10001 and read the lowercase key "carNo", which
            // differs from the incoming "CarNo".
            setResult(10001, intent);
            finish();
        }
    }

    @Override
    protected MyCarP createPresenter() {
        return new MyCarP();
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
        // Replaces the adapter's whole data list with the server response.
        chooseCarAdapter.setmData(myCarBean.getData());
    }

    /**
     * The MyCarV callbacks for add, delete and edit have no effect on this screen.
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
