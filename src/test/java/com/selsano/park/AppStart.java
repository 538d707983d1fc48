/*
 * Starts the Backend on a free port, publishes its address as the park.server property, then runs
 * Run through JUnit so that Robolectric builds the launcher activity with every requested
 * permission granted. After each screen it drains the main looper, draws the window and any dialog
 * showing into one bitmap, writes it to target/screens and prints the visible text. If a dialog is
 * showing after launch, its tv_confirm view is clicked and the next started activity is built and
 * shown the same way.
 */
package com.selsano.park;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/**
 * The start command (README): the host's part only. It starts the backend stand-in on a loopback
 * port and points the app at it, then starts the app as Android does — the application class and
 * the launcher activity that the manifest names — as a new user would. It saves a PNG of each
 * screen it shows in target/screens and prints the screen's visible text; where the agreement
 * asks, it taps 同意 and shows the screen that opens next.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        // start is given 0 and the number it returns is used as the port in the address.
        int port = backend.start(0);
        // Set before the tests run, so it is already in place when the app starts in this JVM.
        System.setProperty("park.server", "http://127.0.0.1:" + port);
        Result result = new JUnitCore().run(Run.class);
        backend.stop();
        // Failure traces print after the backend stops; the exit code is 0 only when every test
        // passed.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw() produce real pixels; the qualifiers fix a 360×640 dp
     * screen at xxhdpi, which is 1080×1920 px.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public static class Run {

        /**
         * Counter put in front of each PNG name so the files sort in the order the screens were
         * shown.
         */
        private int shot;

        @Test
        public void start() throws Exception {
            // the user allows what the app asks for (location, camera ...)
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                            RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // Asks the package manager which activity in this package answers MAIN/LAUNCHER, as a
            // home screen would, and uses the first match.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Activity activity = start(launch);
            // A dialog shown during launch is checked for only after the activity has settled.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // If the dialog has no tv_confirm TextView, the cast or the click throws and the
                // run fails.
                View agree = dialog.findViewById(R.id.tv_confirm);
                System.out.println("> 点击 " + ((TextView) agree).getText());
                agree.performClick();
                settle();
            }
            // The activity started by the first one, whether by the click or on its own, is the
            // only further screen shown.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
        }

        private Activity start(Intent intent) throws Exception {
            // The class named in the intent is loaded by name so that the built activity receives
            // this same intent.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and visible, so its views
            // are laid out before drawing.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity);
            return activity;
        }

        /** Lets the main thread run what the app's background calls post back. */
        private void settle() throws InterruptedException {
            // Twenty rounds of 50 ms, about one second in all, give background threads time to
            // post back between drains of the looper.
            for (int i = 0; i < 20; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }

        private void show(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so a window that was never measured
            // would fail here with a zero size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            StringBuilder text = new StringBuilder();
            collect(root, text);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View top = dialog.getWindow().getDecorView();
                // A half-transparent black layer dims the activity before the dialog is drawn
                // centred on top of it.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                // Example: a 900 px wide dialog on a 1080 px wide window is shifted right by 90
                // px.
                canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
                canvas.restore();
                text.append("  [对话框]\n");
                collect(top, text);
            }
            File file = new File("target/screens/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")\n" + text);
        }

        private static void collect(View view, StringBuilder text) {
            // Hidden or gone views are skipped along with all their children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty TextViews are left out; buttons and edit fields are TextViews too, so their
            // text is listed.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append("  ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), text);
                }
            }
        }
    }
}
