package com.selsano.park.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.selsano.park.EcheApp;

/**
 * Toasts through the application context. Callers on other threads (the update download) are
 * moved to the main thread.
 */
public class ToastUtil {

    /**
     * A short toast in the default place, at the bottom.
     */
    public static void showShortToastUnder(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * A long toast in the middle of the screen.
     */
    public static void showLongToastCenter(String msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    private static void show(final String msg, final int duration, final boolean center) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration, center);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(EcheApp.getInstance(), msg, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
