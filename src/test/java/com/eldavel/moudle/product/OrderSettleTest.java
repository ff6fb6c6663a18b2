/*
 * Robolectric tests for the settle screen of one unpaid order, driven through helpers and the
 * ORDER and TABLE constants that are statically imported from SettleFlow. setUp gets the test
 * server and logs in before each test. Each test then opens the screen, performs a pay, discount,
 * refund or settle action, and waits on the "still due" text or on server state. The expected
 * amounts all start from 201.00 − 28.00 = 173.00 due.
 */
package com.eldavel.moudle.product;

import static com.eldavel.moudle.product.SettleFlow.*;
import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.bean.req.OrderInfo2Req;
import com.eldavel.support.AppTestSupport;
import com.google.gson.Gson;
import com.queue.pad.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import server.CashierServer;
import server.ServerState;

/** Route "OrderSettleAct" for unpaid order 512 (dishes 201.00, a 28.00 gift): totals, cash, discount, scan pay, refund, settle, print. */
@RunWith(RobolectricTestRunner.class)
public class OrderSettleTest {
    /**
     * The tests and payByScan use this both to read recorded payments, prints and orders and to
     * mark a payment as paid.
     */
    private CashierServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        login();
    }

    @Test
    public void opensWithTotalsAndPayMethods() {
        OrderSettleAct act = openSettle();
        assertEquals("03", text(act, R.id.tv_title));
        assertEquals("201.00", text(act, R.id.tv_total_price));
        assertEquals("-¥28.00", text(act, R.id.tv_discount));
        // 201.00 − 28.00 gift = 173.00.
        assertEquals("173.00", text(act, R.id.tv_real_money));
        assertEquals("还需收款  ¥173.00", due(act));
        assertEquals("共7件", text(act, R.id.tv_produnce_list));
        RecyclerView styles = list(act, R.id.rv_pay_style);
        // The screen shows one pay-style row for each pay method the server holds.
        assertEquals(server.state().pay_methods.size(), styles.getAdapter().getItemCount());
        assertNotNull(row(styles, R.id.tv_content, "现金"));
        assertNotNull(row(list(act, R.id.rv_coupon), R.id.tv_content, "赠送优惠"));
    }

    @Test
    public void settleRequestKeepsOrderRemarkAndSourceThroughAParcel() {
        OrderInfo2Req req = new OrderInfo2Req(ORDER, new ArrayList<>());
        req.setRemark("开发票");
        req.setPlat_source_id("3");
        Parcel parcel = Parcel.obtain();
        req.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it is rewound for createFromParcel
        // to read from the start.
        parcel.setDataPosition(0);
        OrderInfo2Req copy = OrderInfo2Req.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Comparing the Gson JSON of both objects checks every serialized field at once, including
        // remark and plat_source_id, without relying on an equals method.
        assertEquals(new Gson().toJson(req), new Gson().toJson(copy));
    }

    @Test
    public void cashAddsASettleLine() {
        OrderSettleAct act = openSettle();
        View window = payStyle(act, "现金");
        ((EditText) window.findViewById(R.id.et_content)).setText("100");
        window.findViewById(R.id.tv_confirm).performClick();
        // 173.00 − 100.00 cash = 73.00 still due.
        idleUntil(() -> due(act).equals("还需收款  ¥73.00"));
        View line = row(list(act, R.id.rv_coupon), R.id.tv_content, "现金");
        assertEquals("¥100.00", text(line, R.id.tv_price));
    }

    @Test
    public void discountNeedsARemarkAndOffersEarlierRemarksAsTags() {
        OrderSettleAct act = openSettle();
        act.findViewById(R.id.tv_discount).performClick();
        View window = popup();
        ((EditText) window.findViewById(R.id.et_content)).setText("20");
        window.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入备注", latestToast());
        // Without a remark, the discount is refused and the due amount stays at 173.00.
        assertEquals("还需收款  ¥173.00", due(act));

        ((EditText) window.findViewById(R.id.et_remark)).setText("老顾客");
        window.findViewById(R.id.tv_confirm).performClick();
        // 173.00 − 20.00 = 153.00.
        idleUntil(() -> due(act).equals("还需收款  ¥153.00"));
        assertEquals("-¥20.00", text(row(list(act, R.id.rv_coupon), R.id.tv_content, "手工定额"), R.id.tv_price));

        act.findViewById(R.id.tv_discount).performClick();
        View again = popup();
        TagFlowLayout tags = again.findViewById(R.id.tag);
        // The single tag is the remark entered for the first discount.
        assertEquals(1, tags.getChildCount());
        tags.getChildAt(0).performClick();
        assertEquals("老顾客", ((EditText) again.findViewById(R.id.et_remark)).getText().toString());
        ((EditText) again.findViewById(R.id.et_content)).setText("30");
        again.findViewById(R.id.tv_confirm).performClick();
        // The second discount replaces the first instead of adding to it: 173.00 − 30.00 = 143.00,
        // not 173.00 − 20.00 − 30.00 = 123.00.
        idleUntil(() -> due(act).equals("还需收款  ¥143.00"));
    }

    /** Scans a valid code into the pay window and lets the payer confirm it. */
    private ServerState.Payment payByScan(OrderSettleAct act) {
        View window = payStyle(act, "扫码付款");
        ((EditText) window.findViewById(R.id.tv_pay_num)).setText("50");
        scan(act, "134567890123456789");
        idleUntil(() -> server.lastPayment() != null);
        ServerState.Payment payment = server.lastPayment();
        // Before markPaid the payment stays in status "0" and the window shows its waiting text.
        assertEquals("0", payment.status);
        assertEquals("50.00", payment.amount);
        assertEquals("交易进行中，请等待...", text(window, R.id.tv_statue));
        server.markPaid(payment.out_trade_no);
        // The screen learns of the payment only by polling, so a longer wait is passed here;
        // 173.00 − 50.00 = 123.00.
        idleUntil(() -> due(act).equals("还需收款  ¥123.00"), 15000);
        return payment;
    }

    @Test
    public void scanPayPollsUntilPaidAndRefusesShortCodes() {
        OrderSettleAct act = openSettle();
        View window = payStyle(act, "扫码付款");
        scan(act, "12345");
        // The short code stays in the input field and no payment reaches the server, both before
        // and after tapping the status text.
        assertEquals("12345", ((EditText) window.findViewById(R.id.et_content)).getText().toString().trim());
        assertNull(server.lastPayment());
        window.findViewById(R.id.tv_statue).performClick();
        idleUntil(() -> "付款码格式错误，请重新扫码".equals(latestToast()));
        assertNull(server.lastPayment());
        window.findViewById(R.id.img_close).performClick();

        payByScan(act);
        assertEquals("支付成功", latestToast());
        assertEquals("¥50.00", text(row(list(act, R.id.rv_coupon), R.id.tv_content, "微信支付"), R.id.tv_price));
        // Moving the clock on 1.5 s lets the pay window close after the success, which popup()
        // then confirms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(popup());
    }

    @Test
    public void cancellingAPaymentRefundsIt() {
        OrderSettleAct act = openSettle();
        ServerState.Payment payment = payByScan(act);
        row(list(act, R.id.rv_coupon), R.id.tv_content, "微信支付").findViewById(R.id.iv_dele).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> due(act).equals("还需收款  ¥173.00"));
        // Confirming the delete refunds the payment: the server no longer holds it, and the due
        // amount returns to 173.00.
        assertNull(server.state().payment(payment.out_trade_no));
        assertNull(row(list(act, R.id.rv_coupon), R.id.tv_content, "微信支付"));
    }

    @Test
    public void settlesWhenCoveredAndPrints() {
        OrderSettleAct act = openSettle();
        View window = payStyle(act, "现金");
        // Confirming cash with no amount entered covers the whole due amount, as the printed line
        // "现金 173.00" shows.
        window.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> due(act).equals("清台"));
        act.findViewById(R.id.tv_print).performClick();
        idleUntil(() -> server.state().lastPrint("order") != null);
        assertTrue(server.state().lastPrint("order").lines.contains("现金 173.00"));

        act.findViewById(R.id.tv_remark).performClick();
        View remark = popup();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("开发票");
        remark.findViewById(R.id.tv_confirm).performClick();
        assertEquals("开发票", text(act, R.id.tv_remark));

        // The remark set just before this is expected to reach the server as the order's
        // settle_remark.
        act.findViewById(R.id.tv_settlement).performClick();
        idleUntil(act::isFinishing);
        assertEquals("支付成功", latestToast());
        ServerState.Order order = server.state().order(ORDER);
        assertEquals("20", order.pay_status);
        assertEquals("开发票", order.settle_remark);
        assertEquals("0", server.state().table(TABLE).queue_status);
    }
}
