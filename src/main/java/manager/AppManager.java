/*
 * A singleton whose init must run once with the application before finishAllActivities can see any
 * activity; the finishing itself is a static call into utilcodex.
 */
package manager;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Keeps track of the application's activities (through utilcodex, which registers its lifecycle
 * callbacks in init) so that a screen can close every open one, e.g. after a login.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Utils.init(application);
    }

    /** Finishes every activity that is still open. */
    public static void finishAllActivities() {
        // Only the activities that the utilcodex tracker has seen are finished.
        ActivityUtils.finishAllActivities();
    }
}
