/*
 * Builds a full-width sheet pinned to the bottom of the screen from one layout, and routes its
 * four tap targets through onClick. The three share rows call the matching ShareClick method,
 * while the close icon only dismisses. The listener is optional and is set after construction.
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

import com.selsano.park.R;

/**
 * 邀请好友
 * Bottom sheet with the three ways to invite: WeChat chat, Moments, or the share poster. A choice
 * closes the sheet and goes to ShareClick.
 */
public class InviteFriendDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setClickListener is called; until then a tap only closes the dialog.
     */
    private ShareClick mListener;

    public InviteFriendDialog(Context context) {
        super(context, R.style.dialog1);
        // Inflated with no parent, so the root's layout_ attributes are ignored and the width
        // comes from the window settings below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_friend, null);
        view.findViewById(R.id.ll_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_pyq).setOnClickListener(this);
        view.findViewById(R.id.ll_share).setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);

        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point outPoint = new Point();
        d.getSize(outPoint);
        // The width is the display's width in pixels, so the sheet spans the screen from edge to
        // edge.
        p.width = outPoint.x;// 宽度
        getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before dispatch, so every tap closes the sheet, including img_close, which
        // matches no case.
        dismiss();
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wechat:
                mListener.shareWechat();
                break;
            case R.id.ll_pyq:
                mListener.sharePYQ();
                break;
            case R.id.ll_share:
                mListener.shareView();
                break;
        }
    }

    public void setClickListener(ShareClick mListener) {
        this.mListener = mListener;
    }

    public interface ShareClick {
        void shareWechat();

        void sharePYQ();

        /**
         * 分享海报
         */
        void shareView();
    }
}
