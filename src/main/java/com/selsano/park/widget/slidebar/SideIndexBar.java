/*
 * Draws 28 index labels evenly down the padded height and maps a touch's y to one of them.
 * onTouchEvent sets touchedIndex, which onDraw reads to colour that label, and resets it to -1
 * when the finger lifts. The overlay and the listener are told only when the index changes.
 */
package com.selsano.park.widget.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z index down the side of the city list. Touching or sliding over an entry reports it (with
 * its position, 0 being the current-city entry at the top) and shows it in the overlay text view
 * until the finger lifts.
 */
public class SideIndexBar extends View {
    private static final String[] INDEX_ITEMS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final int TEXT_TOUCHED_COLOR = Color.parseColor("#EFFF45");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchedIndex = -1;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Size is 11 scaled pixels, so the labels follow the user's font size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlayTextView(TextView overlayTextView) {
        this.overlayTextView = overlayTextView;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // x is the centre of the padded width; with CENTER alignment each label is centred on it.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == touchedIndex ? TEXT_TOUCHED_COLOR : TEXT_COLOR);
            // Example: with a height of 560 and no padding, each slot is 20 px, so label 2 (B) is
            // centred at y = 50.
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // ascent is negative, so subtracting the mean of ascent and descent lowers the
            // baseline until the glyphs' middle sits on centerY.
            canvas.drawText(INDEX_ITEMS[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same slot size as onDraw; with 20 px slots, y = 47 gives index 2.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                // Touches above or below the bar, or in the padding, clamp to the first or last
                // entry instead of going out of range.
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Sliding within one slot sends nothing new, so the listener fires once per entry
                // change.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Always true, so the view keeps the whole gesture and receives MOVE and UP after DOWN.
        return true;
    }

    private float itemHeight() {
        // Shared by drawing and touch handling so both use the same slots.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
