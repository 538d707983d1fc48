// Stand-in for the wheel view's com.contrarywind.adapter.WheelAdapter (Android-PickerView, not served): the items a
// WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
