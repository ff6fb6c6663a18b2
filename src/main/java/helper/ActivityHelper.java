/*
 * Single entry point that passes an activity to a utilcodex keyboard helper.
 */
package helper;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public class ActivityHelper {

    /**
     * For a screen drawn under a transparent status bar: keeps the focused input above the soft
     * keyboard, which adjustResize alone does not do in that mode.
     */
    public static void init(Activity activity) {
        KeyboardUtils.fixAndroidBug5497(activity);
    }
}
