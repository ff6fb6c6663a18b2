/*
 * Covers MineAct and the screens it leads to, after setUp has logged in through LoginVm against
 * the server. Screens are built from the intent ActivityStyler makes for a route name. The tests
 * check the displayed user and version and the About screen, and they change the password through
 * ChangePwdAct and confirm it with two fresh logins. They also reject mismatched passwords and
 * confirm logout both directly and after HomeAct came back from the background. Logout must start
 * only LoginActivity, clear the cached user and finish MineAct.
 */
package com.eldavel.moudle.mine;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static com.eldavel.support.LoginFlow.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldavel.moudle.HomeAct;
import com.eldavel.moudle.login.LoginActivity;
import com.eldavel.moudle.mine.about.AboutAct;
import com.eldavel.moudle.mine.changepwd.ChangePwdAct;
import com.eldavel.net.vm.LoginVm;
import com.eldavel.support.AppTestSupport;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.Resource;
import router.ActivityStyler;
import server.CashierServer;
import util.CacheManager;

/** Route "MineAct" after a login: user and version, about, change password, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    private CashierServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // MineAct reads the cached user, so this login has to be complete before any test opens a
        // screen.
        login("admin", "123456");
    }

    /**
     * Removes the cached user so each call starts logged out, then waits until the result exists
     * and its status is no longer 0. The tests below expect status 1 for the current password and
     * 2 for a stale one.
     */
    private static Resource<String> login(String account, String pwd) {
        CacheManager.getInstance().getCache().remove(CacheManager.KEY_PARCELABLE_LOGGED_IN_USER);
        LoginVm vm = new LoginVm(RuntimeEnvironment.getApplication());
        vm.login(account, pwd);
        idleUntil(() -> vm.loginResult.getValue() != null && vm.loginResult.getValue().status != 0);
        return vm.loginResult.getValue();
    }

    /**
     * Builds the activity from the route's intent and runs it through setup, so it is resumed when
     * returned.
     */
    private <T extends Activity> T open(Class<T> type, String route) {
        return Robolectric.buildActivity(type, ActivityStyler.build(route).getIntent(app)).setup().get();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void type(Activity act, int id, String value) {
        ((EditText) act.findViewById(id)).setText(value);
    }

    @Test
    public void showsUserAndVersionAndOpensAbout() {
        MineAct act = open(MineAct.class, "MineAct");
        // The nick name is filled in after the screen opens, so the test waits for it before
        // reading any of the fields.
        idleUntil(() -> !text(act, R.id.tv_nick_name).isEmpty());
        assertEquals("王店长", text(act, R.id.tv_nick_name));
        assertEquals(PHONE, text(act, R.id.tv_phone));
        assertEquals("当前版本V.1.0.1.3", text(act, R.id.tv_version));

        act.findViewById(R.id.tv_about).performClick();
        // About is started through the application, so its intent is taken from the application
        // shadow and built by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutAct.class.getName(), next.getComponent().getClassName());
        AboutAct about = Robolectric.buildActivity(AboutAct.class, next).setup().get();
        assertEquals("排队点餐", text(about, R.id.tv_name));
        assertEquals("当前版本V.1.0.1.3", text(about, R.id.tv_version));
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() {
        MineAct mine = open(MineAct.class, "MineAct");
        mine.findViewById(R.id.tv_change_pwd).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        ChangePwdAct act = Robolectric.buildActivity(ChangePwdAct.class, next).setup().get();
        // The screen requests a graphic code when it starts; waiting until the server has recorded
        // it lets the test type the exact value.
        idleUntil(() -> server.lastGraphicCode() != null);
        type(act, R.id.edit_mobile, PHONE);
        type(act, R.id.edit_img_code, server.lastGraphicCode());
        act.findViewById(R.id.btn_send_code).performClick();
        // A disabled send button marks the SMS code as issued, so server.smsCode can be read after
        // this point.
        idleUntil(() -> !act.findViewById(R.id.btn_send_code).isEnabled());
        type(act, R.id.edit_phone_code, server.smsCode(PHONE));
        type(act, R.id.edit_new_pwd, "654321");
        type(act, R.id.edit_confirm_pwd, "654321");
        act.findViewById(R.id.btn_reset).performClick();
        // The screen finishes on success, which is the sign that the change was accepted.
        idleUntil(act::isFinishing);
        assertEquals("密码修改成功", latestToast());

        // Both logins go through the server: the new password must give status 1 and the old one
        // status 2.
        assertEquals(1, login("admin", "654321").status);
        assertEquals(2, login("admin", "123456").status);
    }

    @Test
    public void twoDifferentPasswordsShowTheMessage() {
        // Opened straight by route, without a code being sent. The mismatch toast appears, and the
        // password on the server is unchanged, so the old one still logs in with status 1.
        ChangePwdAct act = open(ChangePwdAct.class, "ChangePwdAct");
        type(act, R.id.edit_mobile, PHONE);
        type(act, R.id.edit_phone_code, "000000");
        type(act, R.id.edit_new_pwd, "654321");
        type(act, R.id.edit_confirm_pwd, "654322");
        act.findViewById(R.id.btn_reset).performClick();
        idleUntil(() -> "两次输入的密码不一致".equals(latestToast()));
        assertEquals(1, login("admin", "123456").status);
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        confirmLogoutOpensTheLoginScreen(open(MineAct.class, "MineAct"));
    }

    @Test
    public void logoutAfterComingBackFromTheBackgroundOpensTheLoginScreen() {
        // Logs in through the real login screen, sends it and HomeAct to the background, and
        // brings HomeAct back, so logout is checked after that lifecycle.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                ActivityStyler.build("login").getIntent(app)).setup();
        type(login.get(), R.id.et_user_identity, "admin");
        type(login.get(), R.id.et_user_pwd, "123456");
        login.get().findViewById(R.id.btn_login).performClick();
        // HomeAct is built from the intent the login click started.
        ActivityController<HomeAct> board = Robolectric.buildActivity(HomeAct.class, nextStarted()).setup();
        login.pause().stop();
        board.pause().stop();
        board.restart().resume();
        confirmLogoutOpensTheLoginScreen(open(MineAct.class, "MineAct"));
    }

    private void confirmLogoutOpensTheLoginScreen(MineAct act) {
        act.findViewById(R.id.btn_log_out).performClick();
        // The logout button only opens a confirmation dialog; its positive button performs the
        // logout.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one activity may be started; any second intent means logout also launched
        // something else.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The cached user must be gone and MineAct finishing, so the user cannot return to it.
        assertNull(CacheManager.getInstance().getUser());
        assertTrue(act.isFinishing());
    }
}
