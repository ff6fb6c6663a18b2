/*
 * Facade for login state and the saved diner count. The login flag lives only in SessionState, so
 * it resets with the process, while the diner count is written to the "login" preferences and
 * survives restarts; those preference calls take their context from Utils.getApp.
 */
package util;

import com.blankj.utilcode.util.Utils;

import prefs.PreferenceStore;
import session.SessionState;

/**
 * Login state of the running session, and the diner count the seat dialog last saved (kept in
 * the "login" preferences).
 */
public class LoginManager {
    private static final String KEY_DINER_COUNT = "KEY_DINER_COUNT";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return SessionState.isLoggedIn();
    }

    public void onLoginSuccess() {
        SessionState.setLoggedIn(true);
    }

    public void logout() {
        SessionState.clear();
    }

    public String getDinerCount() {
        return PreferenceStore.getInstance("login").getString(Utils.getApp(), KEY_DINER_COUNT);
    }

    public void setDinerCount(String count) {
        PreferenceStore.getInstance("login").putString(Utils.getApp(), KEY_DINER_COUNT, count);
    }
}
