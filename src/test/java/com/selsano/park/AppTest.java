package com.selsano.park;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Backend;

/**
 * Base of the app's tests: the backend stand-in runs on a loopback port and the app points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty("park.server", "http://127.0.0.1:" + backend.start(0));
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("park.server");
    }

    /** Taps a view as the user does, then lets the app answer. */
    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Lets the main thread run what the app's background calls post back. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
