/*
 * Records, once per instance, that SDK startup has run and logs the app's package name; repeated
 * init calls return at once.
 */
package sdk;

import android.content.Context;
import android.util.Log;

/**
 * Starts the vendor SDKs the app links (location, devices). None of them is part of this build, so
 * init only records that the start has happened.
 */
public class SdkInitializer {
    private final Context context;
    private boolean initialized;

    public SdkInitializer(Context context) {
        // Keeps the application context, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Log.i("SdkInitializer", "SDKs initialized for " + context.getPackageName());
    }
}
