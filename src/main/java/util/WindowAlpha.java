/*
 * Sets a window's alpha and keeps FLAG_DIM_BEHIND in step with it: an alpha below 1, such as 0.5,
 * adds the flag, and 1 clears it.
 */
package util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the activity window behind a popup (alpha below 1) and restores it (alpha 1).
 */
public class WindowAlpha {
    private WindowAlpha() {
    }

    public static void setAlpha(Activity activity, float alpha) {
        // A null activity or window is ignored.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The window applies the new alpha only when the attributes are set back.
        activity.getWindow().setAttributes(params);
    }
}
