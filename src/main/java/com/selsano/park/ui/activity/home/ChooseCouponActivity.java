/*
 * Shows the coupon list passed in by the caller and remembers the last tapped coupon. On confirm
 * it sends the order id and coupon id as JSON to the chooseCoupon endpoint. Only a response code
 * of 200 posts the coupon on the default EventBus and closes the screen. Other codes and errors
 * just dismiss the loading dialog, so the screen stays open. The request is made directly here,
 * with an empty presenter and view.
 */
package com.selsano.park.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.adapters.ChooseCouponList;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.OrderDetailBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 选择优惠券列表
 *
 */
public class ChooseCouponActivity extends BaseActivity<IEmptyView, IEmptyPresenter> {

    @BindView(R.id.rv_coupon)
    RecyclerView rlCoupon;

    private ChooseCouponList chooseCouponList;
    /**
     * Comes from the "couponList" extra, is given to the adapter and is indexed by tap position.
     */
    private List<OrderDetailBean.DataBean.CouponListBean> data;
    /**
     * Null until a coupon is tapped. Each tap overwrites it, so the last tap wins, and confirm
     * refuses while it is null.
     */
    private OrderDetailBean.DataBean.CouponListBean couponListBean = null;
    private String orderId;

    @Override
    protected int createLayout() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected void initView() {
        super.initView();
        // Unchecked cast: the extra is taken to be a list of CouponListBean.
        data = (List<OrderDetailBean.DataBean.CouponListBean>) getIntent().getSerializableExtra("couponList");
        orderId = getIntent().getStringExtra("orderId");
        chooseCouponList = new ChooseCouponList(this);
        chooseCouponList.setmData(data);
        chooseCouponList.setOnItemClickListener(new ChooseCouponList.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is used directly as an index into data.
                couponListBean = data.get(position);
            }
        });
        rlCoupon.setLayoutManager(new LinearLayoutManager(this));
        rlCoupon.setAdapter(chooseCouponList);
    }

    @OnClick({R.id.img_back, R.id.tv_confirm})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            if (couponListBean == null) {
                ToastUtil.showShortToastUnder("请选择优惠券");
            } else {
                chooseCoupon(couponListBean);
            }
        }
    }

    private void chooseCoupon(OrderDetailBean.DataBean.CouponListBean couponListBean) {
        // The dialog shown here is dismissed on both the success and the error path of the
        // observer.
        showAlterDialog();
        // LinkedHashMap keeps insertion order, so the JSON has orderId first and then couponId.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("orderId", orderId);
        params.put("couponId", couponListBean.getId());
        RequestBody body = null;
        // If building the body throws, body stays null and is still passed to the request.
        try {
            JSONObject jsonObject = new JSONObject(params);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .chooseCoupon(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        dismissDialog("");
                        // Any code other than 200 only closes the dialog; nothing is posted and
                        // the screen stays open.
                        if (noDataBean.getCode() == 200) {
                            // Posts the selected coupon object itself, not the response.
                            EventBus.getDefault().post(couponListBean);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DefaultObserver's own error handling runs before the dialog is closed.
                        super.onError(e);
                        dismissDialog("");
                    }
                });

    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    /**
     * Both dialog methods delegate to BaseActivity's helpers.
     */
    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }
}
