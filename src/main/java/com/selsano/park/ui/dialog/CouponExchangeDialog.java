/*
 * Confirmation dialog that shows a number and asks the user to confirm or cancel. Outside taps are
 * ignored. Confirm dismisses the dialog and then calls ConfirmClick.confirm; cancel only
 * dismisses.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class CouponExchangeDialog extends Dialog {
    private Context mContext;
    private ConfirmClick confirmClick;
    private int number;

    public CouponExchangeDialog(Context context, int number, ConfirmClick confirmClick) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.confirmClick = confirmClick;
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_exchange, null);
        setContentView(view);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        RoundTextView tvConfirm = view.findViewById(R.id.tv_confirm);
        RoundTextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Concatenating with "" turns the int into text; setText(int) would instead treat the
        // number as a string resource id.
        tvTips.setText(number+"");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // With a null callback, confirm behaves like cancel.
                if (confirmClick != null) {
                    confirmClick.confirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface ConfirmClick {
        void confirm();
    }
}
