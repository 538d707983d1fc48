/*
 * Shows a two-button confirmation from the dialog_cancel layout, looking up its views directly.
 * Both buttons dismiss the dialog; only the confirm button then calls ConfirmClick.confirm, and
 * only when a callback was given. Touches outside do not close it.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;

public class CancelDialog extends Dialog {

    private Context mContext;
    private ConfirmClick confirmClick;

    public CancelDialog(Context context, ConfirmClick confirmClick) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.confirmClick = confirmClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_cancel, null);
        setContentView(view);
        // findViewById infers RoundTextView here, so tv_confirm and tv_cancel in the layout must
        // be RoundTextView instances, or the assignment throws ClassCastException.
        RoundTextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm() runs after dismiss() has been called, with the dialog already closing.
                CancelDialog.this.dismiss();
                if (confirmClick != null){
                    confirmClick.confirm();
                }
            }
        });
        RoundTextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelDialog.this.dismiss();
            }
        });

    }
    public interface ConfirmClick{
        void confirm();
    }

}
