/*
 * Static helpers for the settle and coupon tests: logging in through LoginVm, opening
 * OrderSettleAct for order 512 on table 103, finding rows of its lists, reading its latest popup
 * and typing a scanned code as key events. A list is measured and laid out at a fixed 1000×4000
 * size before its children are read, so the rows exist as child views to search. After a click or
 * key events, the main looper is idled so the popup or the screen's answer is in place before the
 * caller looks at it.
 */
package com.eldavel.moudle.product;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.net.vm.LoginVm;
import com.queue.pad.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import router.ActivityStyler;
import util.CacheManager;

/** Steps the settle and coupon tests share: log in, open the settle screen of unpaid order 512, rows, popups, scanner. */
final class SettleFlow {
    static final String ORDER = "512";
    static final String TABLE = "103";

    private SettleFlow() {
    }

    static void login() {
        // Removes any cached logged-in user first, so an earlier test's user does not stand in for
        // this login.
        CacheManager.getInstance().getCache().remove(CacheManager.KEY_PARCELABLE_LOGGED_IN_USER);
        LoginVm vm = new LoginVm(RuntimeEnvironment.getApplication());
        vm.login("admin", "123456");
        // Ends on the first login result whose status is non-zero; the status is not checked any
        // further here.
        idleUntil(() -> vm.loginResult.getValue() != null && vm.loginResult.getValue().status != 0);
    }

    /** Route "OrderSettleAct" with the extras the order list puts, waiting for the totals and pay styles. */
    static OrderSettleAct openSettle() {
        // The order number 512 travels in the villageCode extra and the table in code.
        OrderSettleAct act = Robolectric.buildActivity(OrderSettleAct.class, ActivityStyler.build("OrderSettleAct")
                .with("code", TABLE).with("name", "03").with("id", "").with("KEY_ROLE_CODE", "10001")
                .with("villageCode", ORDER).getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Ready once the total price has text and the pay-style list has at least one row; list()
        // lays the list out again on every poll.
        idleUntil(() -> !text(act, R.id.tv_total_price).isEmpty() && list(act, R.id.rv_pay_style).getChildCount() > 0);
        return act;
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity act, int id) {
        RecyclerView rv = act.findViewById(id);
        rv.measure(0, 0);
        // measure(0, 0) gives unspecified specs; the fixed 1000×4000 layout then makes child views
        // only for rows that fit in it, and rows beyond that cannot be found.
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /** The row of the list whose view with the id shows text containing the given words. */
    static View row(RecyclerView rv, int id, String words) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // Only laid-out children are searched and the first match wins; null when no row's text
        // contains the words.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (text(child, id).contains(words)) {
                return child;
            }
        }
        return null;
    }

    /** The popup opened last, shown. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed gives null, not its old content.
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /** Taps a pay style and returns the popup it opens. */
    static View payStyle(Activity act, String name) {
        row(list(act, R.id.rv_pay_style), R.id.tv_content, name).performClick();
        // Runs the work the click queued, so the popup is shown before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return popup();
    }

    /** The scanner types the code and Enter as key events into the screen's window. */
    static void scan(Activity act, String code) {
        View decor = act.getWindow().getDecorView();
        for (char c : code.toCharArray()) {
            // The code must be digits: '7' gives KEYCODE_0 + 7, which is KEYCODE_7.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Enter after the digits ends the typed code.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs what the screen posted in answer to the keys before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String due(Activity act) {
        // The amount due exactly as the screen shows it, not a parsed number.
        return text(act, R.id.tv_settlement);
    }
}
