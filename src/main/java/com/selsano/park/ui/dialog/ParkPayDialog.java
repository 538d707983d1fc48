/*
 * Confirmation dialog with two exits. The confirm button closes it and then runs the caller's
 * ConfirmClick, while the close icon only closes it.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class ParkPayDialog extends Dialog {

    private Context mContext;
    /**
     * May be null, and then the confirm button just closes the dialog.
     */
    private ConfirmClick confirmClick;

    public ParkPayDialog(@NonNull Context context,ConfirmClick confirmClick) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.confirmClick = confirmClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);

        View parentView = View.inflate(mContext, R.layout.dialog_park_pay, null);
        setContentView(parentView);


        RoundTextView tvConfirm = parentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss();
                if (confirmClick != null) {
                    confirmClick.click();
                }
            }
        });

        View imgClose = parentView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback here, so closing by the icon or the back key never reaches the
                // caller, unlike PayMoneyDialog, which reports close.
                dismiss();
            }
        });
    }

    public interface ConfirmClick {
        void click();
    }

}
