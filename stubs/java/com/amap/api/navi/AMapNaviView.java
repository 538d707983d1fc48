/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNaviView: a plain view with an exit
 * button ("退出导航") that reports onNaviCancel to its listener; onNaviViewLoaded is reported once
 * onCreate has run. It draws no map; the route and position come from AMapNavi's callbacks.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AMapNaviView extends FrameLayout {

    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF1B2331);
        TextView exit = new TextView(context);
        exit.setText("退出导航");
        exit.setTextColor(0xFFFFFFFF);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        exit.setPadding(padding, padding, padding, padding);
        exit.setOnClickListener(v -> {
            if (listener != null) listener.onNaviCancel();
        });
        addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    // Nothing renders between frames here, so there is nothing to pause or resume.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
