/*
 * Tests the queue board that route "main" opens, against the CashierServer. start logs in as admin
 * through LoginVm and builds HomeAct. open also waits for the seeded board: three seat types, two
 * areas and one waiting number. Tests change server.state() directly to set up a case, then act on
 * the board or press refresh. They check both the board and what the server recorded. Nested
 * RecyclerView rows are reached by measuring and laying out each list by hand, dialogs are found
 * by class among Robolectric's shown dialogs, and tearDown destroys the activity so no controller
 * outlives its test.
 */
package com.eldavel.moudle;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.moudle.login.LoginActivity;
import com.eldavel.net.vm.LoginVm;
import com.eldavel.support.AppTestSupport;
import com.eldavel.widget.popupwindow.Confirm1Dialog;
import com.eldavel.widget.popupwindow.SeatNoFixDialog;
import com.eldavel.widget.popupwindow.SeatNumFixDialog;
import com.eldavel.widget.popupwindow.UpdateVersionDialog;
import com.queue.pad.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;
import util.CacheManager;

/** Queue board (route "main" after a login): board, queueing on/off, numbers, calls, tables, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class HomeFragTest {
    private CashierServer server;
    /**
     * Kept for tearDown; stays null when a test fails before start.
     */
    private ActivityController<HomeAct> controller;
    private HomeAct act;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the lifecycle down in order, so the activity is destroyed before the next test
            // builds another.
            controller.pause().stop().destroy();
        }
    }

    /** Logs in through the app's login view model, then opens route "main". */
    private void start() {
        // Clearing the cached user makes the wait below pass only for this login.
        CacheManager.getInstance().getCache().remove(CacheManager.KEY_PARCELABLE_LOGGED_IN_USER);
        new LoginVm(RuntimeEnvironment.getApplication()).login("admin", "123456");
        idleUntil(() -> CacheManager.getInstance().getUser() != null);
        controller = Robolectric.buildActivity(HomeAct.class,
                ActivityStyler.build("main").getIntent(RuntimeEnvironment.getApplication())).setup();
        act = controller.get();
    }

    /** start, then waits for the seeded board. */
    private void open() {
        start();
        // Later tests index rows by position, so they rely on these seeded counts.
        idleUntil(() -> count(R.id.srv_seat) == 3 && count(R.id.srv_area) == 2 && count(R.id.srv_queue) == 1);
    }

    private int count(int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) act.findViewById(listId)).getAdapter();
        // An adapter that is not set yet counts as 0, so idleUntil keeps waiting instead of
        // failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The laid-out row at this position of the list (or of a nested list inside a row). */
    private static View row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        idleUntil(() -> {
            // Measuring and laying out at a fixed 1200 by 2000 binds view holders; the loop
            // repeats until the position has one. When root is a row, this reaches a nested list.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1200, 2000);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Not null here, since the wait above passed on this same lookup.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        // A one-element array lets the lambda record its find; the last matching showing dialog in
        // the list wins.
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) found[0] = d;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static boolean waiting(ServerState.QueueRecord q) {
        // Statuses "10" and "11" count as waiting; a called number ("11") still waits.
        return "10".equals(q.status) || "11".equals(q.status);
    }

    private ServerState.QueueRecord record(String queueNo) {
        // Matching on waiting skips seated or skipped records that carry the same number.
        return server.state().queue.stream().filter(q -> queueNo.equals(q.queue_no) && waiting(q))
                .findFirst().orElse(null);
    }

    @Test
    public void boardShowsTypesQueueAndTablesAndRefreshReloadsIt() {
        open();
        // The seat type label holds the party range and, in parentheses, a count.
        assertEquals("小桌(1-2)人\n(1)", text(row(act.getWindow().getDecorView(), R.id.srv_seat, 0), R.id.tv_name));
        assertEquals("中桌(3-4)人\n(2)", text(row(act.getWindow().getDecorView(), R.id.srv_seat, 1), R.id.tv_name));
        View first = row(act.getWindow().getDecorView(), R.id.srv_queue, 0);
        assertEquals("A003", text(first, R.id.tv_table_num));
        assertEquals("2人", text(first, R.id.tv_waiter_num));
        View hall = row(act.getWindow().getDecorView(), R.id.srv_area, 0);
        assertEquals("大厅", text(hall, R.id.tv_area));
        View small = row(hall, R.id.srv_type, 0);
        assertEquals("小桌\n(2)", text(small, R.id.tv_content));
        assertEquals("02", text(row(small, R.id.srv_table, 1), R.id.tv_content));
        // Table 02 shows its time while table 01, checked in another test, does not.
        assertEquals(View.VISIBLE, row(small, R.id.srv_table, 1).findViewById(R.id.tv_time).getVisibility());

        // Added straight to server state, so the board only shows it after a refresh.
        ServerState.QueueRecord added = new ServerState.QueueRecord();
        added.record_id = "99";
        added.type_id = "1";
        added.queue_no = "A099";
        added.queue_num = 1;
        added.create_time = ServerState.now();
        server.state().queue.add(added);
        click(act.findViewById(R.id.tv_flash));
        // The added number appears as the second queue row.
        idleUntil(() -> count(R.id.srv_queue) == 2);
        assertEquals("A099", text(row(act.getWindow().getDecorView(), R.id.srv_queue, 1), R.id.tv_table_num));
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // Set before open, so the version check the board makes on opening sees the newer version.
        server.state().version.version = "1.0.2.0";
        open();
        UpdateVersionDialog dialog = shown(UpdateVersionDialog.class);
        assertEquals("发现新版本 V1.0.2.0", text(dialog.getWindow().getDecorView(), R.id.tv_update_title));
        click(dialog.findViewById(R.id.tv_update_now));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The update button starts an activity whose data is the server's download URL.
        assertEquals(server.state().version.downUrl, view.getDataString());
    }

    @Test
    public void endingWhileNumbersWaitIsRefusedThenQueueingEndsAndStarts() {
        open();
        click(act.findViewById(R.id.tv_end_queue));
        // Ending is refused while any number waits, with a toast.
        assertEquals("当前还有正在排队的号码，不可结束", latestToast());

        // Marks every waiting number "20" so none waits; the refresh brings the board in line with
        // the server.
        server.state().queue.forEach(q -> q.status = waiting(q) ? "20" : q.status);
        click(act.findViewById(R.id.tv_flash));
        idleUntil(() -> count(R.id.srv_queue) == 0);
        click(act.findViewById(R.id.tv_end_queue));
        click(shown(Confirm1Dialog.class).findViewById(R.id.tv_confirm));
        idleUntil(() -> act.findViewById(R.id.tv_start_queue).getVisibility() == View.VISIBLE);
        // After confirming, the server records the queue as closed and the closed overlay is
        // shown.
        assertTrue(!server.state().queue_open);
        assertEquals(View.VISIBLE, act.findViewById(R.id.v_queue_closed).getVisibility());

        click(act.findViewById(R.id.tv_start_queue));
        idleUntil(() -> act.findViewById(R.id.tv_end_queue).getVisibility() == View.VISIBLE);
        assertTrue(server.state().queue_open);
    }

    @Test
    public void endingWithNoTableTypesListedAsksForConfirmation() {
        // Cleared before start, so the board opens with no seat types; only the two areas are
        // awaited.
        server.state().table_types.clear();
        start();
        idleUntil(() -> count(R.id.srv_area) == 2);
        click(act.findViewById(R.id.tv_end_queue));
        // Passes once the confirmation dialog shows up, since shown waits for it.
        shown(Confirm1Dialog.class);
    }

    @Test
    public void takingANumberShowsTheServersNumberAndAnEmptyPartyIsRefused() throws Exception {
        open();
        click(act.findViewById(R.id.tv_sdqh));
        SeatNumFixDialog input = shown(SeatNumFixDialog.class);
        EditText num = input.findViewById(R.id.et_num);
        num.setText("");
        click(input.findViewById(R.id.tv_save));
        assertEquals("请输入就餐人数", latestToast());
        // An empty party size is refused and the input dialog stays open.
        assertTrue(input.isShowing());

        Thread.sleep(1100); // the dialog drops taps less than a second apart
        num.setText("4");
        click(input.findViewById(R.id.tv_save));
        SeatNoFixDialog result = shown(SeatNoFixDialog.class);
        // The new record is the last one in the server queue, and its number B006 comes from the
        // server.
        ServerState.QueueRecord taken = server.state().queue.get(server.state().queue.size() - 1);
        assertEquals("B006", taken.queue_no);
        assertEquals(4, taken.queue_num);
        idleUntil(() -> "B006".equals(text(result.getWindow().getDecorView(), R.id.tv_no)));
    }

    @Test
    public void aPartyNoTableTypeFitsGetsTheServersMessage() {
        open();
        click(act.findViewById(R.id.tv_sdqh));
        SeatNumFixDialog input = shown(SeatNumFixDialog.class);
        ((EditText) input.findViewById(R.id.et_num)).setText("11");
        click(input.findViewById(R.id.tv_save));
        // The server refuses a party of 11 and its message is shown as a toast.
        idleUntil(() -> "没有适合11人就餐的桌型".equals(latestToast()));
    }

    @Test
    public void callSeatAndSkipChangeTheNumbersOnTheServer() {
        open();
        // Tapping the second seat type limits the queue list to its numbers, two of them.
        click(row(act.getWindow().getDecorView(), R.id.srv_seat, 1));
        idleUntil(() -> count(R.id.srv_queue) == 2);
        View b004 = row(act.getWindow().getDecorView(), R.id.srv_queue, 0);
        assertEquals("B004", text(b004, R.id.tv_table_num));

        click(b004.findViewById(R.id.tv_call));
        // Calling keeps the number waiting but changes its status to "11".
        idleUntil(() -> "11".equals(record("B004").status));

        // The row is looked up again because the list rebinds after each action.
        click(row(act.getWindow().getDecorView(), R.id.srv_queue, 0).findViewById(R.id.tv_seatin));
        Confirm1Dialog seat = shown(Confirm1Dialog.class);
        assertEquals("B004确定入座吗？", text(seat.getWindow().getDecorView(), R.id.tv_first));
        click(seat.findViewById(R.id.tv_confirm));
        idleUntil(() -> count(R.id.srv_queue) == 1);
        // Seating confirmed: record 15 is no longer listed and its status on the server is "20".
        assertEquals("20", server.state().queue.stream().filter(q -> "15".equals(q.record_id)).findFirst().get().status);

        click(row(act.getWindow().getDecorView(), R.id.srv_queue, 0).findViewById(R.id.tv_over_num));
        click(shown(Confirm1Dialog.class).findViewById(R.id.tv_confirm));
        idleUntil(() -> count(R.id.srv_queue) == 0);
        // Skipping the next number sets record 16 to "30" and empties the queue list.
        assertEquals("30", server.state().queue.stream().filter(q -> "16".equals(q.record_id)).findFirst().get().status);
    }

    @Test
    public void tappingAFreeTableSeatsItOnTheServerAndTheBoard() {
        open();
        // First table of the first type in the first area, which starts free: its time is hidden.
        View small = row(row(act.getWindow().getDecorView(), R.id.srv_area, 0), R.id.srv_type, 0);
        View table01 = row(small, R.id.srv_table, 0);
        assertEquals(View.GONE, table01.findViewById(R.id.tv_time).getVisibility());
        click(table01);
        // The server marks the tapped table with queue_status "1".
        idleUntil(() -> "1".equals(server.state().tables.get(0).queue_status));
        // The whole row path is looked up again because the nested lists rebind, and an older view
        // may be stale.
        idleUntil(() -> row(row(row(act.getWindow().getDecorView(), R.id.srv_area, 0), R.id.srv_type, 0),
                R.id.srv_table, 0).findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
    }

    @Test
    public void logoutOpensTheLoginScreen() {
        open();
        click(act.findViewById(R.id.iv_close));
        Confirm1Dialog confirm = shown(Confirm1Dialog.class);
        // The confirmation names the logged-in account.
        assertEquals("确定退出admin账号的登录？", text(confirm.getWindow().getDecorView(), R.id.tv_first));
        click(confirm.findViewById(R.id.tv_confirm));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout starts the login screen and finishes the board.
        assertTrue(act.isFinishing());
    }
}
