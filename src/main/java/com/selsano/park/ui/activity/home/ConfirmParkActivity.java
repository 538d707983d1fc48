/*
 * Confirms a parking reservation. It reads the park and carport type from the launching intent,
 * asks the presenter for order details on every resume, and then asks for payment settings. From
 * those it decides which payment options are shown and which pay-type codes sit in chooseType.
 * Taps on the balance checkbox, the WeChat and Alipay rows and the pay-money row add or remove
 * codes. updateBtnColor recolors the confirm button whenever the plate or the codes change.
 * Confirm sends plate, carport type, park id and codes to the presenter, and commitOrder picks a
 * success, error or pay dialog from the returned error code.
 */
package com.selsano.park.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selsano.common.shape.RoundLinearLayout;
import com.selsano.common.shape.RoundRelativeLayout;
import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CommitParkBean;
import com.selsano.park.entity.ConfirmOrderBean;
import com.selsano.park.entity.NoDataBean;
import com.selsano.park.entity.ParkDetailBean;
import com.selsano.park.entity.PaySetBean;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.presenter.ConfirmOrderP;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.ui.activity.my.RechargeMoneyActivity;
import com.selsano.park.ui.dialog.ParkErrorDialog;
import com.selsano.park.ui.dialog.ParkPayDialog;
import com.selsano.park.ui.dialog.ParkSuccessDialog;
import com.selsano.park.ui.dialog.SecretPayDialog;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.selsano.park.view.ConfirmOrderV;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own ConfirmOrderV view, so the presenter calls back into getConfirmResult,
 * paySetResult, signAli and commitOrder on this instance.
 */
public class ConfirmParkActivity extends BaseActivity<ConfirmOrderV, ConfirmOrderP> implements ConfirmOrderV {


