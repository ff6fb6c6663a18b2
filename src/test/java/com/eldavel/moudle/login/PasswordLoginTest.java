/*
 * Drives the password login screen against the CashierServer from AppTestSupport. Good credentials
 * must start HomeAct and keep the account, password and user in the cache. Wrong or empty input
 * must leave the screen open with the server's message, and a 401 answer must start
 * DialogActivity. Each test clears any stored login first, so the cached keys and the logged-in
 * flag start empty.
 */
package com.eldavel.moudle.login;

import static com.eldavel.support.LoginFlow.loginScreen;
import static com.eldavel.support.LoginFlow.nextStarted;
import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.eldavel.moudle.HomeAct;
import com.eldavel.support.AppTestSupport;
import com.eldavel.widget.DialogActivity;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.CashierServer;
import util.CacheManager;
import util.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private CashierServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Without this, a login from an earlier test could satisfy isLoggedIn or leave KEY_PRE_PWD
        // set, and the failure test asserts that key is null.
        AppTestSupport.clearLogin();
    }

    /**
     * Types into both fields and clicks login but does not wait for the reply, so callers follow
     * it with nextStarted or idleUntil.
     */
    private static void login(LoginActivity screen, String account, String pwd) {
        ((EditText) screen.findViewById(R.id.et_user_identity)).setText(account);
        ((EditText) screen.findViewById(R.id.et_user_pwd)).setText(pwd);
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void rightAccountAndPasswordOpenMainAndAreKept() {
        LoginActivity screen = loginScreen();

        login(screen, "cashier01", "888888");

        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", latestToast());
        CacheManager.Store cache = CacheManager.getInstance().getCache();
        assertEquals("cashier01", cache.getString("KEY_PRE_ACCOUNT"));
        assertEquals("888888", cache.getString("KEY_PRE_PWD"));
        assertEquals("U0002", CacheManager.getInstance().getUser().getUserCode());
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheServersMessage() {
        LoginActivity screen = loginScreen();

        login(screen, "admin", "654321");
        // Each attempt waits for its own exact toast before the next one is typed, so a late reply
        // to the previous click cannot pass as the next message. Empty fields are sent as they
        // are, and the text to expect comes from the server's answer.
        idleUntil(() -> "账号或密码错误".equals(latestToast()));
        login(screen, "", "123456");
        idleUntil(() -> "请输入账号".equals(latestToast()));
        login(screen, "admin", "");
        idleUntil(() -> "请输入密码".equals(latestToast()));

        // After three failures nothing may have moved: the screen is still open, the latest dialog
        // is dismissed, no activity was started and no password was cached.
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(CacheManager.getInstance().getCache().getString("KEY_PRE_PWD"));
    }

    @Test
    public void anAnswer401OpensTheLoginExpiredDialog() {
        LoginActivity screen = loginScreen();
        // From here the server answers with 401, and the app must start DialogActivity instead of
        // HomeAct.
        server.setUnauthorized(true);

        login(screen, "admin", "123456");

        assertEquals(DialogActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
