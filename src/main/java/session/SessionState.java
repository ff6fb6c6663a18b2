/*
 * Process-wide logged-in flag in a static field that starts false, so every new process begins
 * logged out.
 */
package session;

/** State of the current login session, held in memory only. */
public class SessionState {
    /**
     * volatile makes a write on one thread visible to reads on others.
     */
    private static volatile boolean loggedIn;

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    public static void clear() {
        loggedIn = false;
    }
}
