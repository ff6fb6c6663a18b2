/*
 * Gives a named subdirectory of the app's cache directory, creating it and any missing parents on
 * first use, so disk caches can open it directly.
 */
package util;

import android.content.Context;

import java.io.File;

public class CacheDirUtils {

    /** The directory {@code name} inside the app's cache directory, created when missing. */
    public static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
