/*
 * Shows one bound vehicle's plate number and default flag, taken from the Serializable "CarBean"
 * extra, and lets the user change the default flag or delete the vehicle. Taps build requests for
 * MyCarP, which reports back through the MyCarV callbacks. editCar only toasts the returned
 * message, while delCar toasts and then closes the screen.
 */
package com.selsano.park.ui.activity.my.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.presenter.MyCarP;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.MyCarV;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 绑定车辆详情
 */
public class MyCarDetailActivity extends BaseActivity<MyCarV, MyCarP> implements MyCarV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.item_my_info)
    SettingSwitchItemView carNumber;
    @BindView(R.id.cb_is_def)
    CheckBox cbIsDef;

    private MyCarBean.DataBean item;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("车牌详情");
        // The launching Intent must carry this extra. If it is missing, item is null and the next
        // line throws.
        item = (MyCarBean.DataBean) getIntent().getSerializableExtra("CarBean");
        carNumber.setRightDescriptionText(item.getFullNo());
        // Shows the stored flag. Later taps change the box locally before the edit request is
        // sent.
        cbIsDef.setChecked(item.isDefault());
    }

    @OnClick({R.id.img_back, R.id.cb_is_def, R.id.rv_del_car})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.cb_is_def:
                // A CheckBox flips its checked state before its click listener runs, so isChecked
                // below is the new value. Every plate field is resent unchanged from item, so the
                // edit carries the whole record and only isDefault comes from the UI.
                Map<String, Object> editParams = new LinkedHashMap<>();
                editParams.put("id", item.getId());
                editParams.put("provinceCode", item.getProvinceCode());
                editParams.put("cityCode", item.getCityCode());
                editParams.put("noOne", item.getNoOne());
                editParams.put("noTwo", item.getNoTwo());
                editParams.put("noThree", item.getNoThree());
                editParams.put("noFour", item.getNoFour());
                editParams.put("noFive", item.getNoFive());
                editParams.put("isDefault", cbIsDef.isChecked());
                mPresenter.editCar(editParams);
                break;
            case R.id.rv_del_car:
                mPresenter.delCar(item.getId());
                break;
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
    public void dismissDialog(String s) {
        disMissDialog(s);
    }

    @Override
    public void getMyCar(MyCarBean bean) {

    }

    @Override
    public void addCar(NoDataBean bean) {

    }

    @Override
    public void delCar(NoDataBean bean) {
        // The screen closes once the delete response arrives, returning to the previous screen.
        ToastUtil.showShortToastUnder(bean.getMessage());
        finish();
    }

    @Override
    public void editCar(NoDataBean bean) {
        ToastUtil.showShortToastUnder(bean.getMessage());
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_my_car_detail;
    }
}
