package com.selsano.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.selsano.common.R;

/**
 * A code box: one cell per character (android:maxLength cells, 6 when unset). Each typed character
 * shows in its own cell, the next empty cell holds the cursor, and once every cell is filled the
 * whole code goes to OnInputListener.OnInputOk.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    private static final int DEFAULT_COUNT = 6;

    private int count = DEFAULT_COUNT;
    /** codeTextBackgroud: drawn behind every cell; the cell taking the next character gets state_selected. */
    private Drawable cellBackground;
    private Drawable cursor;
    private int cursorHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private OnInputListener onInputListener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText);
        cellBackground = ta.getDrawable(R.styleable.VerificationCodeEditText_codeTextBackgroud);
        cursor = ta.getDrawable(R.styleable.VerificationCodeEditText_codeCursorImg);
        cursorHeight = ta.getDimensionPixelSize(R.styleable.VerificationCodeEditText_codeCursorHeight, 0);
        textPaint.setColor(ta.getColor(R.styleable.VerificationCodeEditText_codeTextColor, getCurrentTextColor()));
        textPaint.setTextSize(ta.getDimension(R.styleable.VerificationCodeEditText_codeTextSize, getTextSize()));
        ta.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);

        boolean hasMax = false;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                count = ((InputFilter.LengthFilter) filter).getMax();
                hasMax = true;
            }
        }
        if (!hasMax) {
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
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        int left = getPaddingLeft();
        int top = getPaddingTop();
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
            boolean current = i == text.length();
            if (cellBackground != null) {
                cellBackground.setState(current ? new int[]{android.R.attr.state_selected} : new int[]{});
                cellBackground.setBounds((int) cell.left, (int) cell.top, (int) cell.right, (int) cell.bottom);
                cellBackground.draw(canvas);
            } else {
                int color = textPaint.getColor();
                linePaint.setColor(current ? color : Color.argb(Color.alpha(color) * 2 / 5, Color.red(color), Color.green(color), Color.blue(color)));
                canvas.drawRoundRect(cell, 4 * density, 4 * density, linePaint);
            }
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
            } else if (current && isFocused()) {
                int h = cursorHeight > 0 ? cursorHeight : (int) (side / 2);
                if (cursor != null) {
                    int w = cursor.getIntrinsicWidth() > 0 ? cursor.getIntrinsicWidth() : (int) (2 * density);
                    cursor.setBounds((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
                    cursor.draw(canvas);
                } else {
                    linePaint.setColor(textPaint.getColor());
                    canvas.drawLine(cx, cy - h / 2f, cx, cy + h / 2f, linePaint);
                }
            }
        }
    }

    public interface OnInputListener {
        void OnEdittextChange(CharSequence s, int start, int before, int count);

        void OnInputOk(String text);
    }
}
