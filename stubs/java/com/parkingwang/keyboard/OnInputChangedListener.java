// Stand-in for the plate keyboard's com.parkingwang.keyboard.OnInputChangedListener (not served): told of every change
// of the typed plate number and of its completion.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    /**
     * @param isCompleted true when the number fills every field of the current plate type
     */
    void onChanged(String number, boolean isCompleted);

    /**
     * @param isAuto true when the last field was filled, false when the OK key was pressed
     */
    void onCompleted(String number, boolean isAuto);
}
