// Stand-in for the wheel view's com.contrarywind.view.WheelView (Android-PickerView, not served): a vertical wheel
// showing the items of its adapter around the current one; dragging or tapping turns it item by item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * Rows shown: the current item in the middle and two on each side.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final int mItemHeight;
    private final int mTouchSlop;
    private int mTextColorOut = Color.parseColor("#A8A8A8");
    private int mTextColorCenter = Color.parseColor("#2A2A2A");
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private OnItemSelectedListener mListener;
    private float mDownY;
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.parseColor("#D5D5D5"));
        mItemHeight = (int) (textSize * 2.2f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Keeps the current item (clamped to the new items), so a setCurrentItem made before still holds.
     */
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = mAdapter == null ? currentItem : clamp(currentItem);
        invalidate();
    }

    /**
     * A cyclic wheel goes on from the last item to the first and back.
     */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        return count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
    }

    /**
     * Index of the item steps away from the current one, or -1 where a non-cyclic wheel has none.
     */
    private int indexAt(int steps) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = mCurrentItem + steps;
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mDividerPaint);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int steps = -half; steps <= half; steps++) {
            int index = indexAt(steps);
            if (index < 0) {
                continue;
            }
            float y = centerY + steps * mItemHeight + mOffset;
            mPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2f ? mTextColorCenter : mTextColorOut);
            canvas.drawText(textOf(mAdapter.getItem(index)), getWidth() / 2f, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getY() - mDownY;
                // A drag turns by the rows dragged; a tap turns to the row tapped.
                int steps = Math.abs(moved) > mTouchSlop
                        ? Math.round(-moved / mItemHeight)
                        : Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                mOffset = 0;
                // The wheel jumps straight to the new item when the finger lifts; the library's
                // wheel instead keeps turning with a fling and eases into place.
                turn(steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void turn(int steps) {
        int count = count();
        if (count == 0 || steps == 0) {
            invalidate();
            return;
        }
        int index = mCyclic ? (((mCurrentItem + steps) % count) + count) % count : clamp(mCurrentItem + steps);
        boolean changed = index != mCurrentItem;
        mCurrentItem = index;
        invalidate();
        // The listener is called at once, inside the touch handling, and only when the item
        // changed; the library's wheel posts this call to run after its scroll has settled.
        if (changed && mListener != null) {
            mListener.onItemSelected(index);
        }
    }
}
