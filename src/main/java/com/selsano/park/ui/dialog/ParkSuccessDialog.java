/*
 * Dialog that shows a park name and a floor-and-space label taken from a CommitParkBean. On
 * confirm it closes and then runs the caller's ConfirmClick. Tapping outside is ignored.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.entity.CommitParkBean;

public class ParkSuccessDialog extends Dialog {

    private Context mContext;
    private CommitParkBean commitParkBean;
    private ConfirmClick confirmClick;

    /**
     * commitParkBean and its getData() must be non-null by the time the dialog is shown, because
     * onCreate reads them without checks.
     */
    public ParkSuccessDialog(@NonNull Context context, CommitParkBean commitParkBean, ConfirmClick confirmClick) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.commitParkBean = commitParkBean;
        this.confirmClick = confirmClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);

        View parentView = View.inflate(mContext, R.layout.dialog_park_success, null);
        setContentView(parentView);


        TextView tvParkName = parentView.findViewById(R.id.tv_park_name);
        TextView tvParkNumber = parentView.findViewById(R.id.tv_park_number);


        tvParkName.setText(commitParkBean.getData().getParkTitle());
        // Floor title and space number are joined by one space, so "B2" and "105" give "B2 105".
        tvParkNumber.setText(commitParkBean.getData().getFloorTitle() + " " + commitParkBean.getData().getCarportNo());

        RoundTextView tvConfirm = parentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confirmClick != null) {
                    confirmClick.click();
                }
            }
        });
    }

    public interface ConfirmClick {
        void click();
    }

}
