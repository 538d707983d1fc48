/*
 * The cell count comes from the view's LengthFilter, which also caps input, so count is the most
 * characters the text can hold. A TextWatcher forwards each change to the listener and fires
 * OnInputOk when the text reaches count. onSelectionChanged pins the caret to the end, and onDraw
 * paints cells, characters and a caret line from the text alone.
 */
package com.selsano.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code box: one cell per character (android:maxLength cells, 6 when unset). Each typed character
 * shows in its own cell, the next empty cell holds the cursor, and once every cell is filled the
 * whole code goes to OnInputListener.OnInputOk.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    private static final int DEFAULT_COUNT = 6;

    private int count = DEFAULT_COUNT;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private OnInputListener onInputListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);

        boolean hasMax = false;
        // Takes the max of the LengthFilter from android:maxLength; if there were several, the
        // last one wins.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                count = ((InputFilter.LengthFilter) filter).getMax();
                hasMax = true;
            }
        }
        if (!hasMax) {
            // With no maxLength, a filter of 6 is installed; setFilters replaces the whole array,
            // so any other filters already set are removed too.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        }
        // The cells are the whole look: no underline, no system cursor.
        setBackground(null);
        setCursorVisible(false);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
                if (onInputListener != null) {
                    onInputListener.OnEdittextChange(s, start, before, after);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly count characters, so deleting the last
                // one and typing it again fires once more.
                if (onInputListener != null && s.length() == count) {
                    onInputListener.OnInputOk(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Typing and deleting always happen at the end of the code.
        CharSequence text = getText();
        // Any tap or selection moves the caret back to the end, so text is only ever added or
        // removed at the end.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Integer division: width 600 with no padding and 6 cells gives a slot of 100 and a side
        // of min(80, height).
        int slot = (getWidth() - left - getPaddingRight()) / count;
        int height = getHeight() - top - getPaddingBottom();
        // Cells are square when there is room, with a gap of a fifth of a cell between them.
        float side = Math.min(slot * 0.8f, height);
        float density = getResources().getDisplayMetrics().density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            float cx = left + slot * i + slot / 2f;
            float cy = top + height / 2f;
            cell.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
            // The current cell is the one at the text's length; when every cell is full, no cell
            // is current.
            boolean current = i == text.length();
            int color = textPaint.getColor();
            // Cells other than the current one use 2/5 of the text alpha, e.g. 255 becomes 102.
            linePaint.setColor(current ? color : Color.argb(Color.alpha(color) * 2 / 5, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawRoundRect(cell, 4 * density, 4 * density, linePaint);
            if (i < text.length()) {
                // Subtracting half of ascent plus descent from the centre puts the glyph's middle
                // on the cell's centre line.
                canvas.drawText(text, i, i + 1, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
            } else if (current && isFocused()) {
                // The caret is half the cell side tall and is drawn only in the current empty cell
                // while the view has focus.
                int h = (int) (side / 2);
                linePaint.setColor(textPaint.getColor());
                canvas.drawLine(cx, cy - h / 2f, cx, cy + h / 2f, linePaint);
            }
        }
    }

    /**
     * OnEdittextChange receives the raw onTextChanged arguments on every edit, including the edit
     * that completes the code.
     */
    public interface OnInputListener {
        void OnEdittextChange(CharSequence s, int start, int before, int count);

        void OnInputOk(String text);
    }
}
