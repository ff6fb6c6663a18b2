/*
 * Tests SMS-code login. From the login screen TextLoginAct is opened, the graphic code is read off
 * its image and typed, and a code is sent to the phone. The code the server recorded for that
 * phone then logs in and starts HomeAct. A wrong graphic code, a wrong SMS code, or a send while
 * the graphic code never loaded leaves the screen open with a toast.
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

import android.widget.Button;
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
public class TextLoginTest {
    private static final String PHONE = "13900139000";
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

    /** From the login screen to the SMS screen; phone and graphic code typed, code sent. */
    private TextLoginAct sendCode() throws Exception {
        loginScreen().findViewById(R.id.tv_text_login).performClick();
        TextLoginAct screen = follow(TextLoginAct.class);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        String code = readCode((ImageView) screen.findViewById(R.id.img_code));
        ((EditText) screen.findViewById(R.id.et_graphic_code)).setText(code);
        // Returns right after the click; callers wait for the countdown or the toast themselves.
        screen.findViewById(R.id.btn_send_code).performClick();
        return screen;
    }

    private static void logIn(TextLoginAct screen, String smsCode) {
        ((EditText) screen.findViewById(R.id.et_sms_code)).setText(smsCode);
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theCodeTheServerSentLogsIn() throws Exception {
        TextLoginAct screen = sendCode();
        Button send = screen.findViewById(R.id.btn_send_code);

        // After sending, the button shows a countdown. The pattern accepts any second from 50 to
        // 59, so the check tolerates a few ticks before it reads the text.
        idleUntil(() -> send.getText().toString().matches("重新获取5\\d秒"));
        assertFalse(send.isEnabled());
        // The toast keeps the first three and last four digits of the phone and masks the four
        // between.
        assertEquals("验证码已发送至139****9000", latestToast());

        logIn(screen, server.smsCode(PHONE));

        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", latestToast());
        // The SMS login resolves to user code U0002, the same user the password test gets for
        // cashier01.
        assertEquals("U0002", CacheManager.getInstance().getUser().getUserCode());
    }

    @Test
    public void aWrongGraphicCodeOrSmsCodeShowsTheMessage() throws Exception {
        loginScreen().findViewById(R.id.tv_text_login).performClick();
        TextLoginAct screen = follow(TextLoginAct.class);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        // Waits until the screen's graphic code request has reached the server, so the wrong value
        // is judged against a loaded code rather than a failed load.
        idleUntil(() -> server.lastGraphicCode() != null);
        ((EditText) screen.findViewById(R.id.et_graphic_code)).setText("????");
        screen.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> "图形验证码错误".equals(latestToast()));

        // The send was refused, so no SMS code was issued and this one must be rejected too.
        logIn(screen, "000000");
        idleUntil(() -> "验证码错误".equals(latestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void sendingWhileTheGraphicCodeFailedToLoadShowsTheServersMessage() {
        // The same check as in the reset flow: with the graphic code failed to load, the server
        // refuses the typed value and the screen stays open.
        TextLoginAct screen = LoginFlow.followWithoutGraphicCode(server, R.id.tv_text_login, TextLoginAct.class);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.et_graphic_code)).setText("ABCD");
        screen.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> "图形验证码错误".equals(latestToast()));
        assertFalse(screen.isFinishing());
    }
}
