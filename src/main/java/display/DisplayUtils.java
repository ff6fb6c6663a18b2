/*
 * Looks up the status bar height by the name of the platform's own dimension resource.
 */
package display;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

    /** Height of the system status bar in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when no such resource exists.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
