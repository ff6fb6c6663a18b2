/*
 * Each call returns a new Handler on the main looper, so posted work runs on the UI thread
 * whatever thread posts it.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for posting work to the UI thread.
 */
public class MainThread {
    private MainThread() {
    }

    public static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
