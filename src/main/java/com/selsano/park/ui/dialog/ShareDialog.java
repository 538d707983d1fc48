/*
 * Bottom share dialog with two share targets and a close icon. The layout is inflated and bound in
 * the constructor. Taps on the targets are forwarded to the ShareClick listener set through
 * setClickListener, which is read at click time. The share taps leave the dialog open, and only
 * the close icon dismisses it.
 */
package com.selsano.park.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsano.park.R;

public class ShareDialog extends Dialog {

    
    @OnClick({R.id.ll_wechat, R.id.ll_pyq, R.id.img_close})
    public void onClick(View view) {
        // A null listener makes both share taps do nothing.
        switch (view.getId()) {
            case R.id.ll_wechat:
                if (mListener != null) {
                    mListener.shareWechat();
                }
                break;
            case R.id.ll_pyq:
                if (mListener != null) {
                    mListener.sharePYQ();
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    private ShareClick mListener;

    public ShareDialog(Context context) {
        super(context, R.style.dialog1);
        // Inflating with getContext() works here because super has already stored the context.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_choose, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);

        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point outPoint = new Point();
        d.getSize(outPoint);
        p.width = outPoint.x;// 宽度
        getWindow().setAttributes(p);
    }


    public void setClickListener(ShareClick mListener) {
        this.mListener = mListener;
    }

    public interface ShareClick {
        void shareWechat();

        void sharePYQ();
    }
}
