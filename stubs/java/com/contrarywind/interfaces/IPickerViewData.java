// Stand-in for the wheel view's com.contrarywind.interfaces.IPickerViewData (Android-PickerView, not served): an item
// that gives the text a wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