    @BindView(R.id.img_park_bg)
    ImageView imgParkBg;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_park_address)
    TextView tvParkAddress;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_park_money)
    TextView tvParkMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.img_pay_more)
    ImageView imgPayMore;
    @BindView(R.id.ll_pay_money)
    RoundRelativeLayout llPayMoney;
    @BindView(R.id.img_recharge)
    CheckBox cbRecharge;
    @BindView(R.id.tv_recharge_tips)
    TextView tvRechargeTips;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_confirm)
    RoundTextView tvConfirm;
    @BindView(R.id.ll_choose_pay)
    RoundLinearLayout llChoosePay;
    @BindView(R.id.img_ali)
    CheckBox cbAli;
    @BindView(R.id.img_wechat)
    CheckBox cbWechat;
    @BindView(R.id.tv_open_ali)
    TextView tvOpenAli;
    @BindView(R.id.tv_open_wechat)
    TextView tvOpenWechat;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    /**
     * Set by getConfirmResult. The dialog callback, choose(1) and paySetResult read its money, so
     * they depend on the first order result having arrived.
     */
    private ConfirmOrderBean confirmOrderBean;
    /**
     * Null until the first paySetResult. The pay-money click and choose(1) check it for null
     * before reading its flags.
     */
    private PaySetBean paySetBean;
    private ParkDetailBean parkDetailBean;
    /**
     * Sent with both the detail query and the commit. It is -1 when the intent has no carportType
     * extra.
     */
    private int carportType;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private SecretPayDialog secretPayDialog;
    /**
     * Pay-type codes for the order, in insertion order, each held at most once through addList. On
     * confirm they are sent as an array under payType. Code 6 goes with the balance checkbox, 4
     * with the WeChat option and 7 with the Alipay option.
     */
    private ArrayList<Integer> chooseType = new ArrayList<>();
    /**
     * An empty string means no plate. Both the confirm click and updateBtnColor require it to be
     * non-empty.
     */
    private String carNo = "";

    @Override
    protected int createLayout() {
        return R.layout.activity_cofirm_park;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so onEvent receives plate strings for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        // The parkBean extra is required. Its data supplies the background image here and the park
        // id for every request.
        parkDetailBean = (ParkDetailBean) getIntent().getSerializableExtra("parkBean");
        carportType = getIntent().getIntExtra("carportType", -1);
        Glide.with(this).load(parkDetailBean.getData().getBgImg()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgParkBg);

        // Registered during initView, before the activity is started, as registerForActivityResult
        // requires. Any result carrying data replaces carNo and the plate text with its carNo
        // extra.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so balance and options refresh after returning from recharge or
        // plate choice. getConfirmResult then chains into queryPaySet.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("parkId", parkDetailBean.getData().getId());
        map.put("carportType", carportType);
        mPresenter.getConfirmOrder(map);
    }

    @OnClick({R.id.rl_choose_car, R.id.img_kefu, R.id.img_back, R.id.tv_recharge, R.id.tv_confirm, R.id.img_recharge, R.id.rl_recharge, R.id.tv_open_ali, R.id.tv_open_wechat, R.id.rl_wechat, R.id.img_ali, R.id.img_wechat, R.id.rl_ali, R.id.ll_pay_money})
    public void click(View view) {

        switch (view.getId()) {

            case R.id.ll_pay_money:

                // The chooser dialog opens only after pay settings have loaded and both the Alipay
                // and WeChat flags are non-zero. That is the case in which paySetResult shows the
                // imgPayMore arrow.
                if (paySetBean != null && paySetBean.getData().getAli() != 0 && paySetBean.getData().getWechatScore() != 0) {
                    showChoosePay();
                }

                break;
            case R.id.rl_choose_car:
                // Passes the current plate under the CarNo key. The chosen plate comes back
                // through the launcher registered in initView.
                Intent intent = new Intent(this, ChooseCarActivity.class);
                intent.putExtra("CarNo", carNo);
                intentActivityResultLauncher.launch(intent);
                break;

            case R.id.img_back:

                finish();
                break;

            case R.id.tv_recharge:

                startActivity(new Intent(this, RechargeMoneyActivity.class));
                break;

            case R.id.img_recharge:

                // The checkbox toggles code 6 directly. Integer.valueOf makes the call
                // remove(Object), which deletes the value 6 rather than the element at index 6.
                if (cbRecharge.isChecked()) {
                    addList(6);
                } else {
                    chooseType.remove(Integer.valueOf(6));
                }
                updateBtnColor();
                break;

            case R.id.rl_recharge:

                // The balance row can be selected only while the recharge tip is hidden.
                // getConfirmResult hides the tip when the balance reaches the threshold.
                if (tvRechargeTips.getVisibility() != View.VISIBLE) {
                    choose(1);
                }

                break;

            case R.id.img_kefu:

                // Audio permission must be granted before the customer-service link is fetched.
                checkPermissions();
                break;

            case R.id.img_ali:
            case R.id.rl_ali:

                // Selectable only once paySetResult has hidden the open-Alipay button, which
                // happens when the Alipay flag is non-zero.
                if (tvOpenAli.getVisibility() != View.VISIBLE) {

                    choose(3);

                }

                break;

            case R.id.img_wechat:
            case R.id.rl_wechat:

                // Same rule as the Alipay row, keyed on the open-WeChat button.
                if (tvOpenWechat.getVisibility() != View.VISIBLE) {

                    choose(2);

                }
                break;

            case R.id.tv_open_ali:

                // The presenter's answer returns through signAli, which starts the authorization.
                mPresenter.signAli();
                break;

            case R.id.tv_confirm:

                // Submits only with a plate and at least one code, the same test updateBtnColor
                // uses to highlight the button. Otherwise the tap does nothing.
                if (!carNo.equals("")
                        && chooseType.size() > 0) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("carNo", carNo);
                    map.put("carportType", carportType);
                    map.put("parkId", parkDetailBean.getData().getId());
                    // toArray yields an Object array of Integer codes in the order they were
                    // chosen.
                    map.put("payType", chooseType.toArray());
                    mPresenter.commitOrder(map);
                }
                break;
        }

    }

    /**
     * Acts only on request code 10001 with non-null data, updating the plate and the button color.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 10001) {
                carNo = data.getStringExtra("carNo");
                tvCarNumber.setText(carNo);
                updateBtnColor();
            }
        }
    }

    /**
     * Builds the dialog once and reuses it. On confirm, type 1 picks code 4 and any other type
     * picks 7. The list is cleared first, so it holds exactly 6 and that code; for example, type 1
     * leaves chooseType as [6, 4]. The label shows the balance together with the chosen method.
     */
    private void showChoosePay() {

        if (secretPayDialog == null) {

            secretPayDialog = new SecretPayDialog(this, new SecretPayDialog.SecretClick() {
                @Override
                public void confirm(int type) {
                    tvPayMoney.setText("抵扣金 ¥" + Utils.changeMoney(confirmOrderBean.getData().getMoney() + "") + " + " + (type == 1 ? "  微信免密支付" : " 支付宝密支付"));
                    chooseType.clear();
                    addList(6);
                    addList(type == 1 ? 4 : 7);
                }
            });
        }
        secretPayDialog.show();
    }

    private void getCustomer() {
        // Fetches the customer-service link on the schedulers RxUtils supplies. A 200 code opens
        // WebActivity with the data cast to String, other codes do nothing, and errors only show a
        // toast.
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getCustomer().
                compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToastUnder("获取客服链接失败，请检查网络后重试。");
                    }

                    @Override
                    public void onNext(NoDataBean bean) {

                        if (bean.getCode() == 200) {

                            Intent intent = new Intent(ConfirmParkActivity.this, WebActivity.class);
                            intent.putExtra("url", (String) bean.getData());
                            startActivity(intent);
                        }
                    }
                });
    }

    private void checkPermissions() {

        // Requests RECORD_AUDIO through PermissionX. A reason dialog covers denials that can be
        // explained, and a settings dialog covers permanent ones. Only a full grant goes on to
        // getCustomer.
        PermissionX.init(this)
                .permissions("android.permission.RECORD_AUDIO", "android.permission.RECORD_AUDIO")
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        String message = "即将申请的权限是程序必须依赖的权限";
                        scope.showRequestReasonDialog(deniedList, message, "我已明白");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        String message = "您需要去应用程序设置当中手动开启权限";
                        scope.showForwardToSettingsDialog(deniedList, message, "我已明白");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                        if (allGranted) {

                            getCustomer();
                        } else {

                            ToastUtil.showShortToastUnder("您拒绝了定位权限，APP功能可能会受影响。");
                        }

                    }
                });
    }

    private void updateBtnColor() {

        // Uses the highlight colors when there is a plate and at least one code, and the grey
        // style otherwise. This is visual only, since the confirm click repeats the check itself.
        if (!carNo.equals("")
                && chooseType.size() > 0) {
            tvConfirm.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_EFFF45));
            tvConfirm.setTextColor(getResources().getColor(R.color.c_333333));

        } else {
            tvConfirm.getDelegate().setBackgroundColor(getResources().getColor(R.color.c_4F4F4F));
            tvConfirm.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * Applies a row selection: 1 is balance, 2 is WeChat and 3 is Alipay. Every path except the
     * early return then recolors the button.
     */
    private void choose(int type) {

        switch (type) {
            case 1:

                addList(6);

                // With a positive balance, loaded settings, both flags zero and the box checked,
                // the method returns early. Code 6 stays, the method checkboxes keep their state
                // and no recolor happens. Otherwise both method checkboxes are cleared, but their
                // codes stay in the list.
                if (confirmOrderBean.getData().getMoney() > 0
                        && paySetBean != null
                        && paySetBean.getData().getAli() == 0
                        && paySetBean.getData().getWechatScore() == 0
                        && cbRecharge.isChecked()) {
                    return;
                } else {
                    cbAli.setChecked(false);
                    cbWechat.setChecked(false);
                }


                break;
            case 2:

                // WeChat and Alipay exclude each other. The loop drops code 7, notes whether 4 is
                // present, and 4 is added only if missing.
                boolean ifHas = false;
                for (int i = 0; i < chooseType.size(); i++) {

                    if (chooseType.get(i) == 7) {
                        chooseType.remove(i);
                    } else if (chooseType.get(i) == 4) {
                        ifHas = true;
                    }

                }
                if (!ifHas) {
                    addList(4);
                }

                cbAli.setChecked(false);
                cbWechat.setChecked(true);

                break;

            case 3:

                // Mirrors case 2 with the codes swapped. The i-- steps back after a removal so the
                // element that shifted into that slot is still checked.
                boolean ifHas2 = false;
                for (int i = 0; i < chooseType.size(); i++) {

                    if (chooseType.get(i) == 4) {
                        chooseType.remove(i--);
                    } else if (chooseType.get(i) == 7) {
                        ifHas2 = true;
                    }

                }
                if (!ifHas2) {
                    chooseType.add(7);
                }
                cbWechat.setChecked(false);
                cbAli.setChecked(true);
                break;
        }

        updateBtnColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String carNo) {

        this.carNo = carNo;
        updateBtnColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ConfirmOrderP createPresenter() {
        return new ConfirmOrderP();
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
    public void getConfirmResult(ConfirmOrderBean confirmOrderBean) {

        this.confirmOrderBean = confirmOrderBean;
        if (confirmOrderBean.getCode() == 200) {

            tvParkName.setText(confirmOrderBean.getData().getParkTitle());

            tvParkAddress.setText(confirmOrderBean.getData().getParkAddress());

            tvMyMoney.setText("（余额：¥" + Utils.changeMoney(confirmOrderBean.getData().getMoney() + "") + "）");

            tvParkMoney.setText(Utils.changeMoney(confirmOrderBean.getData().getParkServicePrice() + ""));

            // Runs on every resume. The server's car number fills the plate only while none is
            // picked, so one picked in ChooseCarActivity stays.
            if (carNo.equals("") && !confirmOrderBean.getData().getCarNo().equals("")) {

                carNo = confirmOrderBean.getData().getCarNo();
                tvCarNumber.setText(confirmOrderBean.getData().getCarNo());
            }

            // A balance at or above the threshold shows the balance checkbox and hides the
            // recharge tip and button; below it the reverse. For example, a balance of 300 against
            // a threshold of 500 shows the recharge prompt and blocks the balance row in click.
            if (confirmOrderBean.getData().getMoney() >= confirmOrderBean.getData().getBalancePayThreshold()) {

                tvRechargeTips.setVisibility(View.GONE);
                tvRecharge.setVisibility(View.GONE);
                cbRecharge.setVisibility(View.VISIBLE);

            } else {

                tvRechargeTips.setVisibility(View.VISIBLE);
                tvRecharge.setVisibility(View.VISIBLE);
                cbRecharge.setVisibility(View.GONE);
            }

            // Queried only after order data is stored, because paySetResult reads the balance from
            // confirmOrderBean.
            mPresenter.queryPaySet();

        }

    }

    @Override
    public void signAli(NoDataBean noDataBean) {

        if (noDataBean.getCode() == 200) {

            OpenAuthTask task = new OpenAuthTask(this);
            Map<String, String> map = new LinkedHashMap<>();
            map.put("sign_params", (String) noDataBean.getData());
            task.execute("com.selsano.park", OpenAuthTask.BizType.Deduct, map, new OpenAuthTask.Callback() {
                @Override
                public void onResult(int resultCode, String resultMsg, Bundle result) {
                    // 9000 is the result code this callback treats as success. It re-runs
                    // queryPaySet so the Alipay flag and rows refresh; any other code shows a
                    // toast.
                    if (resultCode == 9000) {

                        //开通成功
                        mPresenter.queryPaySet();

                    } else {

                        ToastUtil.showShortToastUnder("开通失败");

                    }
                }
            }, true);

        }

    }

    @Override
    public void paySetResult(PaySetBean paySetBean) {

        this.paySetBean = paySetBean;
        if (paySetBean.getCode() == 200) {


            if (paySetBean.getData().getWechatScore() == 0
                    || paySetBean.getData().getAli() == 0) {

                // Any positive balance adds code 6, even with both flags zero, so the balance
                // alone can pay.
                if (confirmOrderBean.getData().getMoney() > 0) {

                    addList(6);
                }

                // At least one flag is zero in this branch, so at most one of this block and the
                // Alipay block below takes a branch. A positive balance shows the fixed row with
                // balance plus WeChat; a zero balance shows only the pre-checked WeChat box.
                if (confirmOrderBean.getData().getMoney() > 0 && paySetBean.getData().getWechatScore() != 0) {

                    llPayMoney.setVisibility(View.VISIBLE);
                    llChoosePay.setVisibility(View.GONE);
                    imgPayMore.setVisibility(View.GONE);
                    tvPayMoney.setText("抵扣金 ¥" + Utils.changeMoney(confirmOrderBean.getData().getMoney() + "") + " +  微信免密支付");
                    addList(4);

                } else if (confirmOrderBean.getData().getMoney() == 0 && paySetBean.getData().getWechatScore() != 0) {

                    llPayMoney.setVisibility(View.GONE);
                    llChoosePay.setVisibility(View.VISIBLE);
                    rlAli.setVisibility(View.GONE);
                    tvOpenWechat.setVisibility(View.GONE);
                    cbWechat.setVisibility(View.VISIBLE);
                    cbWechat.setChecked(true);
                    addList(4);

                }

                // The Alipay counterpart of the block above, adding code 7.
                if (confirmOrderBean.getData().getMoney() > 0 && paySetBean.getData().getAli() != 0) {


                    llPayMoney.setVisibility(View.VISIBLE);
                    llChoosePay.setVisibility(View.GONE);
                    imgPayMore.setVisibility(View.GONE);

                    tvPayMoney.setText("抵扣金 ¥" + Utils.changeMoney(confirmOrderBean.getData().getMoney() + "") + " +  支付宝免密支付");

                    addList(7);

                } else if (confirmOrderBean.getData().getMoney() == 0 && paySetBean.getData().getAli() != 0) {

                    llPayMoney.setVisibility(View.GONE);
                    llChoosePay.setVisibility(View.VISIBLE);
                    rlWechat.setVisibility(View.GONE);
                    tvOpenAli.setVisibility(View.GONE);
                    cbAli.setVisibility(View.VISIBLE);
                    cbAli.setChecked(true);
                    addList(7);

                }

                updateBtnColor();

            } else {

                // Both flags are non-zero. A zero balance shows both method checkboxes and adds no
                // code, so the user must pick one before confirm lights up.
                if (confirmOrderBean.getData().getMoney() == 0) {

                    llChoosePay.setVisibility(View.VISIBLE);
                    llPayMoney.setVisibility(View.GONE);
                    cbWechat.setVisibility(View.VISIBLE);
                    cbAli.setVisibility(View.VISIBLE);
                    tvOpenWechat.setVisibility(View.GONE);
                    tvOpenAli.setVisibility(View.GONE);
                } else {

                    llChoosePay.setVisibility(View.GONE);
                    llPayMoney.setVisibility(View.VISIBLE);
                    imgPayMore.setVisibility(View.VISIBLE);
                    addList(6);
                    // Defaults to Alipay code 7 unless WeChat code 4 is already present. For
                    // example, after the dialog set [6, 4], a refresh on resume keeps that choice.
                    if (!chooseType.contains(4)) {
                        addList(7);
                    }
                }


                updateBtnColor();
            }
        }

    }

    /**
     * Adds a code only if absent, comparing Integer values with equals, so the list behaves as an
     * ordered set.
     */
    private void addList(Integer payType) {

        if (!chooseType.contains(payType)) {

            chooseType.add(payType);

        }

    }

    @Override
    public void commitOrder(CommitParkBean commitParkBean) {

        if (commitParkBean.getCode() == 200) {

            if (commitParkBean.getData().getErrCode() == -1) {

                new ParkSuccessDialog(this, commitParkBean, new ParkSuccessDialog.ConfirmClick() {
                    @Override
                    public void click() {

                        Intent intent = new Intent(ConfirmParkActivity.this, OrderDetailReserveActivity.class);

                        intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                        startActivity(intent);
                        finish();

                    }
                }).show();

            } else if (commitParkBean.getData().getErrCode() == 0 || commitParkBean.getData().getErrCode() == 1) {

                new ParkErrorDialog(this, "很抱歉～\n您当前有进行中的订单，暂时无法预定").show();

            } else if (commitParkBean.getData().getErrCode() == 2) {

                new ParkPayDialog(this, new ParkPayDialog.ConfirmClick() {
                    @Override
                    public void click() {

                        Intent intent = new Intent(ConfirmParkActivity.this, OrderDetailActivity.class);

                        intent.putExtra("orderId", commitParkBean.getData().getOrderId());
                        startActivity(intent);

                        finish();
                    }
                }).show();
            }

        }

    }

}
