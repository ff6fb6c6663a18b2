/*
 * Static helpers for the app's Robolectric tests: a CashierServer started on first use and reset
 * on every call, clearing a previous login, polling the main looper until a condition holds, and
 * reading the latest toast's text. The server sits in a static field, so it outlives single tests;
 * server() therefore re-points the cashier.server property and resets the data on every call.
 * idleUntil is the usual way tests wait for work that server replies post back to the main looper.
 */
package com.eldavel.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.CacheMemoryUtils;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.CashierServer;
import session.SessionState;

/** Shared test helpers: one in-process server replacement per sandbox, looper polling, toasts. */
public final class AppTestSupport {
    private static CashierServer server;

    private AppTestSupport() {
    }

    /** Starts the server once (127.0.0.1, free port), points the app at it and resets its data. */
    public static CashierServer server() {
        if (server == null) {
            server = CashierServer.start(0);
        }
        // Set on every call, before the reset, so the app talks to this server during the test
        // that asked for it.
        System.setProperty("cashier.server", server.baseUrl());
        server.reset();
        return server;
    }

    /**
     * Forgets the login of an earlier test: the object cache's memory part (process-wide, unlike
     * its per-test disk directory) and the session flag.
     */
    public static void clearLogin() {
        CacheMemoryUtils.getInstance().clear();
        SessionState.clear();
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each round first runs the main-looper work that is due and only then checks, so a
            // condition that holds after one idle returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so the round that passes it still gets
            // one last check before failing.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                // The 10 ms pause gives other threads, such as server replies, time to post to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // On interrupt it returns without failing and keeps the interrupt flag set; the
                // caller's asserts then see the state as it is.
                return;
            }
        }
    }

    public static void idleUntil(BooleanSupplier condition) {
        // Default timeout of 10 seconds.
        idleUntil(condition, 10000);
    }

    /** Text of the latest toast, also for utilcodex's ToastUtils, whose toasts carry a custom view. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view keeps its text in that view's android.R.id.message TextView;
        // otherwise the shadow's recorded text is used.
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
