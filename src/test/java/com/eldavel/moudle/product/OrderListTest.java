/*
 * Robolectric tests for MainActivity's order tab and the two order screens it opens, run against
 * the CashierServer test server. open() logs in, builds the activity, selects main tab 1, and
 * waits until an OrderFrag and its view exist. page, rows and row then find the child
 * OrderList2Frag for one status and read its RecyclerView. Loads finish asynchronously, so every
 * check waits with idleUntil rather than reading at once. tearDown winds down the activity that
 * open() built after each test.
 */
package com.eldavel.moudle.product;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.moudle.MainActivity;
import com.eldavel.moudle.MainActivityTest;
import com.eldavel.support.AppTestSupport;
import com.google.android.material.tabs.TabLayout;
import com.queue.pad.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import router.ActivityStyler;

import server.CashierServer;
import server.ServerState;

/** The order tabs of MainActivity: pages, load more, refresh, search, and opening an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class OrderListTest {
    /**
     * Kept so tearDown can wind the activity down; it stays null in orderDishesListAndPrint, which
     * never calls open(), and that is why tearDown checks for null.
     */
    private ActivityController<MainActivity> main;
    private MainActivity act;
    /**
     * Assigned as a side effect inside open()'s wait, so it holds the found fragment once that
     * wait ends.
     */
    private OrderFrag orders;

    /** Stops the board's polling timer with the activity. */
    @After
    public void tearDown() {
        if (main != null) {
            // The calls run back down the lifecycle in the order Android requires, so the
            // activity's teardown callbacks finish before the next test builds its own.
            main.pause().stop().destroy();
        }
    }

    private void open() {
        // The login runs before setup, so the activity's first requests are made after it has
        // finished.
        MainActivityTest.login();
        // setup() drives create, start and resume, so the tab layout exists to be selected on the
        // next line.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        act = main.get();
        ((TabLayout) act.findViewById(R.id.tl_main)).getTabAt(1).select();
        // Selecting the tab attaches the fragment later; the wait needs both the fragment and its
        // view, because page() and selectTab read the fragment's child manager and its view.
        idleUntil(() -> (orders = find(act.getSupportFragmentManager().getFragments())) != null && orders.getView() != null);
    }

    /**
     * Returns the first OrderFrag in the list, or null; a null keeps open()'s idleUntil polling.
     */
    private static OrderFrag find(java.util.List<Fragment> list) {
        for (Fragment f : list) {
            if (f instanceof OrderFrag) {
                return (OrderFrag) f;
            }
        }
        return null;
    }

    /** The order list of one status tab ("" all, "0" unfinished, "1" finished). */
    private View page(String status) {
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            // More than one status page can be attached at once, so the page is matched by its
            // "status" argument, and only once its view has been created.
            if (f instanceof OrderList2Frag && status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private int rows(String status) {
        View v = page(status);
        // A page that is not built yet gives -1 rather than 0, so a wait for an empty list cannot
        // pass before the page exists.
        return v == null ? -1 : ((RecyclerView) v.findViewById(R.id.rv_refreshable)).getAdapter().getItemCount();
    }

    private View row(String status, int position) {
        RecyclerView rv = page(status).findViewById(R.id.rv_refreshable);
        // A view holder exists only after the RecyclerView has laid out that position, so this
        // waits for it; page(status) must already be non-null here.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the layout's finish animation run until it is idle again, as a user waits for it. */
    private static void settle(SmartRefreshLayout refresh) {
        idleUntil(() -> {
            // Each poll moves the main looper clock on by 100 ms so the animation's delayed frames
            // run; without it the state would never return to None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }

    private void selectTab(int index) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_layout)).getTabAt(index).select();
    }

    @Test
    public void pagesLoadMoreRefreshAndSearch() {
        // The same server is read back at the end to check that the list actions changed no
        // orders.
        CashierServer server = AppTestSupport.server();
        open();
        // 13 seeded orders, 2 of them unpaid; newest first, 10 a page.
        idleUntil(() -> rows("") == 10);
        View first = row("", 0);
        assertEquals("大厅03", text(first, R.id.tv_table));
        assertEquals("未支付", text(first, R.id.tv_pay_status));
        SmartRefreshLayout refresh = page("").findViewById(R.id.srl_common);
        // A failed load-more ends, keeps the rows, and the next pull asks for page 2 again.
        server.setUnauthorized(true);
        refresh.autoLoadMore();
        settle(refresh);
        // The failed load still leaves the first page's 10 rows in place.
        assertEquals(10, rows(""));
        server.setUnauthorized(false);
        refresh.autoLoadMore();
        // The retried load adds the last 3 of the 13 orders: 10 + 3 = 13.
        idleUntil(() -> rows("") == 13);
        settle(refresh);
        // Settling first lets autoRefresh start; the refresh reloads only the first page, so the
        // count drops from 13 back to 10.
        refresh.autoRefresh();
        idleUntil(() -> rows("") == 10);

        selectTab(1);
        // Tab 1 shows status "0"; the 2 unpaid orders fit on one page.
        idleUntil(() -> rows("0") == 2);
        selectTab(2);
        // Tab 2 shows status "1"; its 13 − 2 = 11 orders fill a first page of 10.
        idleUntil(() -> rows("1") == 10);
        assertEquals("已支付", text(row("1", 0), R.id.tv_pay_status));
        // A page whose refresh is still finishing ignores autoRefresh: wait, as a user would, before searching.
        settle(page("0").findViewById(R.id.srl_common));
        settle(page("1").findViewById(R.id.srl_common));

        EditText search = orders.getView().findViewById(R.id.et_search);
        search.setText("牡丹厅");
        // The search key is simulated through onEditorAction; the search reaches both status
        // pages, which is why both are expected to drop to 1 row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows("1") == 1 && rows("0") == 1);
        assertEquals("包间牡丹厅", text(row("1", 0), R.id.tv_table));
        // With results present, the no-data image stays hidden; the next search checks the
        // opposite case.
        assertEquals(View.GONE, page("1").findViewById(R.id.img_no_data).getVisibility());

        search.setText("没有这桌");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> rows("1") == 0);
        assertEquals(View.VISIBLE, page("1").findViewById(R.id.img_no_data).getVisibility());
        // Paging, refreshing and searching leave the server's 13 orders unchanged.
        assertEquals(13, server.state().orders.size());
    }

    @Test
    public void openUnpaidAndPaidOrders() {
        CashierServer server = AppTestSupport.server();
        open();
        idleUntil(() -> rows("") == 10);
        // Row 0 is the unpaid order checked in the first test, so its click starts the settle
        // screen rather than the detail screen.
        row("", 0).findViewById(R.id.item_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call returns the
        // detail intent.
        Intent settle = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderSettleAct.class.getName(), settle.getComponent().getClassName());
        assertEquals("103", settle.getStringExtra("code"));
        assertEquals("堂食大厅03(3/4)", settle.getStringExtra("name"));
        assertEquals("512", settle.getStringExtra("villageCode"));
        assertEquals("10001", settle.getStringExtra("KEY_ROLE_CODE"));
        assertEquals("0", settle.getStringExtra("id"));

        row("", 2).findViewById(R.id.item_layout).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailHomeAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("511", detail.getStringExtra("code"));

        // The detail screen is built from the captured intent, just as the system would have
        // started it.
        OrderDetailHomeAct home = Robolectric.buildActivity(OrderDetailHomeAct.class, detail).setup().get();
        TextView table = home.findViewById(R.id.tv_table);
        // The table text is filled only after an asynchronous load, so the assertions wait for it.
        idleUntil(() -> table.getText().length() > 0);
        assertEquals("桌台号：大厅-04", table.getText().toString());
        assertEquals("就餐人数：3人", ((TextView) home.findViewById(R.id.tv_table_meal)).getText().toString());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // tv_price is looked up inside the parent of tv_receivable, so the match is the amount on
        // that row and not another tv_price on the screen.
        View amountRow = (View) home.findViewById(R.id.tv_receivable).getParent();
        String amounts = ((TextView) amountRow.findViewById(R.id.tv_price)).getText().toString();
        // startsWith ignores any text after the amount, and the text itself is the failure
        // message.
        assertTrue(amounts, amounts.startsWith("¥72.00"));

        home.findViewById(R.id.tv_print).performClick();
        // The print request is sent asynchronously, so the test waits until the server has
        // recorded a job.
        idleUntil(() -> !server.state().prints.isEmpty());
        ServerState.PrintJob job = server.state().prints.get(0);
        assertEquals("bill", job.kind);
        assertEquals("511", job.order_id);
        assertNotNull(job.lines);
    }

    @Test
    public void orderDishesListAndPrint() {
        CashierServer server = AppTestSupport.server();
        MainActivityTest.login();
        // The request uses the same values the settle intent carried in the previous test (103,
        // 512, 10001, 0), with empty lists.
        OrderInfoReq order = new OrderInfoReq("103", "512", "10001", "0", new ArrayList<>(), new ArrayList<>());
        Intent intent = ActivityStyler.build("OrderDetailListAct").with("item", order).with("code", "512")
                .with("name", "订单明细(共7件)").getIntent(RuntimeEnvironment.getApplication());
        OrderDetailListAct act = Robolectric.buildActivity(OrderDetailListAct.class, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_list);
        // Both the count of 4 and a laid-out holder at position 1 are needed before that row is
        // read.
        idleUntil(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("订单明细(共7件)", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        View fish = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("水煮鱼(微辣,加豆芽)", text(fish, R.id.tv_name));
        assertEquals("¥91.00", text(fish, R.id.tv_discount_price));
        assertEquals(View.GONE, act.findViewById(R.id.tv_empty).getVisibility());

        act.findViewById(R.id.tv_print).performClick();
        idleUntil(() -> !server.state().prints.isEmpty());
        // This screen prints with kind "order", while the detail home screen printed with kind
        // "bill".
        assertEquals("order", server.state().prints.get(0).kind);
        assertEquals("512", server.state().prints.get(0).order_id);
    }
}
