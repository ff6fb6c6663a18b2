/*
 * Thin wrappers over BarUtils for status-bar icon colour and transparency.
 */
package util;

import android.app.Activity;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {

    /** Dark status-bar icons when {@code lightMode} is true, light ones otherwise. */
    public static void setLightMode(Activity activity, boolean lightMode) {
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    /** Lets the content draw under a transparent status bar. */
    public static void setStatusBarTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /**
     * Same effect as setStatusBarTransparent, but it takes a Window, so it also serves windows
     * without an activity at hand, such as a dialog's.
     */
    public static void setupWindow(Window window) {
        BarUtils.transparentStatusBar(window);
    }
}
