/*
 * Static helpers for the login tests that walk the screens as the system would: start the launcher
 * activity, take the next activity the app started from Robolectric's record, check its class and
 * build it with that intent. Controllers built by follow are kept in OPENED until closeAll
 * destroys them, so a test calls closeAll when it is done. followWithoutGraphicCode switches the
 * server to 401 answers around the click that opens a screen. readCode decodes with ZXing the QR
 * image a screen shows.
 */
package com.eldavel.support;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.eldavel.moudle.login.LoginActivity;
import com.eldavel.moudle.login.SplashActivity;
import com.eldavel.widget.DialogActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.CashierServer;

/** Steps the login tests share: start from the launcher, follow started screens, read the graphic code. */
public final class LoginFlow {
    /**
     * Holds only controllers from follow; the splash screen from launch() is not added, so
     * closeAll does not destroy it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private LoginFlow() {
    }

    /** Starts the manifest's launcher activity, as the system does. */
    public static SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the splash screen to resumed, so whatever it starts is recorded for
        // nextStarted().
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The next activity the app starts (waits for it). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes the intent it returns, so each call uses up one started activity.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the app started, with the app's intent. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        // Compared by class name, so a different screen fails at once, before anything is built.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the screens opened by follow (which stops the send-code countdown timers). */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            // Screens are destroyed in the order they were opened.
            controller.pause().stop().destroy();
        }
        // Emptied so the next test starts with no controllers.
        OPENED.clear();
    }

    /** The login screen, reached from the launcher with no saved login. */
    public static LoginActivity loginScreen() {
        launch();
        return follow(LoginActivity.class);
    }

    /**
     * Opens the screen behind a button of the login screen while the server answers 401, so the
     * screen's graphic code request fails (the app shows its login-expired dialog); the server is
     * answering again when this returns.
     */
    public static <T extends Activity> T followWithoutGraphicCode(CashierServer server, int button, Class<T> expected) {
        LoginActivity login = loginScreen();
        // Switched on only after the login screen is up, so the launch still gets normal answers
        // and only the opened screen's request gets 401.
        server.setUnauthorized(true);
        login.findViewById(button).performClick();
        T screen = follow(expected);
        // The 401 makes the app start DialogActivity after the screen; if anything else is started
        // next, the request did not fail.
        if (!DialogActivity.class.getName().equals(nextStarted().getComponent().getClassName())) {
            throw new AssertionError("the graphic code request did not fail");
        }
        // Normal answers return before the caller works with the screen.
        server.setUnauthorized(false);
        return screen;
    }

    /** Reads the graphic code the way a user would: from the image shown. */
    public static String readCode(ImageView image) throws Exception {
        // Waits until the image holds a bitmap, which arrives after the graphic-code request.
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row with the width as stride, the layout RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white; QRCodeReader throws when it
        // finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
