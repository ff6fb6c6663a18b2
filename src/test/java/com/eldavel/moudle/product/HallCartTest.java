/*
 * Tests the table cart screen HallCartListAct after a login, with cart lines seeded straight into
 * the server over HTTP rather than through the menu. Each test opens the cart for a table and
 * waits until the list and the total match the server's cart. It then changes counts, clears the
 * cart, places a new order for an empty table, or adds the cart to the open order of table 03.
 * Assertions read the server's live objects, so the list from cart(table) and the order records
 * show each request once it is handled. A refused add must leave both the cart and the screen
 * unchanged.
 */
package com.eldavel.moudle.product;

import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.support.AppTestSupport;
import com.eldavel.widget.popupwindow.NumWindow;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;

/** Route "HallCartListAct" after a login: the cart, its counts, clearing it and placing the order. */
@RunWith(RobolectricTestRunner.class)
public class HallCartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CashierServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        ProductMenuTest.login();
    }

    /** Puts a dish into a table's cart the way the dish popup does. */
    private void addToCart(String table, String product, String sku, int num) throws Exception {
        // Posts JSON to the cart endpoint and requires code 1 in the reply, so a refused seed
        // fails the test here rather than later on the screen.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "index.php/cashier/order.HallCart/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // All four values are sent as JSON strings, the count included.
        c.getOutputStream().write(("{\"table_id\":\"" + table + "\",\"product_id\":\"" + product + "\",\"product_sku_id\":\""
                + sku + "\",\"product_num\":\"" + num + "\"}").getBytes(StandardCharsets.UTF_8));
        // getInputStream completes the request and reads the reply; try-with-resources closes the
        // stream afterwards.
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        }
    }

    private HallCartListAct openCart(String table, String name, String orderId) {
        // The order id travels as KEY_ROLE_CODE. With null, submit asks for diners and places a
        // new order; with an id, it adds the cart to that order.
        HallCartListAct act = Robolectric.buildActivity(HallCartListAct.class, ActivityStyler.build("HallCartListAct")
                .with("code", table).with("name", name).with("KEY_ROLE_CODE", orderId).getIntent(app)).setup().visible().get();
        RecyclerView lines = act.findViewById(R.id.rv_cart);
        // Waits until the row count equals the server's cart size and the total is filled, so the
        // screen has finished loading before it is read.
        idleUntil(() -> lines.getAdapter().getItemCount() == server.state().cart(table).size()
                && !text(act, R.id.tv_sum_price).isEmpty());
        // Called before any row is tapped, since findViewHolderForAdapterPosition only finds rows
        // that have been laid out.
        ProductMenuTest.frames();
        return act;
    }

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void tapInLine(HallCartListAct act, int line, int id) {
        RecyclerView lines = act.findViewById(R.id.rv_cart);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so line
        // must be a visible row.
        lines.findViewHolderForAdapterPosition(line).itemView.findViewById(id).performClick();
    }

    @Test
    public void cartShowsLinesChangesCountsAndClears() throws Exception {
        addToCart("104", "1", "11", 1);   // 宫保鸡丁 小份 28.00
        addToCart("104", "12", "121", 2); // 手工水饺, at least 2, 8.00
        HallCartListAct act = openCart("104", "04(0/4)", null);
        // Items: 1 + 2 = 3. Total: 28.00 + 2 × 8.00 = 44.00.
        assertEquals("数量3件，合计：", text(act, R.id.tv_num));
        assertEquals("¥44.00", text(act, R.id.tv_sum_price));
        List<ServerState.CartLine> cart = server.state().cart("104");

        tapInLine(act, 0, R.id.iv_add);
        // A second portion of the first line adds 28.00: 44.00 + 28.00 = 72.00.
        idleUntil(() -> "¥72.00".equals(text(act, R.id.tv_sum_price)));
        assertEquals(2, cart.get(0).num);
        tapInLine(act, 0, R.id.iv_sub);
        idleUntil(() -> "¥44.00".equals(text(act, R.id.tv_sum_price)));
        assertEquals(1, cart.get(0).num);

        // At its minimum of 2, minus takes the dumplings out of the cart.
        tapInLine(act, 1, R.id.iv_sub);
        // Removing the 2 dumplings leaves 28.00, and the server's list now holds a single line.
        idleUntil(() -> "¥28.00".equals(text(act, R.id.tv_sum_price)));
        assertEquals(1, cart.size());
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_cart)).getAdapter().getItemCount());

        // Clear empties the server cart; the total reads 0.00 and the list is empty.
        act.findViewById(R.id.tv_clear).performClick();
        idleUntil(() -> "¥0.00".equals(text(act, R.id.tv_sum_price)));
        assertEquals("清除成功", latestToast());
        assertTrue(server.state().cart("104").isEmpty());
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.rv_cart)).getAdapter().getItemCount());
    }

    @Test
    public void placeOrderOpensTheTableWithFourDiners() throws Exception {
        addToCart("104", "1", "12", 1);
        addToCart("104", "10", "101", 4);
        HallCartListAct act = openCart("104", "04(0/4)", null);
        act.findViewById(R.id.rb_nocd).performClick(); // no kitchen ticket
        act.findViewById(R.id.tv_submint).performClick();
        // Without an open order, submit shows the diner-count popup for table 04. Confirming
        // before a choice only shows a toast.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof NumWindow);
        View content = popup.getContentView();
        assertEquals("桌号：04", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
        content.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择就餐人数", latestToast());

        ProductMenuTest.frames();
        RecyclerView diners = content.findViewById(R.id.srv_content);
        // Grid position 3 is the fourth cell, four diners.
        diners.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_content).performClick();
        content.findViewById(R.id.tv_confirm).performClick();

        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // array to keep it for the assertions.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(OrderDetailAct.class.getName(), next[0].getComponent().getClassName());
        assertEquals("104", next[0].getStringExtra("code"));
        // The new order holds both lines in cart order with the diner count and dish counts sent,
        // and the cart is emptied.
        ServerState.Order order = server.state().openOrder("104");
        assertNotNull(order);
        assertEquals(4, order.meal_num);
        assertEquals(2, order.dishes.size());
        assertEquals("宫保鸡丁", order.dishes.get(0).product_name);
        assertEquals(4, order.dishes.get(1).num);
        assertTrue(server.state().cart("104").isEmpty());
        assertTrue(act.isFinishing());
    }

    @Test
    public void addMealPutsTheCartIntoTheOpenOrder() throws Exception {
        // Table 03 already has an open order, and its dish list is the server's live list, so the
        // added line shows up in it.
        ServerState.Order order = server.state().openOrder("103");
        int before = order.dishes.size();
        addToCart("103", "11", "111", 1); // 扬州炒饭
        // Passing the order id makes submit add the cart to that order without the diner popup.
        HallCartListAct act = openCart("103", "03(4/4)", order.order_id);
        act.findViewById(R.id.tv_submint).performClick();

        idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);
        assertEquals(before + 1, order.dishes.size());
        assertEquals("扬州炒饭", order.dishes.get(before).product_name);
        assertTrue(server.state().cart("103").isEmpty());
        assertTrue(act.isFinishing());
    }

    @Test
    public void serverRefusalIsShownAndTheScreenStays() throws Exception {
        // Order 512 of table 03 was settled in the meantime: adding the meal is refused.
        ServerState.Order order = server.state().openOrder("103");
        addToCart("103", "10", "101", 1);
        // Marking the order paid after seeding makes the server refuse the add; the cart line
        // stays and the screen remains open.
        order.pay_status = "20";
        HallCartListAct act = openCart("103", "03(4/4)", order.order_id);
        act.findViewById(R.id.tv_submint).performClick();
        idleUntil(() -> "订单已结账，不能加菜".equals(latestToast()));
        assertEquals(1, server.state().cart("103").size());
        assertTrue(!act.isFinishing());
    }
}
