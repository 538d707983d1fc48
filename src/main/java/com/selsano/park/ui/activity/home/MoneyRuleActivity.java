/*
 * Requests the park's billing rules through ParkDetailP during view setup and renders the reply in
 * getMoneyDetail. The period in force goes to the time and price views, and all periods are joined
 * into one block of text for the content view. The screen implements the park-detail view
 * interface, so only the money reply is handled and the other callbacks are left empty. price()
 * formats each period's three amounts the same way for both places.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.MoneyDetailBean;
import com.selsano.park.entity.MyCarBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.presenter.ParkDetailP;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.ParkDetailV;

/**
 * 计费规则
 * The billing rules of the park in the "parkId" extra: the period in force now and every period
 * of the day.
 */
public class MoneyRuleActivity extends BaseActivity<ParkDetailV, ParkDetailP> implements ParkDetailV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_park_price)
    TextView tvParkPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int createLayout() {
        return R.layout.activity_park_money;
    }

    @Override
    protected ParkDetailP createPresenter() {
        return new ParkDetailP();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("计费规则");
        // A missing "parkId" extra reads as null and is handed to the presenter unchanged.
        mPresenter.getRuleMoney(getIntent().getStringExtra("parkId"));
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
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getMoneyDetail(MoneyDetailBean bean) {
        // Any code other than 200 leaves all three views exactly as the layout set them.
        if (bean.getCode() == 200) {
            MoneyDetailBean.DataDTO.NowCostDTO now = bean.getData().getNowCost();
            // With no current period the time and price views keep their text, but the full list
            // below is still built and shown.
            if (now != null) {
                tvTime.setText("当前时段 " + now.getCostTimeBegin() + "-" + now.getCostTimeEnd());
                tvParkPrice.setText(price(now.getParkPrice(), now.getParkServicePrice(), now.getVipParkServicePrice()));
            }
            StringBuilder all = new StringBuilder();
            if (bean.getData().getAllCost() != null) {
                for (MoneyDetailBean.DataDTO.AllCostDTO cost : bean.getData().getAllCost()) {
                    // A blank line goes only between periods, so two periods give "a-b", the
                    // prices, an empty line, then "c-d" and its prices, with no trailing gap.
                    if (all.length() > 0) {
                        all.append("\n\n");
                    }
                    all.append(cost.getCostTimeBegin()).append("-").append(cost.getCostTimeEnd()).append("\n")
                            .append(price(cost.getParkPrice(), cost.getParkServicePrice(), cost.getVipParkServicePrice()));
                }
            }
            // A null or empty period list writes an empty string, clearing the content view.
            tvContent.setText(all.toString());
        }
    }

    /**
     * 金额为分
     */
    private String price(int parkPrice, int servicePrice, int vipServicePrice) {
        // Each amount is turned into a string and passed to Utils.changeMoney; the result is two
        // lines, the parking fee per hour and then the service fee with the member fee in
        // brackets.
        return "停车费 " + Utils.changeMoney(parkPrice + "") + "元/小时\n服务费 " + Utils.changeMoney(servicePrice + "")
                + "元（会员 " + Utils.changeMoney(vipServicePrice + "") + "元）";
    }

    @Override
    public void getDetail(ParkDetailBean parkDetailBean) {

    }

    @Override
    public void collectResult(NoDataBean noDataBean) {

    }

    @Override
    public void getMyCar(MyCarBean myCarBean) {

    }

    @Override
    public void commitOrder(CommitParkBean commitParkBean) {

    }
}
