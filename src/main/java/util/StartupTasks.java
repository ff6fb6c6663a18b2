/*
 * Runs ActivityStyler.initialize as the only start-up step.
 */
package util;

import router.ActivityStyler;

/** Work done once at the end of the application's start. */
public class StartupTasks {

    public static void run() {
        // Loads the route and interceptor tables, so that route keys resolve to their screens.
        ActivityStyler.initialize();
    }
}
