package com.selsano.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS-code screens log in from OnInputOk: it must come once, with the whole code, when the last
 * cell is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeEditTextTest {

    @Test
    public void reportsTheCodeWhenEveryCellIsFilled() {
        VerificationCodeEditText codeView = new VerificationCodeEditText(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat), null);
        List<String> codes = new ArrayList<>();
        codeView.setOnInputListener(new VerificationCodeEditText.OnInputListener() {
            @Override
            public void OnEdittextChange(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void OnInputOk(String text) {
                codes.add(text);
            }
        });

        type(codeView, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5);
        assertTrue(codes.isEmpty());

        type(codeView, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7);
        assertEquals("123456", codeView.getText().toString());
        assertEquals(List.of("123456"), codes);
    }

    private static void type(VerificationCodeEditText view, int... keyCodes) {
        for (int keyCode : keyCodes) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }
}
