/*
 * Books a parking space for the park passed in as "parkBean": the user picks an entry day and time
 * in a bottom wheel popup and a car in ChooseCarActivity. Confirming a time requests a quote,
 * which reserveResult shows and keeps; submitting sends the order, and commitResult branches on
 * errCode to a success, error or payment dialog. The chosen channel is stored in payType and read
 * back in payResult, which hands off to Alipay on a worker thread, to the WeChat SDK, or accepts
 * the server reply. Alipay outcomes return through mHandler and WeChat outcomes through an
 * EventBus event.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.contrarywind.view.WheelView;
import com.selsano.park.R;
import com.selsano.park.adapters.BannerAdapter;
import com.selsano.park.adapters.ChooseTimeAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.entity.RechargeMoneyBean;
import com.selsano.park.entity.ReserveBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.presenter.ConfirmReserveP;
import com.selsano.park.ui.dialog.ChoosePayMoneyDialog;
import com.selsano.park.ui.dialog.ParkErrorDialog;
import com.selsano.park.ui.dialog.ParkPayDialog;
import com.selsano.park.ui.dialog.ParkSuccessDialog;
import com.selsano.park.utils.DateUtils;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.ConfirmReserveV;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmReserveActivity extends BaseActivity<ConfirmReserveV, ConfirmReserveP> implements ConfirmReserveV {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_reserve_money)
    TextView tvReserveMoney;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Rebuilt on every picker open by createHourPopu and set to null by closePopupWindow, so it is
     * non-null only while a picker exists.
     */
    private PopupWindow popupWindow;
    private WheelView beginWheelview, endWheelview;
    /**
     * Wheel labels built once in initView: three day entries with index 0 for today, hours "00" to
     * "23" and minutes "00" to "59"; wheel indexes map straight into these lists.
     */
    private List<String> day = new ArrayList<>();
    private List<String> hour = new ArrayList<>();
    private List<String> minute = new ArrayList<>();
    /**
     * Day offset (0, 1 or 2) and the "HH:mm" entry time are set only when the picker's confirm is
     * pressed; until then they are 0 and null, and tv_confirm sends them that way.
     */
    private int dayIndex;
    private String entryTime;
    private ParkDetailBean parkDetailBean;
    /**
     * Empty until ChooseCarActivity returns a plate; sent as is in the order request.
     */
    private String carNo = "";
    private WheelView dayWheelview;
    private ImageView tvCancel;
    private TextView tvConfirm;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Quote from the last successful reserveResult; both payment dialogs read its subscribe
     * amount when it is set, and the order's pay amount otherwise.
     */
    private ReserveBean reserveBean;
    private ChoosePayMoneyDialog choosePayMoneyDialog;
    /**
     * Kept from the last successful commitResult so the Alipay handler, the WeChat event and
     * payResult can show success for, open or cancel that order.
     */
    private CommitParkBean commitParkBean;
    /**
     * Payment channel picked in the dialog, with dialog type 3 stored as 6; payResult branches on
     * 1, 2 or 6, and the initial 0 matches none of them.
     */
    private int payType = 0;
    private IWXAPI api;

    @Override
    protected void initView() {
        super.initView();
        // The starting intent must carry "parkBean", since the banner, the service price and every
        // request read its data.
        parkDetailBean = (ParkDetailBean) getIntent().getSerializableExtra("parkBean");
        tvServiceMoney.setText(Utils.changeMoney(parkDetailBean.getData().getServicePrice() + ""));
        List<String> images = new LinkedList<>();
        // bgImg holds one or more image strings joined by commas, e.g. "a.jpg,b.jpg" gives two
        // banner pages and "a.jpg" gives one.
        if (parkDetailBean.getData().getBgImg().indexOf(",") > -1) {
            images.addAll(Arrays.asList(parkDetailBean.getData().getBgImg().split(",")));
        } else {
            images.add(parkDetailBean.getData().getBgImg());
        }
        banner.setAdapter(new BannerAdapter(images, this, R.mipmap.park_bg)).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));

        List<String> numberDay = DateUtils.getNumberDay(3);
        // Labels the first three entries of DateUtils.getNumberDay(3) as today, tomorrow and the
        // day after, so the day wheel index doubles as the enterDay offset.
        day.add("今天（" + numberDay.get(0) + "）");
        day.add("明天（" + numberDay.get(1) + "）");
        day.add("后天（" + numberDay.get(2) + "）");

        // Pads single digits, so index 9 gives "09"; the hour and minute wheels rely on each index
        // equalling its value.
        for (int i = 0; i <= 23; i++) {
            hour.add((i < 10 ? "0" + i : i + ""));
        }

        for (int i = 0; i <= 59; i++) {
            minute.add((i < 10 ? "0" + i : i + "") + "");
        }
        // Registered in initView, before the activity is started, as registerForActivityResult
        // requires; a result without data, e.g. after backing out of ChooseCarActivity, leaves
        // carNo unchanged.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null) {
                            carNo = result.getData().getStringExtra("carNo");
                            tvCarNumber.setText(carNo);
                        }
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.rl_choose_time, R.id.rl_choose_car, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // createHourPopu must run before showHourPopu, since it builds the popup and assigns
            // the wheel fields that showHourPopu configures.
            case R.id.rl_choose_time:
                createHourPopu(tvTime);
                showHourPopu();
                break;
            case R.id.rl_choose_car:
                Intent intent = new Intent(this, ChooseCarActivity.class);
                // Passes the current plate under "CarNo", while the result is read back under
                // "carNo".
                intent.putExtra("CarNo", carNo);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.tv_confirm:
                // Submits whatever is currently selected; commitResult handles the reply.
                Map<String, Object> map1 = new LinkedHashMap<>();
                map1.put("carNo", carNo);
                map1.put("enterDay", dayIndex);
                map1.put("enterTime", entryTime);
                map1.put("parkId", parkDetailBean.getData().getId());
                mPresenter.commitReserve(map1);
                break;
        }
    }

    private void createHourPopu(TextView tvTime) {
        View view = View.inflate(this, R.layout.choose_time, null);
        tvConfirm = view.findViewById(R.id.region_item_confirm);
        tvCancel = view.findViewById(R.id.region_item_cancel);
        dayWheelview = view.findViewById(R.id.options1);
        beginWheelview = view.findViewById(R.id.options2);
        endWheelview = view.findViewById(R.id.options3);
        // Focusable and outside-touchable, so a tap outside or back dismisses the popup and fires
        // the listener that restores the window alpha.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Dims the activity window to half opacity while the picker is up; the dismiss listener
        // sets alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds entryTime from the wheel indexes, e.g. hour index 9 and minute index 5
                // give "09:05", shows it with the day label, then sends day, time and park to
                // getSubscribeInfo for a quote.
                dayIndex = dayWheelview.getCurrentItem();
                entryTime = hour.get(beginWheelview.getCurrentItem()) + ":" + minute.get(endWheelview.getCurrentItem());
                String time = day.get(dayWheelview.getCurrentItem()) + "  " + hour.get(beginWheelview.getCurrentItem()) + ":" + minute.get(endWheelview.getCurrentItem());
                tvTime.setText(time);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("enterDay", dayIndex);
                map.put("enterTime", entryTime);
                map.put("parkId", parkDetailBean.getData().getId());
                mPresenter.getSubscribeInfo(map);
                closePopupWindow();
            }
        });
        // Asks for hour index 12 ("12") before showHourPopu attaches the adapters.
        beginWheelview.setCurrentItem(12);
    }

    private void showHourPopu() {
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        dayWheelview.setCyclic(false);
        beginWheelview.setCyclic(false);
        endWheelview.setCyclic(false);
        dayWheelview.setTextColorCenter(ContextCompat.getColor(this, R.color.white));
        beginWheelview.setTextColorCenter(ContextCompat.getColor(this, R.color.white));
        endWheelview.setTextColorCenter(ContextCompat.getColor(this, R.color.white));
        // Each open attaches fresh adapters over the shared day, hour and minute lists built in
        // initView.
        dayWheelview.setAdapter(new ChooseTimeAdapter(day));
        beginWheelview.setAdapter(new ChooseTimeAdapter(hour));
        endWheelview.setAdapter(new ChooseTimeAdapter(minute));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
        // Anchored to the decor view at the bottom of the screen with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 关闭选择器
     */
    public void closePopupWindow() {
        // Nulling after dismiss means a later open always builds a new popup through
        // createHourPopu.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    @Override
    protected int createLayout() {
        return R.layout.activity_confrim_reserve;
    }

    @Override
    protected ConfirmReserveP createPresenter() {
        return new ConfirmReserveP();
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
    public void commitResult(CommitParkBean commitParkBean) {
        // Non-200 replies are ignored; on 200 the bean is kept for the payment and result
        // callbacks.
        if (commitParkBean.getCode() == 200) {
            this.commitParkBean = commitParkBean;
            // errCode -1 is the booking case: a positive payAmount opens the payment dialog,
            // otherwise success is shown at once.
            if (commitParkBean.getData().getErrCode() == -1) {
//                预约停车
                if (commitParkBean.getData().getPayAmount() > 0) {
                    // The dialog shows the quoted subscribe amount from reserveBean, or payAmount
                    // when no quote is stored; closing it cancels the order, and choosing a channel
                    // sends payOrder with type 3 mapped to 6.
                    choosePayMoneyDialog = new ChoosePayMoneyDialog(this, Utils.changeMoney(reserveBean != null ? reserveBean.getData().getSubscribeAmount() + "" : commitParkBean.getData().getPayAmount() + ""), new ChoosePayMoneyDialog.PayClick() {
                        @Override
                        public void close() {
                            cancel(commitParkBean.getData().getOrderId());
                        }

                        @Override
                        public void pay(int type) {
                            payType = type == 3 ? 6 : type;
                            mPresenter.payOrder(commitParkBean.getData().getOrderId(), payType + "");
                        }
                    });
                    choosePayMoneyDialog.show();
                } else {
                    // Nothing to pay: the success dialog leads to OrderDetailReserveActivity and
                    // closes this screen.
                    new ParkSuccessDialog(this, commitParkBean, new ParkSuccessDialog.ConfirmClick() {
                        @Override
                        public void click() {
                            Intent intent = new Intent(ConfirmReserveActivity.this, OrderDetailReserveActivity.class);
                            intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                            startActivity(intent);
                            finish();
                        }
                    }).show();
                }
            } else if (commitParkBean.getData().getErrCode() == 0 || commitParkBean.getData().getErrCode() == 1) {
//                当前停车异常
                new ParkErrorDialog(this, "很抱歉～\n您当前有进行中的订单，暂时无法预定").show();
            } else if (commitParkBean.getData().getErrCode() == 2) {
//                当前预约但未支付
                new ParkPayDialog(this, new ParkPayDialog.ConfirmClick() {
                    @Override
                    public void click() {
                        // The unpaid-booking case opens OrderDetailActivity for that order rather
                        // than the reservation detail screen.
                        Intent intent = new Intent(ConfirmReserveActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                        startActivity(intent);
                        finish();
                    }
                }).show();
            } else if (commitParkBean.getData().getErrCode() == 6) {
                // errCode 6 shows the same payment dialog as the booking case, with the type
                // mapping repeated inline in the request.
                choosePayMoneyDialog = new ChoosePayMoneyDialog(this, Utils.changeMoney(reserveBean != null ? reserveBean.getData().getSubscribeAmount() + "" : commitParkBean.getData().getPayAmount() + ""), new ChoosePayMoneyDialog.PayClick() {
                    @Override
                    public void close() {
                        cancel(commitParkBean.getData().getOrderId());
                    }

                    @Override
                    public void pay(int type) {
                        payType = type == 3 ? 6 : type;
                        mPresenter.payOrder(commitParkBean.getData().getOrderId(), type == 3 ? "6" : type + "");
                    }
                });
                choosePayMoneyDialog.show();
            }
        }
    }

    private void cancel(String orderId) {
        // Fires a cancel request for the order through a fresh ApiService with the scheduler
        // helper; both callbacks are empty, so the outcome is not reported to the user.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .cancelOrder(orderId).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<NoDataBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NoDataBean s) {

            }
        });
    }

    @Override
    public void reserveResult(ReserveBean reserveBean) {
        // On 200 stores the quote and shows amount and duration; durationMinutes is a string
        // converted to seconds for changeTimeM, e.g. "30" gives 1800. Otherwise the message is
        // toasted and any earlier quote is kept.
        if (reserveBean.getCode() == 200) {
            this.reserveBean = reserveBean;
            tvReserveMoney.setText("¥" + Utils.changeMoney(reserveBean.getData().getSubscribeAmount() + ""));
            tvReserveTime.setText(Utils.changeTimeM(Integer.parseInt(reserveBean.getData().getDurationMinutes()) * 60));
        } else {
            ToastUtil.showShortToastUnder(reserveBean.getMessage());
        }
    }


    /**
     * Created on the activity's thread, so Alipay results posted from the pay thread are handled
     * where dialogs can be shown.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1001:
                    Map<String, String> resultAlpay = (Map<String, String>) msg.obj;

                    // Status "9000" shows the success dialog and "6001" cancels the order; any
                    // other status leaves the order as it is.
                    if (resultAlpay.get("resultStatus").equals("9000")) {//支付成功
                        new ParkSuccessDialog(ConfirmReserveActivity.this, commitParkBean, new ParkSuccessDialog.ConfirmClick() {
                            @Override
                            public void click() {
                                Intent intent = new Intent(ConfirmReserveActivity.this, OrderDetailReserveActivity.class);
                                intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                    } else {
                        if (resultAlpay.get("resultStatus").equals("6001")) {
                            cancel(commitParkBean.getData().getOrderId());
                        }
                    }

                    break;
            }
        }

        ;
    };

    /**
     * Receives the WeChat SDK pay response delivered through EventBus on the main thread; errCode
     * 0 shows success, and any other code cancels the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfo(BaseResp baseResp) {
        if (baseResp.errCode == 0) {
            new ParkSuccessDialog(this, commitParkBean, new ParkSuccessDialog.ConfirmClick() {
                @Override
                public void click() {
                    Intent intent = new Intent(ConfirmReserveActivity.this, OrderDetailReserveActivity.class);
                    intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                    startActivity(intent);
                    finish();
                }
            }).show();
        } else {
            cancel(commitParkBean.getData().getOrderId());
        }
    }

    @Override
    public void payResult(String s) {
        // The payment dialog closes first, whatever the reply; the branch then follows the payType
        // stored when the channel was picked.
        choosePayMoneyDialog.dismiss();
        if (payType == 1) {
            NoDataBean aliResult = new Gson().fromJson(s, NoDataBean.class);
            if (aliResult.getCode() == 200) {
                // payV2 blocks until Alipay finishes, so it runs on its own thread and posts the
                // result map to mHandler as message 1001.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ConfirmReserveActivity.this);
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
        } else if (payType == 2) {
            RechargeMoneyBean rechargeMoneyBean = new Gson().fromJson(s, RechargeMoneyBean.class);
            if (rechargeMoneyBean.getCode() == 200) {
                // A new IWXAPI is created and registered for each payment; the request fields are
                // copied one to one from the server reply, and the outcome arrives later in
                // onEventUserInfo.
                api = WXAPIFactory.createWXAPI(ConfirmReserveActivity.this.getApplication(), "WECHAT_APP_ID");
                api.registerApp("WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = rechargeMoneyBean.getData().getAppId();
                req.partnerId = rechargeMoneyBean.getData().getPartnerId();
                req.prepayId = rechargeMoneyBean.getData().getPrepayId();
                req.packageValue = rechargeMoneyBean.getData().getPackageValue();
                req.nonceStr = rechargeMoneyBean.getData().getNonceStr();
                req.timeStamp = rechargeMoneyBean.getData().getTimeStamp();
                req.sign = rechargeMoneyBean.getData().getSign();
                api.sendReq(req);
            }
        } else if (payType == 6) {
            // Type 6 completes on the server, so a 200 reply is shown as success directly.
            NoDataBean noDataBean = new Gson().fromJson(s, NoDataBean.class);
            if (noDataBean.getCode() == 200) {
                new ParkSuccessDialog(ConfirmReserveActivity.this, commitParkBean, new ParkSuccessDialog.ConfirmClick() {
                    @Override
                    public void click() {
                        Intent intent = new Intent(ConfirmReserveActivity.this, OrderDetailReserveActivity.class);
                        intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                        startActivity(intent);
                        finish();
                    }
                }).show();
            }

        }
    }
}
