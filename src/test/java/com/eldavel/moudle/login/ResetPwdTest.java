/*
 * Walks the forgot-password flow from the login screen into ResetPwdAct. The graphic code shown on
 * the screen is read back and typed, an SMS code is requested, and its value is taken from
 * server.smsCode before the new password is submitted. A matching pair logs the user in at once,
 * and the password is kept for a later normal login. A mismatch, or a send while the graphic code
 * failed to load, only shows a toast. tearDown closes every activity the flow opened.
 */
package com.eldavel.moudle.login;

import static com.eldavel.support.LoginFlow.follow;
import static com.eldavel.support.LoginFlow.loginScreen;
import static com.eldavel.support.LoginFlow.nextStarted;
import static com.eldavel.support.LoginFlow.readCode;
import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;

import com.eldavel.moudle.HomeAct;
import com.eldavel.support.AppTestSupport;
import com.eldavel.support.LoginFlow;
import com.queue.pad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.CashierServer;
import util.CacheManager;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest {
    private static final String PHONE = "13800138000";
    private CashierServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.clearLogin();
    }

    @After
    public void tearDown() {
        LoginFlow.closeAll();
    }

    /** From "forgot password" on the login screen: code sent, the form filled in, reset tapped. */
    private ResetPwdAct reset(String newPwd, String confirmPwd) throws Exception {
        // follow returns the ResetPwdAct that this click started, so the click has to come first.
        loginScreen().findViewById(R.id.tv_forget_pwd).performClick();
        ResetPwdAct screen = follow(ResetPwdAct.class);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(PHONE);
        // readCode returns the characters the image shows, so the test types the code the server
        // expects without knowing it beforehand.
        String code = readCode((ImageView) screen.findViewById(R.id.img_code));
        ((EditText) screen.findViewById(R.id.et_graphic_code)).setText(code);
        screen.findViewById(R.id.btn_send_code).performClick();
        // The send button turns disabled once the request is accepted, so waiting on it ensures
        // the SMS code exists before server.smsCode is read.
        idleUntil(() -> !screen.findViewById(R.id.btn_send_code).isEnabled());
        // Reset is checked disabled before the verification code and both passwords are typed, and
        // enabled after, which pins how the form gates the button.
        assertFalse(screen.findViewById(R.id.btn_reset).isEnabled());
        ((EditText) screen.findViewById(R.id.et_verify_code)).setText(server.smsCode(PHONE));
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText(confirmPwd);
        assertTrue(screen.findViewById(R.id.btn_reset).isEnabled());
        // The click is not awaited here; each test waits on its own outcome, a started activity or
        // a toast.
        screen.findViewById(R.id.btn_reset).performClick();
        return screen;
    }

    @Test
    public void theNewPasswordLogsInNowAndLater() throws Exception {
        ResetPwdAct screen = reset("abc12345", "abc12345");

        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("admin", CacheManager.getInstance().getUser().getUser_name());
        // A reset logs in as admin and caches the new password under KEY_PRE_PWD, just as a
        // password login does.
        assertEquals("abc12345", CacheManager.getInstance().getCache().getString("KEY_PRE_PWD"));

        // Clearing the stored login forces the second login through the server, so it only
        // succeeds if the server now holds the new password.
        AppTestSupport.clearLogin();
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_user_identity)).setText("admin");
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", latestToast());
    }

    @Test
    public void twoDifferentNewPasswordsShowTheMessage() throws Exception {
        ResetPwdAct screen = reset("abc12345", "abc54321");

        // The mismatch toast is awaited, not asserted at once, and the screen must stay open so
        // the user can type again.
        idleUntil(() -> "两次输入的密码不一致".equals(latestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void sendingWhileTheGraphicCodeFailedToLoadShowsTheServersMessage() {
        // followWithoutGraphicCode opens the screen with the graphic code failing to load, so any
        // typed value, here ABCD, is refused by the server.
        ResetPwdAct screen = LoginFlow.followWithoutGraphicCode(server, R.id.tv_forget_pwd, ResetPwdAct.class);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.et_graphic_code)).setText("ABCD");
        screen.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> "图形验证码错误".equals(latestToast()));
        assertFalse(screen.isFinishing());
    }
}
