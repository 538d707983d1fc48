// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener (not served): gets the date
// confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param v the view the picker was shown for; null here, as show() takes none
     */
    void onTimeSelect(Date date, View v);
}
