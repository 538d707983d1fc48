/*
 * Modal dialog that shows one error message passed to its constructor and closes from its close
 * icon.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsano.park.R;

public class ParkErrorDialog extends Dialog {

    private Context mContext;

    //错误信息
    private String error = "";

    /**
     * The constructor overwrites the empty default, so error holds whatever the caller passed,
     * null included.
     */
    public ParkErrorDialog(@NonNull Context context, String error) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.error = error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tapping outside does nothing, so the close icon or the back key closes it.
        setCanceledOnTouchOutside(false);

        View parentView = View.inflate(mContext, R.layout.dialog_park_error, null);
        setContentView(parentView);

        TextView tvError = parentView.findViewById(R.id.tv_error);
        // Prefixing "" turns a null message into the text "null" instead of failing.
        tvError.setText("" + error);

        View imgClose = parentView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
