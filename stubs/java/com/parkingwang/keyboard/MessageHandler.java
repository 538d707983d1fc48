// Stand-in for the plate keyboard's com.parkingwang.keyboard.MessageHandler (not served): receives tip and error
// messages (string resource ids) from the keyboard controller.
package com.parkingwang.keyboard;

public interface MessageHandler {

    void onMessageTip(int resId);

    void onMessageError(int resId);
}
