// Stand-in for the plate keyboard's com.parkingwang.keyboard.view.InputView (not served): a row of plate fields that
// shows the typed characters and the selected field. A tap on a field selects it and tells the attached keyboard.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {

    /**
     * Told when a field is tapped.
     */
    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    private static final int FIELD_COUNT = 8;
    private static final int COLOR_FIELD = Color.parseColor("#F2F2F2");
    private static final int COLOR_SELECTED = Color.parseColor("#CCE4FF");

    private final TextView[] mFields = new TextView[FIELD_COUNT];
    private OnFieldViewSelectedListener mListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FIELD_COUNT; i++) {
            final int index = i;
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            field.setTextColor(Color.BLACK);
            field.setBackgroundColor(COLOR_FIELD);
            field.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    getResources().getDisplayMetrics()));
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 0, 2, 0);
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelectedAt(index);
                    }
                }
            });
            addView(field, lp);
            mFields[i] = field;
        }
        set8thVisible(false);
    }

    public void setOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Taps the first field, which selects it and brings up the attached keyboard.
     */
    public void performFirstFieldView() {
        performFieldView(0);
    }

    public void performFieldView(int index) {
        mFields[index].performClick();
    }

    /**
     * Shows one character of number in each field; fields past its end are emptied.
     */
    public void updateNumber(String number) {
        for (int i = 0; i < FIELD_COUNT; i++) {
            mFields[i].setText(i < number.length() ? number.substring(i, i + 1) : "");
        }
    }

    /**
     * The eighth field is shown only for a new-energy plate.
     */
    public void set8thVisible(boolean visible) {
        mFields[FIELD_COUNT - 1].setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < FIELD_COUNT; i++) {
            mFields[i].setSelected(i == index);
            mFields[i].setBackgroundColor(i == index ? COLOR_SELECTED : COLOR_FIELD);
        }
    }
}
