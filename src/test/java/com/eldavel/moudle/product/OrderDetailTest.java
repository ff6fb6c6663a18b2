/*
 * Tests OrderDetailAct on a 1280×800 dp screen, for table 03 with open order 512 of four dish
 * lines, and for table 01 with no order. Each test logs in, opens the screen by route with the
 * table code and display name, and waits for the dish list before acting. Changes made on screen,
 * such as the diner count, returned dishes and urging, are checked in the reloaded view and in the
 * server's order record. The action buttons are checked for the screen and extras they start.
 */
package com.eldavel.moudle.product;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.bean.even.FinishActtEvent;
import com.eldavel.moudle.MainActivityTest;
import com.eldavel.support.AppTestSupport;
import com.queue.pad.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;

/** The table order screen (route "OrderDetailAct"): table 03 has the open order 512. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class OrderDetailTest {
    private CashierServer server;
    private OrderDetailAct act;

    /**
     * Fetches the server and logs in on every call, so a test may call it twice to reopen for
     * another table; act is replaced each time.
     */
    private void open(String table, String name) {
        server = AppTestSupport.server();
        MainActivityTest.login();
        // The name extra only starts the title; the screen rebuilds it from the server, as 1/4
        // becoming 3/4 shows below.
        Intent intent = ActivityStyler.build("OrderDetailAct").with("code", table).with("name", name)
                .getIntent(RuntimeEnvironment.getApplication());
        act = Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row of the dish list, once the list holds that many dishes and has laid the row out. */
    private View row(int position, int count) {
        RecyclerView list = act.findViewById(R.id.recycler_view);
        // Waits for both the item count and a bound holder at the position, since the data can
        // arrive before that row is laid out.
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Finds a dish of order 512 by order_product_id in the server state; returns null when none
     * matches.
     */
    private ServerState.OrderDish dish(String id) {
        for (ServerState.OrderDish d : server.state().order("512").dishes) {
            if (d.order_product_id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void openShowsDishesCountAmountAndDiners() {
        open("103", "大厅03(1/4)");
        // The first line is two portions at 38.00, shown as 76.00; the seven portions over all
        // four lines total 173.00.
        View first = row(0, 4);
        assertEquals("宫保鸡丁", text(first, R.id.tv_produce_name));
        assertEquals("x2", text(first, R.id.tv_num));
        assertEquals("¥76.00", text(first, R.id.tv_price));
        assertEquals("已点7份", text(act.getWindow().getDecorView(), R.id.tv_product_num));
        assertEquals("173.00", text(act.getWindow().getDecorView(), R.id.tv_pay_price));
        // The title reads 3/4 although 1/4 was passed, so it comes from the order's diner count.
        assertEquals("大厅03(3/4)", text(act.getWindow().getDecorView(), R.id.tv_title));

        open("101", "大厅01(0/2)");
        // Table 01 has no open order: the amount reads 0 and the list stays empty.
        idleUntil(() -> "0".equals(text(act.getWindow().getDecorView(), R.id.tv_pay_price)));
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void changeDinersToSix() {
        open("103", "大厅03(3/4)");
        row(0, 4);
        // Opens the diner-count popup; grid position 5 is six diners.
        act.findViewById(R.id.tv_edit_meal_num).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = window.getContentView().findViewById(R.id.srv_content);
        idleUntil(() -> grid.findViewHolderForAdapterPosition(5) != null);
        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_content).performClick();
        window.getContentView().findViewById(R.id.tv_confirm).performClick();
        // The title turns to 6/4 only after the server has accepted, and order 512 stores the new
        // count.
        idleUntil(() -> "大厅03(6/4)".equals(text(act.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals(6, server.state().order("512").meal_num);
        assertEquals("修改人数成功", latestToast());
    }

    @Test
    public void returnDishesUpToTheOrderedCount() {
        open("103", "大厅03(3/4)");
        row(0, 4).findViewById(R.id.tv_produce_fix).performClick();
        // The count field of the return dialog; the same dialog is used for both attempts.
        EditText count = ShadowDialog.getLatestDialog().findViewById(R.id.et_num);
        count.setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // Three exceeds the two ordered, so the toast appears without waiting on the server and
        // dish 632 keeps 2.
        assertEquals("退菜数量不能大于商品数量", latestToast());
        assertEquals(2, dish("632").num);

        count.setText("1");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        // Returning one leaves one portion and brings the total from 7 to 6.
        idleUntil(() -> "x1".equals(text(row(0, 4), R.id.tv_num)));
        assertEquals(1, dish("632").num);
        assertEquals("已点6份", text(act.getWindow().getDecorView(), R.id.tv_product_num));
        assertEquals("退菜成功", latestToast());
    }

    @Test
    public void urgeButtonReachesTheServerAndReloads() {
        open("103", "大厅03(3/4)");
        row(1, 4).findViewById(R.id.tv_produce_cc).performClick();
        // Urging increments the dish's urged count on the server, and the reloaded row shows it.
        idleUntil(() -> "已催菜1次".equals(text(row(1, 4), R.id.tv_tip)));
        assertEquals(1, dish("633").urged);
        assertEquals("催菜成功", latestToast());

        // Once the order is paid the server refuses the urge, and the count stays at 1.
        server.state().order("512").pay_status = "20";
        row(1, 4).findViewById(R.id.tv_produce_cc).performClick();
        idleUntil(() -> "订单已结账".equals(latestToast()));
        assertEquals(1, dish("633").urged);
    }

    @Test
    public void buttonsOpenTheirRoutesWithTheTable() {
        open("103", "大厅03(3/4)");
        row(0, 4);
        act.findViewById(R.id.tv_add_menu).performClick();
        // getNextStartedActivity removes each intent it returns, so every button's intent is read
        // fresh.
        Intent menu = shadowOf(act).getNextStartedActivity();
        assertEquals(ProductListAct.class.getName(), menu.getComponent().getClassName());
        assertEquals("103", menu.getStringExtra("code"));
        assertEquals("512", menu.getStringExtra("KEY_ROLE_CODE"));
        // Add-menu starts ProductListAct without typeCode; the give button below sets it to true.
        assertTrue(!menu.hasExtra("typeCode"));

        act.findViewById(R.id.tv_give).performClick();
        assertTrue(shadowOf(act).getNextStartedActivity().getBooleanExtra("typeCode", false));

        act.findViewById(R.id.tv_smart_scan).performClick();
        Intent scan = shadowOf(act).getNextStartedActivity();
        assertEquals(ScanPlateAct.class.getName(), scan.getComponent().getClassName());
        assertEquals("大厅03(3/4)", scan.getStringExtra("name"));

        act.findViewById(R.id.tv_check_acount).performClick();
        Intent settle = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderSettleAct.class.getName(), settle.getComponent().getClassName());
        // Settle receives the order id as villageCode and 10001 as KEY_ROLE_CODE.
        assertEquals("512", settle.getStringExtra("villageCode"));
        assertEquals("10001", settle.getStringExtra("KEY_ROLE_CODE"));

        act.findViewById(R.id.tv_switch_task).performClick();
        Intent switchTable = shadowOf(act).getNextStartedActivity();
        assertEquals(SwitchTableAct.class.getName(), switchTable.getComponent().getClassName());
        // SwitchTableAct must stay open when built from this intent.
        assertTrue(!Robolectric.buildActivity(SwitchTableAct.class, switchTable).setup().get().isFinishing());

        // A FinishActtEvent posted on the default bus must finish the detail screen.
        EventBus.getDefault().post(new FinishActtEvent(0));
        assertTrue(act.isFinishing());
    }
}
