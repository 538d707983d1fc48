/*
 * Bottom-sheet payment picker: it shows an amount, lets the user pick rbAli, rbWechat or the
 * wallet balance, and hands the choice back through PayClick. onCreate fills the sheet and then
 * fetches the wallet balance asynchronously. When that balance is below the amount, the balance
 * option is disabled and any balance choice already made is undone. payType is the state every
 * click handler writes: 0 means nothing chosen, 1 rbAli, 2 rbWechat and 3 the balance.
 */
package com.selsano.park.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selsano.common.shape.RoundLinearLayout;
import com.selsano.park.R;
import com.selsano.park.entity.MoneyWallet;
import com.selsano.park.net.ApiService;
import com.selsano.park.net.requst.DefaultObserver;
import com.selsano.park.net.requst.HttpUtils;
import com.selsano.park.net.requst.RxUtils;
import com.selsano.park.ui.activity.my.RechargeMoneyActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;

public class ChoosePayMoneyDialog extends BottomSheetDialog {
    private Context context;

    TextView tvPayMoney;
    CheckBox cbMoney;
    RadioButton rbWechat;
    RadioButton rbAli;
    TextView tvBalance;
    RoundLinearLayout llRecharge;

    private PayClick payClick;
    private int payType=0;
    /**
     * Amount held as an int in the same unit as the wallet's getMoney(), so the two compare
     * directly in the balance check; for example, 12.50 shown is held as 1250.
     */
    private int money;

    /**
     * The amount as the screens show it, in yuan (what Utils.changeMoney gives).
     */
    public ChoosePayMoneyDialog(Context context, String money, PayClick payClick) {
        // Moves the decimal point two places to reach the int unit: "12.5" becomes 1250. intValue
        // drops digits past the second decimal ("1.005" gives 100), and a non-numeric string
        // throws NumberFormatException.
        this(context, new BigDecimal(money).movePointRight(2).intValue(), payClick);
    }

    public ChoosePayMoneyDialog(Context context, int money, PayClick payClick) {
        super(context, R.style.dialog1);
        this.context = context;
        this.payClick = payClick;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_all_pay_type, null);
        // Outside taps do not close the sheet, so closing goes through img_close, which also calls
        // payClick.close().
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        setContentView(view);
        // Sets the window width to the full display width so the sheet spans the screen.
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        p.width = size.x;
        getWindow().setAttributes(p);

        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvPayMoney.setText(Utils.changeMoney(money+""));
        tvBalance = view.findViewById(R.id.tv_balance);
        cbMoney = view.findViewById(R.id.cb_recharge);
        llRecharge = view.findViewById(R.id.ll_recharge);
        rbWechat = view.findViewById(R.id.rb_pay_wechat);
        rbAli = view.findViewById(R.id.rb_pay_ali);

        // Runs after the views are looked up, because the response handler writes to cbMoney and
        // tvBalance.
        this.getMoney();

        cbMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType=3;
                cbMoney.setChecked(true);
                rbAli.setChecked(false);
                rbWechat.setChecked(false);
            }
        });
        llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling cbMoney blocks taps on the checkbox itself but not on this surrounding
                // row, so the row checks the enabled state to keep an unaffordable balance
                // unselectable.
                if (!cbMoney.isEnabled()) {
                    return;
                }
                payType=3;
                cbMoney.setChecked(true);
                rbAli.setChecked(false);
                rbWechat.setChecked(false);
            }
        });

        rbAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the balance checkbox is cleared here; rbWechat is left as it is.
                payType=1;
                rbAli.setChecked(true);
                cbMoney.setChecked(false);
            }
        });

        rbWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType=2;
                rbWechat.setChecked(true);
                cbMoney.setChecked(false);
            }
        });

        view.findViewById(R.id.rl_go_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, RechargeMoneyActivity.class));
            }
        });
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payClick != null) {
                    payClick.close();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing chosen, a toast asks for a method. Otherwise the choice goes to
                // payClick.pay and the sheet stays open for the caller to dismiss.
                if (payType == 0) {
                    ToastUtil.showShortToastUnder("请选择一种支付方式");
                } else {
                    if (payClick != null) {
                        payClick.pay(payType);
                    }
                }
            }
        });
    }

    /**
     * tvBalance is looked up in onCreate, so call this only after the dialog has been created. A
     * later getMoney response overwrites this text.
     */
    public void setMoney(String s) {
        tvBalance.setText("余额：" + Utils.changeMoney(s + "") + "元");
    }

    private void getMoney() {
        HttpUtils.getInstance().getApiserver("https://api.test.example/", ApiService.class)
                .getMoneyWallet(SpUtil.getString("token", ""))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<MoneyWallet>() {
                    @Override
                    public void onNext(MoneyWallet baseInfo) {
                        // Example: a balance of 800 against 1250 disables the balance option. If
                        // the user picked it before the response arrived, payType falls back to 0
                        // so buy prompts again. An equal balance keeps the option enabled.
                        if (baseInfo.getData().getMoney() < money) {
                            cbMoney.setChecked(false);
                            cbMoney.setEnabled(false);
                            if (payType == 3) {
                                payType = 0;
                            }
                        }
                        tvBalance.setText("余额：" + Utils.changeMoney(baseInfo.getData().getMoney() + "") + "元");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * close() fires on the close button before dismissal; pay receives 1, 2 or 3 when buy is
     * tapped with a choice made.
     */
    public interface PayClick {
        void close();

        void pay(int payType);
    }
}
