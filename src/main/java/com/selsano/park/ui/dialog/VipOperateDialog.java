/*
 * Shows a small dialog with two rows, one opening the VIP renewal screen and the other the VIP
 * order screen, each after the dialog is dismissed. The constructor inflates the layout and binds
 * views before setting it as content, so llRenew is usable as soon as construction returns.
 * setShowAuto can then show or hide the renewal row.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;
import com.selsano.park.ui.activity.my.vip.VipOrderActivity;
import com.selsano.park.ui.activity.my.vip.VipRenewActivity;

public class VipOperateDialog extends Dialog {
    @BindView(R.id.ll_renew)
    LinearLayout llRenew;
    /**
     * Context used to start both target activities from click.
     */
    private Context context;

    public VipOperateDialog(Context context) {
        super(context, R.style.dialog1);
        this.context = context;
        // Inflated with a null parent, so the root element's layout params from the XML are not
        // applied by the inflater.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_qa, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }
    @OnClick({R.id.ll_renew, R.id.ll_vip_order})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_renew:
                dismiss();
                Intent renewIntent = new Intent(context, VipRenewActivity.class);
                context.startActivity(renewIntent);
                break;
            case R.id.ll_vip_order:
                dismiss();
                Intent intent = new Intent(context, VipOrderActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden row also gives up its space in the layout.
     */
    public void setShowAuto(boolean isShow) {
        if (isShow) {
            llRenew.setVisibility(View.VISIBLE);
        } else {
            llRenew.setVisibility(View.GONE);
        }
    }
}
