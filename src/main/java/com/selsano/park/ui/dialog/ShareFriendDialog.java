/*
 * Modal dialog that displays a fixed layout and attaches no click handlers.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsano.park.R;

public class ShareFriendDialog extends Dialog {

    private Context mContext;

    public ShareFriendDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside taps are ignored and no handlers are attached, so the back key or a caller's
        // dismiss() closes it.
        setCanceledOnTouchOutside(false);

        View parentView = View.inflate(mContext, R.layout.dialog_share_friend, null);
        setContentView(parentView);
    }
}
