/*
 * Sells a product that is redeemed against a phone number. initView reads the id and name extras,
 * prefills the phone from the stored user_info JSON and asks the presenter for the matching
 * products. Tapping an item records its product number and price. buy validates, opens a pay
 * dialog (reused while the product stays the same) and sends productId, rechargeNumber and
 * payMethod to buyVideo. buyResult then branches on payType: code 1 runs PayTask on a worker
 * thread and reports through mHandler, code 2 sends a WXAPI PayReq, and any other code treats the
 * reply as final.
 */
package com.selsano.park.ui.activity.find;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selsano.park.R;
import com.selsano.park.adapters.VideoDetailAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.FindVideoBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.entity.UserInfoBean;
import com.selsano.park.entity.VideoDetailBean;
import com.selsano.park.presenter.FindVideoP;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.FindVideoV;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public class BuyVideoActivity extends BaseActivity<FindVideoV, FindVideoP> implements FindVideoV {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private VideoDetailAdapter videoDetailAdapter;
    /**
     * Comes from the intent extra and is sent as typeName when asking for products.
     */
    private String id;
    /**
     * Stays empty until an item is tapped, which is what the buy check tests.
     */
    private String productId;
    private UserInfoBean.DataBean dataBean;
    private IWXAPI api;
    /**
     * Keeps the dialog's raw code (1, 2 or 3), not the payMethod value sent to the server;
     * buyResult reads it to pick the payment path.
     */
    private int payType;
    /**
     * Built on the first valid buy tap and then reused until another product is picked; its amount
     * text is the one shown when it was built.
     */
    private ChoosePayMoneyDialog choosePayMoneyDialog;

    @Override
    protected FindVideoP createPresenter() {
        return new FindVideoP();
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("name"));
        // user_info must hold a UserInfoBean.DataBean JSON; its mobile prefills the phone field,
        // which the user may still edit.
        dataBean = new Gson().fromJson(SpUtil.getString("user_info", ""), UserInfoBean.DataBean.class);
        editPhone.setText(dataBean.getMobile());
        videoDetailAdapter = new VideoDetailAdapter(this);
        videoDetailAdapter.setOnItemClickLicktener(new VideoDetailAdapter.onItemClickLicktener() {
            @Override
            public void onItemClick(int posiotn) {
                // Joining to an empty string turns the product number into a String whatever its
                // type.
                productId = "" + videoDetailAdapter.getmData().get(posiotn).getProductNo();
                tvMoney.setText(Utils.changeMoney("" + videoDetailAdapter.getmData().get(posiotn).getOfficialPrice()));
                // The next buy tap builds the pay dialog again, with this product's price.
                choosePayMoneyDialog = null;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(videoDetailAdapter);
        //获取产品详情
        Map<String, Object> map = new LinkedHashMap<>();
        // type 2 with typeName set to id selects the products shown; the answer arrives in
        // getVideoDetail.
        map.put("type", 2);
        map.put("typeName", id);
        mPresenter.getVideoDetail(map);
    }

    @OnClick({R.id.img_back, R.id.tv_buy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
                if (TextUtils.isEmpty(productId)) {
                    ToastUtil.showShortToastUnder("请选择兑换的产品");
                    return;
                }
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtil.showShortToastUnder("请输入兑换手机号码");
                    return;
                }
                if (choosePayMoneyDialog == null) {
                    choosePayMoneyDialog = new ChoosePayMoneyDialog(this, tvMoney.getText().toString(), new ChoosePayMoneyDialog.PayClick() {
                        @Override
                        public void pay(int s) {
                            // Worked mapping: code 1 sends payMethod 1, code 2 sends 2, code 3
                            // sends 6; any other code sends no payMethod at all.
                            payType = s;
                            Map<String, Object> map = new LinkedHashMap<>();
                            map.put("productId", productId);
                            map.put("rechargeNumber", editPhone.getText().toString());
                            switch (payType) {
                                case 1:
                                    map.put("payMethod", "1");
                                    break;
                                case 2:
                                    map.put("payMethod", "2");
                                    break;
                                case 3:
                                    map.put("payMethod", "6");
                                    break;
                            }
                            mPresenter.buyVideo(map);
                        }

                        @Override
                        public void close() {
                        }
                    });
                }
                choosePayMoneyDialog.show();
                break;
        }
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String tag) {
        disMissDialog(tag);
    }

    @Override
    public void getVideo(FindVideoBean videoBean) {

    }

    @Override
    public void getVideoDetail(VideoDetailBean videoDetailBean) {
        // Records replace the adapter data only when the code is 200; otherwise the list keeps its
        // previous content.
        if (videoDetailBean.getCode() == 200) {
            videoDetailAdapter.setmData(videoDetailBean.getData().getRecords());
        }
    }

    /**
     * 购买
     */
    @Override
    public void buyResult(String s) {
        // The pay dialog is closed first, whatever the outcome of the purchase.
        choosePayMoneyDialog.dismiss();
        switch (payType) {
            case 1:
                NoDataBean aliResult = new Gson().fromJson(s, NoDataBean.class);
                if (aliResult.getCode() == 200) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BuyVideoActivity.this);
                            // payV2 is called off the main thread, and its result map is handed to
                            // mHandler in a message whose what is 1001.
                            Map<String, String> result = alipay.payV2((String) aliResult.getData(), true);
                            Message msg = new Message();
                            msg.what = 1001;
                            msg.obj = result;
                            mHandler.sendMessage(msg);

                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
            case 2:
                RechargeMoneyBean moneyBean = new Gson().fromJson(s, RechargeMoneyBean.class);
                if (moneyBean.getCode() == 200) {
                    // A new WXAPI is created and registered on each such result, and the PayReq
                    // fields are copied one by one from the server's data.
                    api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WX_APP_ID");
                    api.registerApp("YOUR_WX_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = moneyBean.getData().getAppId();
                    request.partnerId = moneyBean.getData().getPartnerId();
                    request.prepayId = moneyBean.getData().getPrepayId();
                    request.packageValue = moneyBean.getData().getPackageValue();
                    request.nonceStr = moneyBean.getData().getNonceStr();
                    request.timeStamp = moneyBean.getData().getTimeStamp();
                    request.sign = moneyBean.getData().getSign();
                    api.sendReq(request);
                }
                break;
            default:
                // Any code other than 1 and 2 needs no client payment step, so a 200 reply counts
                // as done: the screen shows success and closes.
                NoDataBean oilResult = new Gson().fromJson(s, NoDataBean.class);
                if (oilResult.getCode() == 200) {
                    ToastUtil.showShortToastUnder("支付成功");
                    finish();
                }
                break;
        }
    }

    /**
     * Created during construction on the main thread, so it handles messages there and toasts from
     * the PayTask result appear on the UI thread. It does not check msg.what: resultStatus 9000
     * shows success, 6001 shows cancellation, and any other status shows nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            String resultStatus = payResult.get("resultStatus");
            if (resultStatus.equals("9000")) {
                ToastUtil.showShortToastUnder("支付成功");
            } else {
                if (resultStatus.equals("6001")) {
                    ToastUtil.showShortToastUnder("您取消了支付");
                }
            }
        }
    };

    @Override
    protected int createLayout() {
        return R.layout.activity_buy_video;
    }
}
