/*
 * Tests what launching the app does depending on the saved login in the cache. Cases are nothing
 * saved, an account alone, an account and password the server accepts, and a password it refuses.
 * setUp starts the server and clears any login. Each test stores the KEY_PRE_ACCOUNT and
 * KEY_PRE_PWD entries before launch, and LoginFlow follows the activity the splash screen starts.
 */
package com.eldavel.moudle.login;

import static com.eldavel.support.LoginFlow.follow;
import static com.eldavel.support.LoginFlow.launch;
import static com.eldavel.support.LoginFlow.nextStarted;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.eldavel.moudle.HomeAct;
import com.eldavel.support.AppTestSupport;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.CacheManager;
import util.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.clearLogin();
    }

    @Test
    public void withoutSavedLoginTheLauncherOpensTheLoginScreen() {
        // The splash screen finishes once it has handed over to the login screen.
        SplashActivity splash = launch();
        LoginActivity login = follow(LoginActivity.class);

        assertTrue(splash.isFinishing());
        EditText account = login.findViewById(R.id.et_user_identity);
        EditText pwd = login.findViewById(R.id.et_user_pwd);
        assertTrue(account.isShown() && pwd.isShown() && login.findViewById(R.id.btn_login).isShown());
        assertEquals("", account.getText().toString());
        assertEquals("", pwd.getText().toString());
    }

    @Test
    public void aSavedAccountAloneIsPrefilled() {
        // Stored before launch so it is in place when the splash screen starts.
        CacheManager.getInstance().getCache().putString("KEY_PRE_ACCOUNT", "admin");

        launch();
        LoginActivity login = follow(LoginActivity.class);

        assertEquals("admin", ((EditText) login.findViewById(R.id.et_user_identity)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_user_pwd)).getText().toString());
    }

    @Test
    public void aSavedAccountAndPasswordLogInAutomatically() {
        CacheManager.getInstance().getCache().putString("KEY_PRE_ACCOUNT", "admin");
        CacheManager.getInstance().getCache().putString("KEY_PRE_PWD", "123456");

        SplashActivity splash = launch();

        // With both saved values the app logs in by itself and goes straight to HomeAct with a
        // success toast, skipping the login screen.
        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", latestToast());
        assertTrue(splash.isFinishing());
        assertEquals("admin", CacheManager.getInstance().getUser().getUser_name());
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSavedPasswordTheServerRefusesLeadsToTheLoginScreen() {
        CacheManager.getInstance().getCache().putString("KEY_PRE_ACCOUNT", "admin");
        CacheManager.getInstance().getCache().putString("KEY_PRE_PWD", "wrong-one");

        launch();
        LoginActivity login = follow(LoginActivity.class);

        // A refused password leads to the login screen with both saved values still filled in.
        assertEquals("admin", ((EditText) login.findViewById(R.id.et_user_identity)).getText().toString());
        assertEquals("wrong-one", ((EditText) login.findViewById(R.id.et_user_pwd)).getText().toString());
    }
}
