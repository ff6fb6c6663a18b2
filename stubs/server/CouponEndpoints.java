// Replaces the cashier server (not available): part of the server replacement. Member coupons, internal vouchers, group-buy coupons and third-party codes.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * order.HallCart/getCouponList (members with their usable and unusable coupons for the order,
 * filtered by phone), getPackCouponList (internal accounts and their vouchers), getGroupCouponList
 * (a platform's group-buy coupons), order.ThirdParty/getCouponList|verifyCoupon|refundCoupon (a
 * code is verified when it exists, is unused and fits the order; it is then attached to the order,
 * and refunding detaches it).
 */
final class CouponEndpoints {

    private CouponEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/cashier/order.HallCart/getCouponList", (r, s) -> Req.obj("data", memberGroups(r, s, false)));
        routes.put("index.php/cashier/order.HallCart/getPackCouponList", (r, s) -> Req.obj("data", memberGroups(r, s, true)));
        routes.put("index.php/cashier/order.HallCart/getGroupCouponList", CouponEndpoints::groupCoupons);
        routes.put("index.php/cashier/order.ThirdParty/getCouponList", CouponEndpoints::verifiedCodes);
        routes.put("index.php/cashier/order.ThirdParty/verifyCoupon", CouponEndpoints::verify);
        routes.put("index.php/cashier/order.ThirdParty/refundCoupon", CouponEndpoints::refund);
    }

    /** "85" -> "8.5", "90" -> "9". */
    static String zhe(String equity) {
        return BigDecimal.valueOf(Req.parseMoney(equity) / 10).stripTrailingZeros().toPlainString();
    }

    /** What the coupon takes off an amount. */
    static double amount(ServerState.Coupon c, double amount) {
        switch (c.coupon_type) {
            case "10": return Req.parseMoney(c.reduce_price);
            case "20": return amount * (10 - Req.parseMoney(c.discount)) / 10;
            default: return Req.parseMoney(c.coupon_money);
        }
    }

    private static String typeText(String type) {
        switch (type) {
            case "10": return "满减券";
            case "20": return "折扣券";
            case "30": return "代金券";
            default: return "套餐券";
        }
    }

    /** The dishes' amount the discounts work on (gifts excluded). */
    private static double base(ServerState s, ServerState.Order o) {
        double base = 0;
        for (ServerState.OrderDish d : o.dishes) base += OrderEndpoints.payTotal(d);
        return Req.round(base);
    }

    static Map<String, Object> couponItem(ServerState.Coupon c, String settleType, double base) {
        String face = "10".equals(c.coupon_type) ? c.reduce_price : "20".equals(c.coupon_type) ? c.discount : c.coupon_money;
        return Req.obj("settle_id", c.id, "coupon_id", c.id, "settle_type", settleType, "user_id", c.user_id, "name", c.name,
                "coupon_type", Req.obj("text", typeText(c.coupon_type), "value", c.coupon_type),
                "start_time", Req.obj("text", c.start_time), "end_time", Req.obj("text", c.end_time),
                "min_price", c.min_price, "reduce_price", c.reduce_price, "discount", c.discount, "coupon_money", c.coupon_money,
                "content", c.content, "settle_money", face, "num", "3".equals(settleType) || "17".equals(settleType) ? "1" : "0",
                "discount_money", Req.money(Math.min(base, amount(c, base))));
    }

    private static List<Object> memberGroups(Req r, ServerState s, boolean internal) {
        double base = base(s, OrderEndpoints.unpaid(r, s));
        String mobile = r.str("mobile");
        List<Object> out = new ArrayList<>();
        for (ServerState.Member m : s.members) {
            if (m.internal != internal || (!mobile.isEmpty() && !m.mobile.contains(mobile))) continue;
            List<Object> usable = new ArrayList<>();
            List<Object> unusable = new ArrayList<>();
            for (ServerState.Coupon c : s.coupons) {
                if (!m.user_id.equals(c.user_id) || c.used || !(internal ? "pack" : "member").equals(c.kind)) continue;
                (base >= Req.parseMoney(c.min_price) ? usable : unusable).add(couponItem(c, internal ? "17" : "3", base));
            }
            out.add(Req.obj("user_id", m.user_id, "mobile", m.mobile, "name", m.name, "equity", m.equity,
                    "coupon", usable, "notUseCoupon", unusable));
        }
        if (out.isEmpty() && !mobile.isEmpty()) {
            r.msg = "未找到手机号为" + mobile + "的会员";
        }
        return out;
    }

    static Object groupCoupons(Req r, ServerState s) {
        double base = base(s, OrderEndpoints.unpaid(r, s));
        String platform = r.need("plat_source_id", "请选择团购平台");
        List<Object> out = new ArrayList<>();
        for (ServerState.Coupon c : s.coupons) {
            if ("group".equals(c.kind) && platform.equals(c.plat_source_id)) out.add(couponItem(c, "11", base));
        }
        return Req.obj("data", out);
    }

    static Object verifiedCodes(Req r, ServerState s) {
        ServerState.Order o = OrderEndpoints.order(r, s);
        List<Object> out = new ArrayList<>();
        for (ServerState.ThirdPartyCode c : s.third_party_codes) {
            if (o.order_id.equals(c.order_id)) {
                out.add(Req.obj("pay_method_id", c.pay_method_id, "id", c.pay_method_id, "name", c.name, "coupon_money", c.coupon_money,
                        "content", c.content, "settle_type", "12", "is_douyin", "1"));
            }
        }
        return Req.obj("data", out);
    }

    static Object verify(Req r, ServerState s) {
        String code = r.need("code", "请输入券码");
        ServerState.Order o = OrderEndpoints.unpaid(r, s);
        ServerState.ThirdPartyCode c = s.thirdPartyCode(code);
        if (c == null) {
            throw Req.fail("券码不存在");
        }
        if (c.used) {
            throw Req.fail("该券码已使用");
        }
        if (base(s, o) < Req.parseMoney(c.min_price)) {
            throw Req.fail("订单金额未满" + c.min_price + "元，不能使用该券");
        }
        c.used = true;
        c.order_id = o.order_id;
        c.pay_method_id = s.nextId("TP");
        r.msg = "核销成功";
        return Req.obj("pay_method_id", c.pay_method_id, "name", c.name, "coupon_money", c.coupon_money);
    }

    static Object refund(Req r, ServerState s) {
        String id = r.need("pay_method_id", "缺少券记录");
        for (ServerState.ThirdPartyCode c : s.third_party_codes) {
            if (id.equals(c.pay_method_id)) {
                ServerState.Order o = s.order(c.order_id);
                if (o != null && ServerState.paid(o)) {
                    throw Req.fail("订单已结账，不能撤销");
                }
                c.used = false;
                c.order_id = null;
                c.pay_method_id = null;
                r.msg = "撤销成功";
                return Req.obj("code", c.code);
            }
        }
        throw Req.fail("券记录不存在");
    }
}
