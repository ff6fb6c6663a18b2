/*
 * Reads the app's own versionName from PackageManager, returning "" rather than null.
 */
package util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class VersionUtils {

    /** The versionName of the app's manifest, or "" when it cannot be read. */
    public static String getVersionName(Activity activity) {
        try {
            String name = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, but the checked exception must still be
            // caught.
            return "";
        }
    }
}
