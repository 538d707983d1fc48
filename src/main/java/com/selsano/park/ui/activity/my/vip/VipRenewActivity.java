/*
 * Shows member renewal details. initView sets the title and asks VipRenewP for the data. The
 * result comes back through getVipInfo, which fills four detail rows, the auto-renew status text
 * and the label of the renew button. Only the back button is wired to click().
 */
package com.selsano.park.ui.activity.my.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.common.widget.SettingSwitchItemView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.RenewBean;
import com.selsano.park.presenter.VipRenewP;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.VipRenewV;

/**
 * 我的会员-续费中心
 */
public class VipRenewActivity extends BaseActivity<VipRenewV, VipRenewP> implements VipRenewV {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.item_vip_product)
    SettingSwitchItemView itemVipProduct;
    @BindView(R.id.item_vip_money)
    SettingSwitchItemView itemVipMoney;
    @BindView(R.id.item_vip_day)
    SettingSwitchItemView itemVipDay;
    @BindView(R.id.item_pay_type)
    SettingSwitchItemView itemPayType;
    @BindView(R.id.tv_renew_title)
    TextView tvRenewTitle;
    @BindView(R.id.tv_renew_operate)
    RoundTextView tvRenewOperate;

    @Override
    protected VipRenewP createPresenter() {
        return new VipRenewP();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_vip_renew;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("续费中心");


        // The presenter answers through getVipInfo, so the views stay at their layout defaults
        // until that callback runs.
        mPresenter.getVipRenewInfo();
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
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
    public void getVipInfo(RenewBean vipInfo) {
        // Views are updated only when the response code is 200; any other code leaves them
        // unchanged.
        if (vipInfo.getCode() == 200) {
            itemVipProduct.setRightDescriptionText(vipInfo.getData().getProductTitle());
            itemVipDay.setRightDescriptionText(vipInfo.getData().getRenewalDate());
            // The price is converted to a String before Utils.changeMoney formats it.
            itemVipMoney.setRightDescriptionText(Utils.changeMoney(vipInfo.getData().getRenewalPrice()+""));
            itemPayType.setRightDescriptionText(getPayUse(vipInfo.getData().getPayMethod()));
            // Both the status text and the button label depend on the same payType value: 1 shows
            // the enabled status with a close action, and any other value shows the disabled
            // status with an open action.
            tvRenewTitle.setText(vipInfo.getData().getPayType()==1 ? "已开通会员自动续费" : "未开通会员自动续费");
            tvRenewOperate.setText(vipInfo.getData().getPayType()==1 ? "关闭续费" : "开通续费");
        }
    }

    /**
     * Turns a payMethod code into a display name for the pay-type row. Only codes 1, 2, 4 and 7
     * have names; any other code, for example 3, falls through the switch and returns an empty
     * string.
     */
    private String getPayUse(int i) {
        switch (i) {
            case 1:
                return "支付宝";
            case 2:
                return "微信";
            case 4:
                return "微信免密支付";
            case 7:
                return "支付宝免密支付";
            default:
        }
        return "";
    }
}
