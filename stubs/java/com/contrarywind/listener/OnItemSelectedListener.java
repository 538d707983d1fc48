// Stand-in for the wheel view's com.contrarywind.listener.OnItemSelectedListener (Android-PickerView, not served):
// told when the user turns a WheelView to another item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
