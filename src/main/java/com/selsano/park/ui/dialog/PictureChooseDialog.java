/*
 * Bottom dialog with three actions: take photo, pick from album and cancel. The views are inflated
 * and bound in the constructor, so the dialog is fully built before show. Clicks on the two
 * picking actions are forwarded to a listener set through setClickListener. Only cancel dismisses;
 * the picking actions leave the dialog open for the caller to close.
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

/**
 * 拍照方式或者相册方式选择的Dialog
 */

public class PictureChooseDialog extends Dialog {

    /**
     * Read at click time, so it can be set or replaced after construction; while it is null the
     * two picking actions do nothing.
     */
    private HeadPortraitSelectClickListener mListener;

    public PictureChooseDialog(Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.choose_pictrue, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);

        Display d = getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point outPoint = new Point();
        d.getSize(outPoint);
        // Width is set to the full display width so the bottom dialog spans the screen.
        p.width = outPoint.x;// 宽度
        getWindow().setAttributes(p);


    }

    @OnClick({R.id.tv_dialog_take_photo, R.id.tv_album, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_take_photo:
                if (mListener != null) {
                    mListener.takePhotoBtnClick();
                }
                break;
            case R.id.tv_album:
                if (mListener != null) {
                    mListener.selectFormPhotoAlbumBtn();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setClickListener(HeadPortraitSelectClickListener mListener) {
        this.mListener = mListener;
    }

    public interface HeadPortraitSelectClickListener {
        void takePhotoBtnClick();

        void selectFormPhotoAlbumBtn();
    }
}
