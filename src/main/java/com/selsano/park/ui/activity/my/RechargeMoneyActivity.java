/*
 * Lets the user pick a recharge product from a grid and pay for it with Alipay or WeChat. initView
 * loads the product list through RechargeMoneyP, and a tap stores the chosen item in money, price
 * and productId. The buy button opens PayMoneyDialog, whose pay callback sends the order through
 * rechargeMoney. rechargeResult then parses the raw JSON reply according to payType and starts the
 * matching payment SDK. Alipay's outcome comes back to the main thread through mHandler.
 */
package com.selsano.park.ui.activity.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.RechargeAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.RechargeListBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.presenter.RechargeMoneyP;
import com.selsano.park.ui.dialog.PayMoneyDialog;
import com.selsano.park.utils.FullyGridLayoutManager;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.view.RechargeMoneyV;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public class RechargeMoneyActivity extends BaseActivity<RechargeMoneyV, RechargeMoneyP> implements RechargeMoneyV {
    private PayMoneyDialog payMoneyDialog;
    private RechargeAdapter rechargeAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Request body reused across purchases; each pay callback overwrites the same three keys.
     */
    private Map<String, Object> payData = new LinkedHashMap<>();
    /**
     * Payment method from the latest pay callback. rechargeResult reads it to decide how to parse
     * the reply, so it must be set before the request goes out.
     */
    private int payType = -1;
    /**
     * Together with an empty productId, the -1 values mean nothing is selected yet.
     */
    private int money = -1;
    private int price = -1;
    private String productId = "";

    @Override
    protected int createLayout() {
        return R.layout.activity_recharge_money;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("低佣金明细");

        rechargeAdapter = new RechargeAdapter(this);
        rechargeAdapter.setOnItemClickListener(new RechargeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, RechargeListBean.DataBean dataBean) {
                // money takes the item's getPrice value and is the amount the pay dialog displays,
                // while price takes getMoney.
                money = dataBean.getPrice();
                price = dataBean.getMoney();
                productId = dataBean.getId();
            }
        });
        // Three-column grid, with 8dp spacing converted to pixels for the screen's density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dip2px(this, 8), false));
        rvList.setAdapter(rechargeAdapter);
        mPresenter.getRechargeList();
    }

    @OnClick({R.id.img_back, R.id.tv_buy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
                showPayDialog();
                break;
        }
    }

    private void showPayDialog() {
        // Blocks only when all three fields still hold their defaults; a single tap sets all three
        // together.
        if (money == -1 && price == -1 && productId.equals("")) {
            ToastUtil.showShortToastUnder("请选择您要充值的金额");
            return;
        }
        // a new dialog each time, so it shows the currently selected amount
        payMoneyDialog = new PayMoneyDialog(this, money + "", new PayMoneyDialog.PayClick() {
            @Override
            public void pay(int payType) {
                // Stored on the activity before the request, so rechargeResult, which runs later,
                // knows which method was chosen.
                RechargeMoneyActivity.this.payType = payType;
                payData.put("payMethod", payType);
                payData.put("productId", productId);
                // Every recharge is sent with type "1".
                payData.put("type", "1");
                mPresenter.rechargeMoney(payData);
            }

            @Override
            public void close() {

            }
        });
        payMoneyDialog.show();

    }

    @Override
    protected RechargeMoneyP createPresenter() {
        return new RechargeMoneyP();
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
    public void rechargeResult(String rechargeResult) {
        // payType 1 parses the reply as NoDataBean and passes its data string to payV2 on a worker
        // thread, because that call blocks. Any other payType parses the reply as
        // RechargeMoneyBean and builds a WeChat PayReq. A non-200 code on either branch does
        // nothing.
        if (payType == 1) {
            final NoDataBean aliResult = new Gson().fromJson(rechargeResult, NoDataBean.class);
            if (aliResult.getCode() == 200) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeMoneyActivity.this);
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

        } else {
            RechargeMoneyBean rechargeMoneyBean = new Gson().fromJson(rechargeResult, RechargeMoneyBean.class);
            if (rechargeMoneyBean.getCode() == 200) {
                // The IWXAPI is created and registered on each WeChat payment, before the request
                // is sent.
                api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                // Every PayReq field is copied unchanged from the server's reply.
                request.appId = rechargeMoneyBean.getData().getAppId();
                request.partnerId = rechargeMoneyBean.getData().getPartnerId();
                request.prepayId = rechargeMoneyBean.getData().getPrepayId();
                request.packageValue = rechargeMoneyBean.getData().getPackageValue();
                request.nonceStr = rechargeMoneyBean.getData().getNonceStr();
                request.timeStamp = rechargeMoneyBean.getData().getTimeStamp();
                request.sign = rechargeMoneyBean.getData().getSign();
                api.sendReq(request);
            }
        }
    }

    @Override
    public void getRechargeList(RechargeListBean rechargeListBean) {
        // Code 200 hands the product list to the adapter; any other code leaves the grid as it
        // was.
        if (rechargeListBean.getCode() == 200) {
            rechargeAdapter.setmData(rechargeListBean.getData());
        }

    }


    /**
     * Runs on the main thread with the payV2 result map. "9000" shows a success toast and "6001" a
     * cancellation toast. Unlike the order screen, nothing is reloaded here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            if (map.get("resultStatus").equals("9000")) {
                //支付成功
                ToastUtil.showShortToastUnder("支付成功");
            } else if (map.get("resultStatus").equals("6001")) {
                ToastUtil.showShortToastUnder("您取消了支付");
            }
        }
    };

    private void payAli() {

    }

    private IWXAPI api;

    private void payWechat() {


    }
}
