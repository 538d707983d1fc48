/*
 * Centred dialog that lists the coupons passed in and offers a close button and a get button.
 * onCreate binds the click handler through ButterKnife, fixes the window at 300 by 463 dp and
 * fills the RecyclerView. tv_get dismisses the dialog before calling getAllCoupon on the callback.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.park.R;
import com.selsano.park.adapters.DialogCouponAdapter;
import com.selsano.park.entity.HomeCouponBean;

import java.util.List;

public class CouponDialog extends Dialog {

    private Context mContext;
    private Click click;
    private List<HomeCouponBean.DataBean> dataBeans;
    private RecyclerView rvCoupon;

    /**
     * Sets only the context and theme; the coupon list and the callback stay null with this
     * constructor.
     */
    public CouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public CouponDialog(Context context, List<HomeCouponBean.DataBean> dataBeans, Click click) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.click = click;
        this.dataBeans = dataBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_coupon, null);
        // Binds against the inflated view rather than the window, so the lookups succeed before
        // setContentView runs.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // ScreenUtil.dip2px turns the dp sizes into pixels for the current screen density.
        lp.width = ScreenUtil.dip2px(mContext, 300);
        lp.height = ScreenUtil.dip2px(mContext, 463);
        dialogWindow.setAttributes(lp);

        rvCoupon = view.findViewById(R.id.rv_coupon);
        DialogCouponAdapter adapter = new DialogCouponAdapter(mContext, dataBeans);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setAdapter(adapter);
    }

    /**
     * Both buttons dismiss the dialog; only tv_get notifies the callback, and only after
     * dismissal.
     */
    @OnClick({R.id.img_close, R.id.tv_get})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_get:
                dismiss();
                click.getAllCoupon();
                break;
            default:
                break;
        }
    }

    public interface Click {
        void getAllCoupon();
    }
}
