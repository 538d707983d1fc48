// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (not served): gets the view inflated
// from a picker's own layout, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
