/*
 * Tests the coupon screens reached from the settle screen of the unpaid order in SettleFlow, whose
 * helpers and TABLE and ORDER are imported statically. On the member coupon path, a member is
 * found by phone, a coupon is picked, and the choice goes back to OrderSettleAct as an activity
 * result, which must lower the amount due. CouponListTgAct must keep picked counts when rows are
 * rebound. It also verifies and refunds third-party codes, checked on the server's code record.
 */
package com.eldavel.moudle.product;

import static com.eldavel.moudle.product.SettleFlow.*;
import static com.eldavel.support.AppTestSupport.idleUntil;
import static com.eldavel.support.AppTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldavel.bean.req.OrderInfoReq;
import com.eldavel.support.AppTestSupport;
import com.queue.pad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import router.ActivityStyler;
import server.CashierServer;
import server.ServerState;

/** Routes "CouponListAct" (from the settle screen of unpaid order 512) and "CouponListTgAct". */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    private CashierServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        login();
    }

    @Test
    public void chosenCouponIsAppliedOnTheSettleScreen() {
        OrderSettleAct settle = openSettle();
        settle.findViewById(R.id.tv_coupon).performClick();
        // The coupon screen is started for a result, so its intent comes from the settle
        // activity's shadow, and the result is later fed back with receiveResult.
        ShadowActivity.IntentForResult started = shadowOf(settle).getNextStartedActivityForResult();
        assertEquals(CouponListAct.class.getName(), started.intent.getComponent().getClassName());
        CouponListAct coupons = Robolectric.buildActivity(CouponListAct.class, started.intent).setup().get();
        RecyclerView members = list(coupons, R.id.recycler_view);
        // Three members are listed before any search; searching by phone narrows the list to the
        // one member checked below.
        idleUntil(() -> members.getAdapter().getItemCount() == 3);

        ((EditText) coupons.findViewById(R.id.et_phone)).setText("13812345678");
        coupons.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> members.getAdapter().getItemCount() == 1);
        View member = members.getChildAt(0);
        // The member's phone is shown with its middle four digits masked.
        assertEquals("138****5678", text(member, R.id.tv_tele));
        assertEquals("8.5折", text(member, R.id.tv_rightred));
        assertEquals("可用(2)", text(member, R.id.tv_userale));

        RecyclerView rows = member.findViewById(R.id.srv_coupom);
        // row finds the coupon whose title matches; the click selects it before submitting.
        row(rows, R.id.tv_title, "满100减20").performClick();
        coupons.findViewById(R.id.tv_submint).performClick();
        assertTrue(coupons.isFinishing());
        // Submitting finishes the screen with result code 4, and the result intent carries the
        // chosen coupon.
        assertEquals(4, shadowOf(coupons).getResultCode());

        // receiveResult delivers the code and intent to OrderSettleAct; without it the settle
        // screen never learns of the choice.
        shadowOf(settle).receiveResult(started.intent, 4, shadowOf(coupons).getResultIntent());
        // Order 512 totals 173.00 on the detail screen; taking off this coupon's 20 leaves the
        // 153.00 still due, and the coupon then appears on the settle screen as a minus line.
        idleUntil(() -> due(settle).equals("还需收款  ¥153.00"));
        assertEquals("-¥20.00", text(row(list(settle, R.id.rv_coupon), R.id.tv_content, "满100减20"), R.id.tv_price));
    }

    @Test
    public void aPickedCountStaysWhenTheRowIsShownAgain() {
        OrderInfoReq order = new OrderInfoReq(TABLE, ORDER, "10001", "", new ArrayList<>(), new ArrayList<>());
        Intent intent = ActivityStyler.build("CouponListTgAct").with("item", order).getIntent(RuntimeEnvironment.getApplication());
        // The order request reaches the screen as the item extra of the route.
        CouponListTgAct act = Robolectric.buildActivity(CouponListTgAct.class, intent).setup().get();
        RecyclerView tg = list(act, R.id.rv_tg);
        idleUntil(() -> tg.getAdapter().getItemCount() == 2);
        // Add, add and subtract leave a count of 1 for this row.
        row(tg, R.id.tv_title, "美团双人套餐").findViewById(R.id.iv_add).performClick();
        row(tg, R.id.tv_title, "美团双人套餐").findViewById(R.id.iv_add).performClick();
        row(tg, R.id.tv_title, "美团双人套餐").findViewById(R.id.iv_sub).performClick();
        // Rebinding every row redraws it from the adapter's data, so the count must be held there
        // and not only in the view.
        tg.getAdapter().notifyDataSetChanged();
        assertEquals("1", text(row(tg, R.id.tv_title, "美团双人套餐"), R.id.et_content));
    }

    @Test
    public void verifiesAndRefundsGroupBuyCodes() {
        OrderInfoReq order = new OrderInfoReq(TABLE, ORDER, "10001", "", new ArrayList<>(), new ArrayList<>());
        Intent intent = ActivityStyler.build("CouponListTgAct").with("item", order).getIntent(RuntimeEnvironment.getApplication());
        CouponListTgAct act = Robolectric.buildActivity(CouponListTgAct.class, intent).setup().get();
        idleUntil(() -> list(act, R.id.rv_tg).getAdapter().getItemCount() == 2);
        assertTrue(row(list(act, R.id.rv_tg), R.id.tv_title, "美团双人套餐") != null);

        // tv_dy switches to the code entry for third-party vouchers.
        act.findViewById(R.id.tv_dy).performClick();
        ((EditText) act.findViewById(R.id.et_code)).setText("600100000009");
        act.findViewById(R.id.tv_heyan).performClick();
        // An unknown code and an already used one each get their own toast and add no row, since
        // the list holds one item after the next scan.
        idleUntil(() -> "券码不存在".equals(latestToast()));
        scan(act, "600100000002");
        idleUntil(() -> "该券码已使用".equals(latestToast()));

        scan(act, "600100000003");
        idleUntil(() -> list(act, R.id.rv_dy).getAdapter().getItemCount() == 1);
        assertEquals("操作成功", latestToast());
        // The entered code stays in the field after a successful verify.
        assertEquals("600100000003", ((EditText) act.findViewById(R.id.et_code)).getText().toString());
        // code is the server's live record, so the changes the refund makes later are seen through
        // this same reference.
        ServerState.ThirdPartyCode code = server.state().thirdPartyCode("600100000003");
        assertEquals(ORDER, code.order_id);
        assertEquals("抖音50元代金券", text(list(act, R.id.rv_dy).getChildAt(0), R.id.tv_title));

        // Deleting the verified row refunds the code: the server marks it unused and clears its
        // order.
        list(act, R.id.rv_dy).getChildAt(0).findViewById(R.id.iv_dele).performClick();
        idleUntil(() -> list(act, R.id.rv_dy).getAdapter().getItemCount() == 0);
        assertFalse(code.used);
        assertNull(code.order_id);
    }
}
