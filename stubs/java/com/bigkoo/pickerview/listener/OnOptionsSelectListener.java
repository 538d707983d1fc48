// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener (not served): gets the
// positions confirmed on the (up to) three wheels of an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param v the view the picker was shown for; null here, as show() takes none
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
