/*
 * Bottom payment sheet that shows an amount and lets the user pick a payment method before paying.
 * Tapping a method row records a type code in payType, and the buy button reads that code. With no
 * code chosen it shows a toast; otherwise it passes the code to PayClick.pay and leaves the sheet
 * open. The close icon reports close to the caller and then dismisses.
 */
package com.selsano.park.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsano.park.R;
import com.selsano.park.utils.ToastUtil;
import com.selsano.park.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PayMoneyDialog extends BottomSheetDialog {

    TextView tvPayMoney;

    private Context context;
    /**
     * 0 means no method has been chosen yet. rb_pay_ali sets 1 and rb_pay_wechat sets 2, the
     * reverse of SecretPayDialog's codes.
     */
    private int payType = 0;
    private String money;

    private PayClick payClick;

    public PayMoneyDialog(@NonNull Context context, String money, PayClick payClick) {
        super(context, R.style.dialog1);
        this.context = context;
        this.payClick = payClick;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(context, R.layout.dialog_pay_type, null);
        // Outside taps do not close the sheet.
        setCanceledOnTouchOutside(false);

        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        setContentView(rootView);

        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point outPoint = new Point();
        d.getSize(outPoint);
        // Width is set to the full display width in pixels, so a 1080-wide screen gives 1080 and
        // the sheet spans edge to edge.
        p.width = outPoint.x;// 宽度
        getWindow().setAttributes(p);

        tvPayMoney = rootView.findViewById(R.id.tv_pay_money);
        // money is converted for display by Utils.changeMoney, so the raw constructor string is
        // not shown as is.
        tvPayMoney.setText(Utils.changeMoney(money));


        View imgClose = rootView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payClick != null) {
                    payClick.close();
                }
                dismiss();
            }
        });

        View tvBuy = rootView.findViewById(R.id.tv_buy);
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paying does not dismiss the sheet, so the caller decides when to close it after
                // pay runs.
                if (payType == 0) {
                    ToastUtil.showShortToastUnder("请选择一种支付方式");
                } else {
                    if (payClick != null) {
                        payClick.pay(payType);
                    }
                }
            }
        });


        View rb_pay_ali = rootView.findViewById(R.id.rb_pay_ali);
        rb_pay_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
            }
        });

        View rb_pay_wechat = rootView.findViewById(R.id.rb_pay_wechat);
        rb_pay_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
            }
        });
    }

    public interface PayClick {
        void pay(int type);

        void close();
    }
}
