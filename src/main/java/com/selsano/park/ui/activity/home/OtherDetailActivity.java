/*
 * Loads one order by the "orderId" extra through OrderDetailP and fills the order fields when the
 * reply succeeds. The successful reply is kept in orderDetailBean, which the navigation tap reads
 * for coordinates, so navigation does nothing until a load has succeeded. Cancelling goes through
 * a confirmation dialog, and a successful cancel reloads the order so the status and the cancel
 * button are redrawn. Callbacks for park detail, payment and leaving belong to OrderDetailV but
 * are left empty here.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.presenter.OrderDetailP;
import com.selsano.park.ui.dialog.CancelDialog;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.OrderDetailV;

/**
 * 订单详情（其他停车场）
 * Order at a car park of another operator (source 2): plate, status, order number, time and park,
 * with cancel and navigation to the park.
 */
public class OtherDetailActivity extends BaseActivity<OrderDetailV, OrderDetailP> implements OrderDetailV {

    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_park_name)
    TextView tvOrderNo;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Kept for the cancel request and for the reload after cancelling.
     */
    private String orderId;
    /**
     * Null until the first reply with code 200; a later failed reload keeps the previous one.
     */
    private OrderDetailBean orderDetailBean;
    private CancelDialog cancelDialog;

    @Override
    protected int createLayout() {
        return R.layout.activity_other_detail;
    }

    @Override
    protected OrderDetailP createPresenter() {
        return new OrderDetailP();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.getOrderDetail(orderId);
    }

    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.img_location})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancel:// 取消订单
                // The dialog is built once and reused, so its confirm callback reads orderId each
                // time it fires.
                if (cancelDialog == null) {
                    cancelDialog = new CancelDialog(this, new CancelDialog.ConfirmClick() {
                        @Override
                        public void confirm() {
                            mPresenter.cancel(orderId);
                        }
                    });
                }
                cancelDialog.show();
                break;
            case R.id.img_location:// 导航
                // A tap before the order has loaded is ignored instead of reading a null bean.
                if (orderDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, MapNaviActivity.class);
                // Coordinates travel as the "lat" and "lng" extras for MapNaviActivity.
                intent.putExtra("lat", orderDetailBean.getData().getLat());
                intent.putExtra("lng", orderDetailBean.getData().getLng());
                startActivity(intent);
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
    public void getOrderDetail(OrderDetailBean body) {
        if (body.getCode() == 200) {
            orderDetailBean = body;
            tvCarNumber.setText(body.getData().getCarNo());
            // The numeric status is turned into display text by Utils.getOrderStatus.
            tvOrderStatus.setText(Utils.getOrderStatus(body.getData().getStatus()));
            tvOrderNo.setText(body.getData().getOrderNo());
            tvCommitTime.setText(body.getData().getCreateTime());
            tvParkName.setText(body.getData().getParkTitle());
            tvAddress.setText(body.getData().getParkAddress());
            // Only an order not yet entered (0) can be cancelled.
            findViewById(R.id.tv_cancel).setVisibility(body.getData().getStatus() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void cancelOrder(NoDataBean body) {
        // On success the order is fetched again, which runs getOrderDetail and hides the cancel
        // button unless the status is still 0.
        if (body.getCode() == 200) {
            ToastUtil.showShortToastUnder("取消订单成功！");
            mPresenter.getOrderDetail(orderId);
        }
    }

    @Override
    public void getDetail(ParkDetailBean body) {

    }

    @Override
    public void payMoneyResult(NoDataBean body) {

    }

    @Override
    public void getAli(NoDataBean body) {

    }

    @Override
    public void getWechat(NoDataBean body) {

    }

    @Override
    public void leaveOrder(NoDataBean body) {

    }
}
