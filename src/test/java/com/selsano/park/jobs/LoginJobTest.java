/*
 * Runs SMS-code login end to end. Entering a number and ticking the agreement let the get-code tap
 * open InputQrCodeActivity. Typing the code the backend issued there is enough to log in. The test
 * then checks the stored token and user_info and that the code screen starts MainActivity.
 */
package com.selsano.park.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selsano.common.widget.VerificationCodeEditText;
import com.selsano.park.AppTest;
import com.selsano.park.MainActivity;
import com.selsano.park.R;
import com.selsano.park.ui.activity.login.InputQrCodeActivity;
import com.selsano.park.ui.activity.login.LoginActivity;
import com.selsano.park.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job: log in with an SMS code. */
public class LoginJobTest extends AppTest {

    @Test
    public void smsCodeLogsInAndOpensTheMainScreen() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13700137000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login.findViewById(R.id.tv_get_code));

        Activity code = next(login);
        assertTrue(code instanceof InputQrCodeActivity);
        ((VerificationCodeEditText) code.findViewById(R.id.tv_code)).setText(backend.lastCode("13700137000"));
        // No submit tap follows the code: filling the field sends it, and settle() lets the login
        // request and reply run.
        settle();

        assertFalse(SpUtil.getString("token", "").isEmpty());
        assertTrue(SpUtil.getString("user_info", "").contains("13700137000"));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }
}
