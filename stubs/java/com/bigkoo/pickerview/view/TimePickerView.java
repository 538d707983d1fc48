// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served): a dialog with year, month
// and day wheels, starting at today; "确定" hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener mListener;
    private final WheelView[] mWheels = new WheelView[3];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean outSideCancelable) {
        super(context, outSideCancelable);
        mListener = listener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(createTitleBar());
        content.addView(createWheelRow(mWheels));
        setContentView(content);

        List<String> years = new ArrayList<>();
        for (int year = START_YEAR; year <= END_YEAR; year++) {
            years.add(year + "年");
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        mWheels[0].setAdapter(new ArrayWheelAdapter<>(years));
        mWheels[1].setAdapter(new ArrayWheelAdapter<>(months));
        Calendar today = Calendar.getInstance();
        mWheels[0].setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        mWheels[1].setCurrentItem(today.get(Calendar.MONTH));
        mWheels[2].setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        updateDays();
        // The number of days follows the year and month.
        OnItemSelectedListener daysFollow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        mWheels[0].setOnItemSelectedListener(daysFollow);
        mWheels[1].setOnItemSelectedListener(daysFollow);
    }

    private Calendar picked(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), day);
        return calendar;
    }

    private void updateDays() {
        int dayCount = picked(1).getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= dayCount; day++) {
            days.add(day + "日");
        }
        // The day wheel keeps its day, or the last day of a shorter month.
        mWheels[2].setAdapter(new ArrayWheelAdapter<>(days));
    }

    /**
     * Hands the picked day, at 00:00:00, to the listener.
     */
    @Override
    public void returnData() {
        // The second argument is always null here; the library instead passes the view given to
        // show(View), which is also null when the picker was shown without one.
        mListener.onTimeSelect(picked(mWheels[2].getCurrentItem() + 1).getTime(), null);
    }
}
