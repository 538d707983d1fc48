/*
 * Bottom payment-method dialog. Tapping a method row stores its code in type, and the buy button
 * closes the dialog and reports that code through SecretClick.confirm. The close icon only closes
 * it, without calling back. Width is stretched to the display so the dialog fills the bottom edge.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.selsano.park.R;

public class SecretPayDialog extends Dialog {

    private Context mContext;
    private SecretClick click;

    //支付方式
    private int type;

    public SecretPayDialog(@NonNull Context context, SecretClick click) {
        super(context, R.style.dialog1);
        this.mContext = context;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);

        View parentView = View.inflate(mContext, R.layout.dialog_secret_pay, null);
        setCanceledOnTouchOutside(false);

        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(parentView);
        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point outPoint = new Point();
        d.getSize(outPoint);
        p.width = outPoint.x;// 宽度
        getWindow().setAttributes(p);

        View rbPayWechat = parentView.findViewById(R.id.rb_pay_wechat);
        rbPayWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
            }
        });
        View rbPayAli = parentView.findViewById(R.id.rb_pay_ali);
        rbPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
            }
        });

        View imgClose = parentView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing by the icon sends no callback.
                dismiss();
            }
        });

        View tvBuy = parentView.findViewById(R.id.tv_buy);
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike PayMoneyDialog, buying closes the dialog first and calls confirm without
                // checking type, so confirm can receive 0 when no method was picked.
                dismiss();
                if (click != null) {
                    click.confirm(type);
                }
            }
        });
    }


    public interface SecretClick {
        //type   1微信  2支付宝
        void confirm(int type);
    }
}
