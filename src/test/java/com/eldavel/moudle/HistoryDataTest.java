/*
 * Tests the queue history screen against the CashierServer from AppTestSupport. Each test logs in
 * as admin through LoginVm, then builds HistoryDataAct from the intent that ActivityStyler builds.
 * It waits for a first page of ten rows. Rows are read from the adapter's list, and expected
 * values are derived from server.state().queue. That way the assertions follow whatever the server
 * holds. Clicks idle the main looper at once, while server replies are awaited with idleUntil.
 */
package com.eldavel.moudle;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.bean.item.QueueList2Item;
import com.eldavel.net.vm.LoginVm;
import com.eldavel.support.AppTestSupport;
import com.eldavel.widget.app.TextTabView;
import com.eldavel.widget.recycler.SRecyclerAdapter;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;
import util.CacheManager;

/** Queue history (route "HistoryDataAct"): first page, filters, time checks, reset, paging. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDataTest {
    /**
     * Source of the expected records; tests read its state instead of hard-coding the seeded
     * queue.
     */
    private CashierServer server;
    private HistoryDataAct act;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Logging in before the activity is built means the screen starts with a stored user.
        login("admin", "123456");
        act = Robolectric.buildActivity(HistoryDataAct.class,
                ActivityStyler.build("HistoryDataAct").getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Every test starts from a full first page, so the server must hold at least ten records.
        idleUntil(() -> rows().size() == 10);
    }

    /** Logs in through the app's login view model, as the login screen does. */
    static void login(String account, String pwd) {
        // Clearing the cached user first means the wait below passes only once this login has
        // stored a user, not because one was left from an earlier test.
        CacheManager.getInstance().getCache().remove(CacheManager.KEY_PARCELABLE_LOGGED_IN_USER);
        new LoginVm(RuntimeEnvironment.getApplication()).login(account, pwd);
        idleUntil(() -> CacheManager.getInstance().getUser() != null);
    }

    @SuppressWarnings("unchecked")
    private List<QueueList2Item> rows() {
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        // Reads the adapter's backing list rather than laid-out rows, so the checks do not depend
        // on measuring or layout.
        return ((SRecyclerAdapter<QueueList2Item>) rv.getAdapter()).getList();
    }

    private TextView text(int id) {
        return act.findViewById(id);
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        // Idling after the click lets the handler's posted work run and any dialog it opens
        // appear.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks the option with this label in the list dialog the picker shows. */
    private void pick(String label) {
        // Waits until the dialog is showing, since the picker may open it only after looper work
        // has run.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (label.contentEquals(items[i])) {
                shadowOf(dialog).clickOnItem(i);
                // Dismissing matters for the next pick: otherwise this dialog could still count as
                // the latest showing one before the new dialog opens.
                dialog.dismiss();
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    private void pickTime(int id, int hour, int minute) {
        click(id);
        // Relies on the click having opened a TimePickerDialog that is now the latest alert
        // dialog; the positive button delivers the set time to the screen.
        TimePickerDialog dialog = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private List<ServerState.QueueRecord> newestFirst() {
        List<ServerState.QueueRecord> all = new ArrayList<>(server.state().queue);
        // Sorted newest first by create_time, the order the screen is expected to list.
        all.sort(Comparator.comparingLong((ServerState.QueueRecord q) -> q.create_time).reversed());
        return all;
    }

    @Test
    public void opensOnFirstPageNewestFirstWithPageCount() {
        List<ServerState.QueueRecord> expected = newestFirst();
        // Only the first page of ten is compared.
        for (int i = 0; i < 10; i++) {
            assertEquals(expected.get(i).queue_no, rows().get(i).getQueue_no());
        }
        // The count shows the whole server queue, not the size of one page.
        assertEquals("共" + expected.size() + "条", text(R.id.tv_sum).getText().toString());
        // tv_2 visible and tv_3 gone means the seeded total fills exactly two pages of ten.
        assertEquals(View.VISIBLE, text(R.id.tv_2).getVisibility());
        assertEquals(View.GONE, text(R.id.tv_3).getVisibility());
    }

    @Test
    public void tableTypeStatusAndKeywordFilterTheList() {
        // Picking filters alone does not reload; the list changes only when tv_search is clicked.
        click(R.id.v_table_type);
        pick("中桌");
        click(R.id.tv_statue);
        pick("已入座");
        assertEquals("中桌", text(R.id.v_table_type).getText().toString());
        click(R.id.tv_search);
        // The server records that the two picks are expected to select, counted straight from
        // server state.
        long expected = server.state().queue.stream().filter(q -> "2".equals(q.type_id) && "20".equals(q.status)).count();
        idleUntil(() -> rows().size() == expected && rows().stream().allMatch(
                r -> "中桌".equals(r.getTable_name()) && "已入座".equals(r.getState_text())));

        ((EditText) act.findViewById(R.id.et_keyword)).setText("B001");
        click(R.id.tv_search);
        idleUntil(() -> rows().size() == 1 && "B001".equals(rows().get(0).getQueue_no()));
    }

    @Test
    public void timeRangeNeedsBothEndsInOrder() {
        pickTime(R.id.tv_start_time, 12, 0);
        click(R.id.tv_search);
        // A start time without an end time is refused with a toast, and no search runs.
        assertEquals("请选择结束时间", latestToast());

        pickTime(R.id.tv_endtime, 10, 30);
        // An end time earlier than the start is still shown, but a toast reports the order.
        assertEquals("10:30", text(R.id.tv_endtime).getText().toString());
        assertEquals("结束时间小于开始时间", latestToast());

        // Reset clears the start time, so the end time alone is refused with the other message.
        click(R.id.tv_reset);
        pickTime(R.id.tv_endtime, 10, 30);
        click(R.id.tv_search);
        assertEquals("请选择开始时间", latestToast());
    }

    @Test
    public void resetClearsFiltersAndSearchesAgain() {
        click(R.id.tv_statue);
        pick("过号");
        click(R.id.tv_search);
        // A status filter is expected to return fewer than a full page.
        idleUntil(() -> rows().size() < 10);
        click(R.id.tv_reset);
        assertEquals("", text(R.id.tv_statue).getText().toString());
        // Reset runs a new search by itself, without clicking tv_search.
        idleUntil(() -> rows().size() == 10);
        assertEquals("共" + server.state().queue.size() + "条", text(R.id.tv_sum).getText().toString());
    }

    @Test
    public void secondPageShowsTheNextRecords() {
        List<ServerState.QueueRecord> expected = newestFirst();
        click(R.id.tv_2);
        // Page two holds the remainder; for example 15 records leave 5 rows.
        idleUntil(() -> rows().size() == expected.size() - 10);
        assertEquals(expected.get(10).queue_no, rows().get(0).getQueue_no());
        // The current page button is drawn in a different color from the others.
        assertTrue(text(R.id.tv_2).getCurrentTextColor() != text(R.id.tv_1).getCurrentTextColor());

        // From page 2, tv_last returns to page 1.
        click(R.id.tv_last);
        idleUntil(() -> rows().size() == 10 && expected.get(0).queue_no.equals(rows().get(0).getQueue_no()));

        // A new search starts again at page 1.
        click(R.id.tv_2);
        idleUntil(() -> rows().size() == expected.size() - 10);
        // Searching again resets the screen to page 1 even while page 2 is shown.
        click(R.id.tv_search);
        idleUntil(() -> rows().size() == 10 && expected.get(0).queue_no.equals(rows().get(0).getQueue_no()));
    }

    @Test
    public void pageBarKeepsThePageWithinTheTotal() {
        // The bar is built on its own, outside the screen; the listener records each clicked
        // view's tag, which carries the page number.
        TextTabView bar = new TextTabView(act, null);
        List<Object> pages = new ArrayList<>();
        bar.setViewOnlickListener(v -> pages.add(v.getTag()));
        bar.setTotal(10, 95);
        bar.setPos(8);
        // Page 8 shows the five buttons 6 to 10, so tv_1 reads 6.
        assertEquals("6", ((TextView) bar.findViewById(R.id.tv_1)).getText().toString());
        for (int i = 0; i < 3; i++) {
            bar.findViewById(R.id.tv_next).performClick();
        }
        // From 8, next gives 9 and then 10, and stays at the last page while still reporting 10.
        assertEquals(Arrays.asList(9, 10, 10), pages);
        assertEquals("10", ((TextView) bar.findViewById(R.id.tv_5)).getText().toString());

        bar.setPos(1);
        // On page 1, tv_last stays on 1 and reports it; tv_2 then reports 2.
        bar.findViewById(R.id.tv_last).performClick();
        bar.findViewById(R.id.tv_2).performClick();
        assertEquals(Arrays.asList(9, 10, 10, 1, 2), pages);
    }
}
