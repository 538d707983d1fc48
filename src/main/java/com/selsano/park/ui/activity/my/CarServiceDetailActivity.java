/*
 * Loads one order by the id passed in the "id" intent extra, with a loading dialog shown while it
 * loads, and fills the screen's text views from the response. Taps go through click: back closes
 * the screen, and the service icon first asks for the microphone permission through PermissionX.
 * Only when that permission is granted does it request a customer-service URL, which opens in
 * WebActivity. Network calls run through RxUtils' scheduler helper, so the DefaultObserver
 * callbacks update views directly.
 */
package com.selsano.park.ui.activity.my;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.YearCheckDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * 车辆年审界面
 */
public class CarServiceDetailActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements IEmptyView {
    /**
     * These fields are filled by the generated binding before initView runs, and every value comes
     * from the detail response.
     */
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected void initView() {
        super.initView();
        // The order is fetched once per screen creation.
        getWashDetail(getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.img_back, R.id.img_kefu})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_kefu:
                checkPermissions();
                break;
        }
    }


    /**
     * The explanation dialog is shown for permissions that can still be asked again. The settings
     * dialog is shown for ones that can no longer be requested in-app. Any denial shows a toast
     * instead of opening the service page.
     */
    private void checkPermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去开启", "拒绝");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去开启", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            getCustomer();
                        } else {
                            ToastUtil.showShortToastUnder("您拒绝了相关权限，APP功能可能会受影响。");
                        }
                    }
                });
    }

    /**
     * On a 200 code, the response data is cast to String and used as the URL for WebActivity.
     * Other codes and errors leave the screen unchanged.
     */
    private void getCustomer() {
        HttpUtils.getInstance()
                .getApiserver("https://api.test.parking.example/", ApiService.class)
                .getCustomer()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(CarServiceDetailActivity.this, WebActivity.class);
                            String url = (String) bean.getData();
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToastUnder("获取客服链接失败，请检查网络后重试。");
                    }
                });
    }

    /**
     * Every path through the observer dismisses the dialog opened here, both success and error.
     */
    public void getWashDetail(String orderNo) {
        showDialog();
        HttpUtils.getInstance()
                .getApiserver("https://api.test.parking.example/", ApiService.class)
                .getYearCheckOrder(orderNo)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<YearCheckDetailBean>() {

                    @Override
                    public void onNext(YearCheckDetailBean yearCheckDetailBean) {
                        dismissDialog("");
                        tvVideoTitle.setText(yearCheckDetailBean.getData().getSellerName());
                        // The amount is turned into a string by concatenation before changeMoney
                        // formats it.
                        tvMoney.setText(Utils.changeMoney(yearCheckDetailBean.getData().getAmount() + ""));
                        // The status text is fixed and does not come from the response.
                        tvOrderStatus.setText("已提交");
                        // The seller name is shown in both tvVideoTitle and tvProductName, while
                        // tvName gets the product name.
                        tvProductName.setText(yearCheckDetailBean.getData().getSellerName());
                        tvName.setText(yearCheckDetailBean.getData().getProductName());
                        tvAuth.setText(yearCheckDetailBean.getData().getPhone());
                        tvPayTime.setText(yearCheckDetailBean.getData().getCreateTime());
                        // A payMethod of 1 or 2 picks one of two labels. Any other value,
                        // including unexpected ones, falls back to the third label.
                        if (yearCheckDetailBean.getData().getPayMethod()== 1) {
                            tvPayType.setText("抵用金支付");
                        } else if (yearCheckDetailBean.getData().getPayMethod() == 2) {
                            tvPayType.setText("微信支付");
                        } else
                            tvPayType.setText("支付宝支付");
                        tvOrderNo.setText(yearCheckDetailBean.getData().getOrderNo());
                        tvUser.setText(yearCheckDetailBean.getData().getName());
                        // Province and city are joined as "province/city".
                        tvCity.setText(yearCheckDetailBean.getData().getProvinceName() + "/" + yearCheckDetailBean.getData().getCityName());
                        tvAddress.setText(yearCheckDetailBean.getData().getAddress());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer handles the error first, then the loading dialog is
                        // closed.
                        super.onError(t);
                        dismissDialog("");
                    }
                });
    }


    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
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
    protected int createLayout() {
        return R.layout.activity_car_service_detail;
    }
}
