/*
 * Robolectric tests for the plate scanning screen ScanPlateAct, driven by tags put on ReaderPort
 * through static calls and checked against the in-process CashierServer. setUp resets the shared
 * server, logs in and clears the reader's tags and open failure, and tearDown destroys the opened
 * screen and clears both again. openScan builds the screen for table code 103 and keeps its
 * controller in a field so tearDown can destroy it. Because the screen opens the port while it is
 * being set up, each test sets the tags or the failure before calling openScan.
 */
package com.eldavel.moudle.product;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.moudle.MainActivityTest;
import com.eldavel.support.AppTestSupport;
import com.magicrf.uhfreaderlib.reader.ReaderPort;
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

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;

/** Plate scanning (route "ScanPlateAct" for table 03): tags on the reader become dishes of the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class ScanPlateTest {
    // Characters 4-7 of an EPC are the plate's rule number: 0A01 拍黄瓜 12.00, 0B01 扬州炒饭 22.00.
    private static final String CUCUMBER_1 = "E2000A010000000000000001";
    private static final String CUCUMBER_2 = "E2000A010000000000000002";
    private static final String RICE = "E2000B010000000000000003";
    private static final String UNKNOWN = "E200FFFF0000000000000004";

    /**
     * Kept so tests can read back, through state(), what the screen submitted.
     */
    private CashierServer server;
    /**
     * Set only by openScan; it stays null in a test that never opens the screen, which is why
     * tearDown checks it.
     */
    private ActivityController<ScanPlateAct> scan;

    @Before
    public void setUp() {
        // Also resets the server's data, so order 512 starts each test with the 4 dishes the tests
        // count on.
        server = AppTestSupport.server();
        MainActivityTest.login();
        // ReaderPort keeps its tags and its open failure outside any one test, so both are cleared
        // here and again in tearDown; otherwise one test's tags or failure would reach the next.
        ReaderPort.clearTags();
        ReaderPort.failOpen(false);
    }

    @After
    public void tearDown() {
        if (scan != null) {
            // Runs the screen through pause, stop and destroy so it does not outlive the test.
            scan.pause().stop().destroy();
        }
        ReaderPort.clearTags();
        ReaderPort.failOpen(false);
    }

    private ScanPlateAct openScan() {
        // Code 103 is the table code and name is the shown label; the server holds this table's
        // order as 512, which the submit test reads.
        Intent intent = ActivityStyler.build("ScanPlateAct").with("code", "103").with("name", "大厅03(3/4)")
                .getIntent(RuntimeEnvironment.getApplication());
        // setup() takes the screen through create, start and resume, so the port is opened here;
        // tags and failOpen must already be set.
        scan = Robolectric.buildActivity(ScanPlateAct.class, intent).setup();
        return scan.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(ScanPlateAct act, int position, int count) {
        RecyclerView list = act.findViewById(R.id.rv_list);
        // The list fills asynchronously, so this waits until the adapter has exactly count rows
        // and the holder at position is laid out; asking earlier would give a null holder.
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tagsOnTheReaderListTheirDishes() {
        // A repeated EPC is counted once, so the cucumbers make 2 plates and the rice 1, and
        // UNKNOWN (rule FFFF) matches no dish: 2 × 12.00 + 22.00 = 46.0 in two rows.
        ReaderPort.putTags(CUCUMBER_1, CUCUMBER_1, CUCUMBER_2, RICE, UNKNOWN);
        ScanPlateAct act = openScan();
        idleUntil(() -> "46.0".equals(text(act.getWindow().getDecorView(), R.id.tv_total_price)));
        // Row 0 is the cucumber: its name is numbered from 1 and it shows the price per plate, the
        // plate count and 2 × 12.00 as the line total.
        View cucumber = row(act, 0, 2);
        assertEquals("1.拍黄瓜", text(cucumber, R.id.tv_produce_name));
        assertEquals("¥12.00/个", text(cucumber, R.id.tv_per_price));
        assertEquals("x2", text(cucumber, R.id.tv_num));
        assertEquals("¥24.0", text(cucumber, R.id.tv_price));
        assertEquals("x1", text(row(act, 1, 2), R.id.tv_num));
    }

    @Test
    public void submitAddsTheDishesAndReloadsTheTableOrder() {
        Intent detail = ActivityStyler.build("OrderDetailAct").with("code", "103").with("name", "大厅03(3/4)")
                .getIntent(RuntimeEnvironment.getApplication());
        // The table's order screen is opened first and stays open, so the test can later see it
        // reload after the scan screen submits.
        OrderDetailAct table = Robolectric.buildActivity(OrderDetailAct.class, detail).setup().get();
        RecyclerView dishes = table.findViewById(R.id.recycler_view);
        // Order 512 holds 4 dishes before any scan.
        idleUntil(() -> dishes.getAdapter().getItemCount() == 4);

        ReaderPort.putTags(CUCUMBER_1, CUCUMBER_2, RICE);
        ScanPlateAct act = openScan();
        // Waits for both rows, so the plates are listed before the submit tap.
        row(act, 1, 2);
        act.findViewById(R.id.tv_scan).performClick();
        // Submitting finishes the scan screen; only then are the server's dishes checked.
        idleUntil(act::isFinishing);
        ServerState.Order order = server.state().order("512");
        // The 4 existing dishes plus one line per scanned dish: cucumber with 2 plates at index 4,
        // rice with 1 at index 5.
        assertEquals(6, order.dishes.size());
        assertEquals("拍黄瓜", order.dishes.get(4).product_name);
        assertEquals(2, order.dishes.get(4).num);
        assertEquals(1, order.dishes.get(5).num);
        // The order screen, never reopened, reaches 6 rows, so the submit made it reload its
        // order.
        idleUntil(() -> dishes.getAdapter().getItemCount() == 6);
    }

    @Test
    public void submitWithoutPlatesIsRefused() {
        // No tags were put, so the list is empty: the tap is refused with a toast, the screen
        // stays open and the order keeps its 4 dishes.
        ScanPlateAct act = openScan();
        act.findViewById(R.id.tv_scan).performClick();
        idleUntil(() -> "请先扫描餐盘".equals(AppTestSupport.latestToast()));
        assertFalse(act.isFinishing());
        assertEquals(4, server.state().order("512").dishes.size());
    }

    @Test
    public void portThatFailsToOpenDisablesScanning() {
        // Must come before openScan, since the port is opened while the screen is being set up.
        ReaderPort.failOpen(true);
        ScanPlateAct act = openScan();
        assertEquals("serialport init fail", text(act.getWindow().getDecorView(), R.id.tv_status));
        // When the port does not open, the scan button cannot be tapped and no tags are listed.
        assertFalse(act.findViewById(R.id.tv_scan).isClickable());
        assertTrue(((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 0);
    }
}
