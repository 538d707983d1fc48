/*
 * A ViewPager whose touch handling is gated by one flag. While the flag is true, both touch
 * methods return false, so swipes are neither intercepted nor consumed and the pager does not page
 * by touch. While it is false, ViewPager's normal handling runs.
 */
package com.selsano.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * The default true means touch paging starts disabled.
     */
    private boolean isCanScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true disables swiping, and false restores it.
     */
    public void setNoScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * 拦截点击事件
     */
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll ? false : super.onTouchEvent(ev);
    }

    /**
     * 拦截滑动事件
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll ? false : super.onInterceptTouchEvent(ev);
    }
}
