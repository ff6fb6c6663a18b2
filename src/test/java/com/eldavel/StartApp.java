/*
 * Starts the local CashierServer and publishes its base URL as the cashier.server system property.
 * It then drives up to five screens in a chain. Each activity is built and set up through
 * Robolectric, and the main looper runs until that activity starts another one. The screen it
 * showed is printed and drawn to a PNG. The chain ends early when no activity with a component is
 * started within three seconds, and the server is stopped in a finally block so a failing screen
 * still releases it.
 */
package com.eldavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.CashierServer;

/**
 * The app's start command (README): starts the server replacement, launches the manifest's
 * launcher activity under Robolectric, follows the activities it starts, prints what each screen
 * shows and saves a PNG of it under target/screens/. Run through JUnitCore; the name has no Test
 * suffix so that Surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Caps how many activities are followed, so an app that keeps starting new activities still
     * ends after five screens.
     */
    private static final int MAX_SCREENS = 5;
    /**
     * How long waitForNextActivity keeps idling the looper before it decides that no further
     * activity was started.
     */
    private static final long WAIT_MS = 3000;

    @Test
    public void start() throws Exception {
        // The port comes from the cashier.port system property, or 0 when that property is not
        // set.
        CashierServer server = CashierServer.start(Integer.getInteger("cashier.port", 0));
        // Set before the first activity is built, so it is already in place when activity setup
        // runs.
        System.setProperty("cashier.server", server.baseUrl());
        System.out.println("server replacement at " + server.baseUrl());
        try {
            Intent intent = launcherIntent();
            for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
                Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                // Waiting first runs pending main-looper work before the screen is printed and
                // drawn, and the next intent is known before show runs.
                intent = waitForNextActivity();
                show(activity);
            }
        } finally {
            // Stopped even when building or drawing a screen throws.
            server.stop();
        }
    }

    /** The MAIN/LAUNCHER activity that the manifest names. */
    private static Intent launcherIntent() {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // When several activities match, the first is used; setClassName makes the intent
        // explicit, which activityClass needs because it reads getComponent.
        return main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Every intent reaching here has a component: the launcher intent gets one through
        // setClassName, and waitForNextActivity skips started intents without one.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper until the app starts another activity or the wait ends. */
    private static Intent waitForNextActivity() throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < deadline) {
            // Idling runs whatever the app has posted to the main thread, including activity
            // starts it makes during that work.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue of started activities, so each
            // intent is returned at most once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are dropped and the wait goes
            // on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // The short sleep gives work on other threads time to post results back before the
            // next idle.
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        // An activity that finishes during setup is reported without a screenshot.
        if (activity.isFinishing()) {
            System.out.println("== " + name + " (finished at once)");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(decor);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the simple class name, so a second visit to the same activity
        // overwrites the earlier PNG.
        File png = new File(dir, name + ".png");
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height, as a decor view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first keeps areas the views leave transparent from coming out transparent
        // in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    /** Texts of the visible text views; an empty input shows its hint. */
    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                // Input fields are wrapped in brackets, so their contents can be told apart from
                // plain labels.
                System.out.println("   " + (view instanceof EditText ? "[" + text.getText() + "]" : text.getText()));
            } else if (text.getHint() != null) {
                System.out.println("   [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first walk, so texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
