/*
 * Tests MainActivity's two tabs and its exit behavior after a login through LoginVm against the
 * CashierServer. The shown fragment is the one whose view sits directly in the ViewPager with its
 * menu visible. The double-back test installs a SecurityManager that turns System.exit into an
 * exception, so the second press can be seen without ending the test JVM. The sticky-event test
 * posts MsgEvent(6) before building the activity and removes it afterwards, so later tests do not
 * receive it.
 */
package com.eldavel.moudle;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldavel.bean.even.MsgEvent;
import com.eldavel.moudle.product.OrderFrag;
import com.eldavel.net.vm.LoginVm;
import com.eldavel.support.AppTestSupport;
import com.google.android.material.tabs.TabLayout;
import com.queue.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.greenrobot.eventbus.EventBus;
import util.CacheManager;

/** MainActivity: tab 1 the queue board, tab 2 the orders; back twice within 2 s leaves the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class MainActivityTest {

    /** Logs in through the app's login view model (the server replacement checks the password). */
    public static void login() {
        // Called before logging in, as the other tests do, with its return value unused.
        AppTestSupport.server();
        CacheManager.getInstance().getCache().remove(CacheManager.KEY_PARCELABLE_LOGGED_IN_USER);
        new LoginVm(RuntimeEnvironment.getApplication()).login("admin", "123456");
        idleUntil(() -> CacheManager.getInstance().getUser() != null);
    }

    private static Fragment shown(MainActivity act, ViewPager pager) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // The parent check leaves out fragments not hosted by the pager; menu visibility picks
            // the current page among them.
            if (f.getView() != null && f.getView().getParent() == pager && f.isMenuVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * SecurityManager is deprecated for removal, hence the suppression.
     */
    @SuppressWarnings("removal")
    @Test
    public void tabsAndDoubleBackToExit() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity act = controller.get();
        TabLayout tabs = act.findViewById(R.id.tl_main);
        ViewPager pager = act.findViewById(R.id.vp_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("订单", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        idleUntil(() -> shown(act, pager) instanceof HomeFrag);

        tabs.getTabAt(1).select();
        idleUntil(() -> shown(act, pager) instanceof OrderFrag);
        assertEquals(1, pager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows a toast; the activity keeps running.
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", latestToast());
        assertTrue(!act.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty so that every other check passes, including putting the
        // previous manager back in finally; only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second press within 2 s ends the process");
        } catch (SecurityException e) {
            // The second press exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored even when the assertion fails, so later tests run without this manager.
            System.setSecurityManager(previous);
        }
        assertTrue(act.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void message6PostedBeforeTheScreenOpensShowsTheOrderTab() {
        login();
        MsgEvent event = new MsgEvent(6);
        // Posted before the activity is built, so the sticky event is delivered as the activity
        // registers during setup.
        EventBus.getDefault().postSticky(event);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            ViewPager pager = controller.get().findViewById(R.id.vp_main);
            assertEquals(1, pager.getCurrentItem());
            controller.pause().stop().destroy();
        } finally {
            // Removed in finally, or the sticky event would reach MainActivity in later tests.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
