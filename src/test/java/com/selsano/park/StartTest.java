/*
 * Drives app start and the main screen's tabs through real activities. IntroductionActivity is
 * built and settled, and then either its agreement dialog or a saved isAgreen flag decides whether
 * MainActivity is started. The agreement tests read the dialog through ShadowDialog and inspect
 * started intents, opening only the agreement page with next(). The tab test taps each radio
 * button and checks which of the four tab fragments is left unhidden.
 */
package com.selsano.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selsano.park.ui.activity.IntroductionActivity;
import com.selsano.park.ui.fragment.HomeFragment;
import com.selsano.park.ui.fragment.MessageFragment;
import com.selsano.park.ui.fragment.MyFragment;
import com.selsano.park.ui.fragment.find.FindFragment;
import com.selsano.park.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    /**
     * Built with no intent, as the launcher starts it; settle() runs what the screen posts on
     * creation before the test looks for a dialog.
     */
    private IntroductionActivity launch() {
        IntroductionActivity activity = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void firstStartAsksForTheAgreementAndAgreeingOpensTheMainScreen() {
        IntroductionActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // the dialog's 《用户协议》 opens a page titled 用户协议
        TextView tips = dialog.findViewById(R.id.tv_tips_info);
        Spanned text = (Spanned) tips.getText();
        // The link is found by where 《用户协议》 sits in the dialog text. The spans over its first
        // character give the clickable one, and calling onClick works as a tap on the link.
        int at = text.toString().indexOf("《用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);
        assertEquals("用户协议", ((TextView) next(activity).findViewById(R.id.tv_title)).getText().toString());

        tap(dialog.findViewById(R.id.tv_confirm));
        // Agreeing stores true under isAgreen, the same key laterStartGoesStraightToTheMainScreen
        // presets so that the dialog is skipped.
        assertTrue(SpUtil.getBoolean("isAgreen", false));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        IntroductionActivity activity = launch();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
        assertFalse(SpUtil.getBoolean("isAgreen", false));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        // Preset before launch so the screen finds the agreement already given.
        SpUtil.putBoolean("isAgreen", true);
        IntroductionActivity activity = launch();
        // No dialog was shown at all during this launch.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabButtonShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertShown(main, HomeFragment.class);
        // The arrays are parallel: after tapping tabs[i], shown[i] must be the only visible tab
        // fragment. Home comes last to prove that returning to it unhides it.
        int[] tabs = {R.id.rb_find, R.id.rb_message, R.id.rb_my, R.id.rb_home};
        Class<?>[] shown = {FindFragment.class, MessageFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertShown(main, shown[i]);
        }
    }

    /**
     * The tab fragment classes; any other fragment the activity holds is ignored by assertShown.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, FindFragment.class, MessageFragment.class, MyFragment.class};

    /**
     * Each tab fragment present must be visible exactly when it is of the given type, with its
     * class name as the failure message. A tab not yet added is not in the list and goes
     * unchecked.
     */
    private static void assertShown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (java.util.Arrays.asList(TABS).contains(f.getClass())) {
                assertEquals(f.getClass().getSimpleName(), type.isInstance(f), !f.isHidden());
            }
        }
    }
}
