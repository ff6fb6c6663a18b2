// Replaces the cashier server (not available): part of the server replacement. Settle totals, pay methods, scan pay stand-in and closing an order.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * order.HallCart/getOrderInfo (totals from the dishes, the chosen discounts and the settle lines),
 * order.HallCart/getPaymentMethod, order.Order/newPay (closes the order when the settle lines cover
 * it), and the scan pay stand-in: ScanPay records a pending payment that stays unpaid until a test
 * calls {@link CashierServer#markPaid(String)}; ScanPayQuery reports it; microRefund removes it.
 *
 * <p>Discount lines (settle_type): "10" gifts (made by the server), "2" member discount (radio =
 * equity, "85" = 8.5折), "3" member coupon, "1" manual amount. Settle lines: "13" cash, "14"/"15"/"16"
 * scan payments (known by out_trade_no), "11" group-buy platform coupons, "17" internal vouchers,
 * "12" verified third-party codes (made by the server from the codes attached to the order).
 */
final class SettleEndpoints {

    /** The money of one order. */
    static final class Bill {
        double total, real, discount, paid, pay_price, change;
        int count;
        List<ServerState.Line> coupon = new ArrayList<>();
        List<ServerState.Line> settle = new ArrayList<>();
    }

    private SettleEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/cashier/order.HallCart/getOrderInfo", SettleEndpoints::orderInfo);
        routes.put("index.php/cashier/order.HallCart/getPaymentMethod", SettleEndpoints::payMethods);
        routes.put("index.php/cashier/order.Order/newPay", SettleEndpoints::newPay);
        routes.put("index.php/cashier/order.Order/ScanPay", SettleEndpoints::scanPay);
        routes.put("index.php/cashier/order.Order/ScanPayQuery", SettleEndpoints::scanPayQuery);
        routes.put("index.php/cashier/order.Order/microRefund", SettleEndpoints::refund);
    }

    /** The bill of a paid order from its kept lines, or of an unpaid one with no lines chosen yet. */
    static Bill bill(ServerState s, ServerState.Order o) {
        if (!ServerState.paid(o)) {
            return compute(s, o, new ArrayList<>(), new ArrayList<>(), false);
        }
        Bill b = new Bill();
        for (ServerState.OrderDish d : o.dishes) {
            b.total += OrderEndpoints.total(d);
            b.count += d.num;
        }
        b.coupon = o.coupon;
        b.settle = o.settle;
        for (ServerState.Line l : o.coupon) b.discount += Req.parseMoney(l.discount_money);
        for (ServerState.Line l : o.settle) b.paid += Req.parseMoney(l.discount_money);
        b.real = Req.round(b.total - b.discount);
        b.change = Math.max(0, Req.round(b.paid - b.real));
        return b;
    }

    /** Totals of an unpaid order for the chosen lines; strict: a line that does not apply is refused (else left out). */
    static Bill compute(ServerState s, ServerState.Order o, List<ServerState.Line> couponIn, List<ServerState.Line> settleIn, boolean strict) {
        Bill b = new Bill();
        double gifts = 0;
        for (ServerState.OrderDish d : o.dishes) {
            b.total += OrderEndpoints.total(d);
            b.count += d.num;
            if ("1".equals(d.is_gift)) gifts += OrderEndpoints.total(d);
        }
        b.total = Req.round(b.total);
        if (gifts > 0) {
            b.coupon.add(line(null, "gift", "10", "赠送优惠", gifts));
        }
        double base = Req.round(b.total - gifts);
        double left = base;
        boolean member = false;
        for (String type : new String[]{"2", "3", "1"}) {
            for (ServerState.Line in : couponIn) {
                if (!type.equals(in.settle_type) || ("2".equals(type) && member)) continue;
                try {
                    double amount = Math.min(left, Req.round(discount(s, in, base, left)));
                    left = Req.round(left - amount);
                    member |= "2".equals(type);
                    b.coupon.add(line(in, in.settle_id, type, discountName(s, in), amount));
                } catch (Req.Fail f) {
                    if (strict) throw f;
                }
            }
        }
        for (ServerState.Line in : couponIn) {
            if (strict && !Arrays.asList("1", "2", "3", "10").contains(in.settle_type)) throw Req.fail("不支持的优惠方式");
        }
        b.real = left;
        b.discount = Req.round(b.total - left);
        Set<String> trades = new LinkedHashSet<>();
        for (ServerState.Line in : settleIn) {
            if ("12".equals(in.settle_type)) continue;
            if (!Req.blank(in.out_trade_no)) {
                ServerState.Payment p = s.payment(in.out_trade_no);
                if (p != null && "1".equals(p.status) && o.order_id.equals(p.order_id) && trades.add(p.out_trade_no)) {
                    ServerState.Line l = line(in, p.out_trade_no, payType(p.pay_type), payName(p.pay_type), Req.parseMoney(p.amount));
                    l.out_trade_no = p.out_trade_no;
                    b.settle.add(l);
                }
                continue;
            }
            try {
                b.settle.add(settleLine(s, in));
            } catch (Req.Fail f) {
                if (strict) throw f;
            }
        }
        for (ServerState.ThirdPartyCode c : s.third_party_codes) {
            if (o.order_id.equals(c.order_id)) {
                ServerState.Line l = line(null, c.pay_method_id, "12", "抖音团购-" + c.name, Req.parseMoney(c.coupon_money));
                l.is_douyin = "1";
                l.id = c.pay_method_id;
                b.settle.add(l);
            }
        }
        for (ServerState.Line l : b.settle) b.paid += Req.parseMoney(l.discount_money);
        b.paid = Req.round(b.paid);
        b.pay_price = Math.max(0, Req.round(b.real - b.paid));
        b.change = Math.max(0, Req.round(b.paid - b.real));
        return b;
    }

    private static ServerState.Line line(ServerState.Line in, String settleId, String type, String name, double amount) {
        ServerState.Line l = new ServerState.Line();
        l.settle_id = settleId;
        l.settle_type = type;
        l.name = name;
        l.discount_money = Req.money(amount);
        l.settle_money = in == null || Req.blank(in.settle_money) ? Req.money(amount) : in.settle_money;
        l.num = in == null || Req.blank(in.num) ? "1" : in.num;
        l.radio = in == null ? "" : in.radio;
        l.user_id = in == null ? "" : in.user_id;
        l.out_trade_no = "";
        l.is_douyin = "0";
        l.id = settleId;
        return l;
    }

    private static String discountName(ServerState s, ServerState.Line in) {
        if ("2".equals(in.settle_type)) {
            ServerState.Member m = s.member(in.user_id);
            return m.name + CouponEndpoints.zhe(m.equity) + "折";
        }
        return "3".equals(in.settle_type) ? s.coupon(in.settle_id).name : "手工定额";
    }

    /** The amount a discount line takes off: base is the dishes' amount, left what other discounts left of it. */
    private static double discount(ServerState s, ServerState.Line in, double base, double left) {
        switch (in.settle_type) {
            case "2": {
                ServerState.Member m = s.member(String.valueOf(in.user_id));
                if (m == null) throw Req.fail("会员不存在");
                return left * (100 - Req.parseMoney(m.equity)) / 100;
            }
            case "3": {
                ServerState.Coupon c = s.coupon(String.valueOf(in.settle_id));
                if (c == null || !"member".equals(c.kind)) throw Req.fail("优惠券不存在");
                if (c.used) throw Req.fail(c.name + "已使用");
                if (base < Req.parseMoney(c.min_price)) throw Req.fail(c.name + "需满" + c.min_price + "元可用");
                return CouponEndpoints.amount(c, left);
            }
            default: {
                double v = Req.parseMoney(in.settle_money);
                if (v < 0) throw Req.fail("请输入正确的优惠金额");
                return v;
            }
        }
    }

    private static ServerState.Line settleLine(ServerState s, ServerState.Line in) {
        String type = String.valueOf(in.settle_type);
        if ("13".equals(type)) {
            double v = Req.parseMoney(in.settle_money);
            if (v <= 0) throw Req.fail("请输入正确的收款金额");
            return line(in, "13", "13", "现金", v);
        }
        if ("11".equals(type) || "17".equals(type)) {
            ServerState.Coupon c = s.coupon(String.valueOf(in.settle_id));
            if (c == null || !("11".equals(type) ? "group" : "pack").equals(c.kind)) throw Req.fail("券不存在");
            if (c.used) throw Req.fail(c.name + "已使用");
            int num = 1;
            try {
                num = Integer.parseInt(in.num);
            } catch (NumberFormatException ignored) {
            }
            if (num < 1) throw Req.fail(c.name + "的数量不能小于1");
            return line(in, c.id, type, c.name + (num > 1 ? " x" + num : ""), Req.parseMoney(c.coupon_money) * num);
        }
        throw Req.fail("不支持的结算方式");
    }

    static String payType(String payType) {
        return "10".equals(payType) ? "14" : "20".equals(payType) ? "15" : "16";
    }

    static String payName(String payType) {
        return "10".equals(payType) ? "微信支付" : "20".equals(payType) ? "支付宝" : "云闪付";
    }

    static Object orderInfo(Req r, ServerState s) {
        ServerState.Order o = OrderEndpoints.unpaid(r, s);
        Bill b = compute(s, o, r.list("coupon", ServerState.Line.class, CashierServer.GSON),
                r.list("settle", ServerState.Line.class, CashierServer.GSON), true);
        return Req.obj("data", Req.obj("order_id", o.order_id, "order_no", o.order_no, "shop_supplier_id", s.shop_supplier_id,
                "meal_num", String.valueOf(o.meal_num), "product_num", String.valueOf(b.count),
                "total_price", Req.money(b.total), "order_price", Req.money(b.total), "discount_money", Req.money(b.discount),
                "real_money", Req.money(b.real), "pay_price", Req.money(b.pay_price), "should_pay_price", Req.money(b.pay_price),
                "giveChange", Req.money(b.change), "order_status", Req.obj("text", "进行中", "value", "10"),
                "pay_status", Req.obj("text", "未支付", "value", "10"), "order_type_text", "堂食",
                "supplier", Req.obj("name", s.shop_name, "address", s.shop_address),
                "settleInfo", Req.obj("coupon", b.coupon, "settle", b.settle, "table_id", o.table_id, "user_id", o.user_id,
                        "shop_supplier_id", s.shop_supplier_id)));
    }

    static Object payMethods(Req r, ServerState s) {
        CartEndpoints.table(r, s);
        return Req.obj("data", s.pay_methods);
    }

    static Object newPay(Req r, ServerState s) {
        ServerState.Order o = OrderEndpoints.unpaid(r, s);
        Bill b = compute(s, o, r.list("coupon", ServerState.Line.class, CashierServer.GSON),
                r.list("settle", ServerState.Line.class, CashierServer.GSON), true);
        if (b.pay_price > 0) {
            throw Req.fail("还需收款¥" + Req.money(b.pay_price) + "，不能结账");
        }
        close(s, o, b);
        o.settle_remark = r.str("remark");
        r.msg = "结账成功";
        return Req.obj("order_id", o.order_id, "giveChange", Req.money(b.change));
    }

    /** Keeps the lines, uses up the coupons, frees the table. */
    private static void close(ServerState s, ServerState.Order o, Bill b) {
        o.coupon = b.coupon;
        o.settle = b.settle;
        o.pay_status = "20";
        o.pay_time = ServerState.now();
        for (ServerState.Line l : b.coupon) {
            if ("2".equals(l.settle_type)) o.member_id = l.user_id;
            ServerState.Coupon c = "3".equals(l.settle_type) ? s.coupon(l.settle_id) : null;
            if (c != null) {
                c.used = true;
                o.member_id = c.user_id;
            }
        }
        for (ServerState.Line l : b.settle) {
            if ("17".equals(l.settle_type)) s.coupon(l.settle_id).used = true;
        }
        ServerState.Table t = s.table(o.table_id);
        if (t != null) {
            t.queue_status = "0";
            t.queue_time = 0;
        }
    }

    /** A seeded paid order: its discounts computed, its payments (the last one without an amount takes the rest). */
    static void closeSeedOrder(ServerState s, ServerState.Order o) {
        List<ServerState.Line> payments = o.settle;
        Bill b = compute(s, o, o.coupon, new ArrayList<>(), false);
        double due = b.real;
        for (ServerState.Line l : payments) {
            double v = Req.blank(l.settle_money) ? due : Req.parseMoney(l.settle_money);
            due = Req.round(due - v);
            l.settle_money = l.discount_money = Req.money(v);
            l.num = "1";
            if (Req.blank(l.name)) l.name = "13".equals(l.settle_type) ? "现金" : payName("14".equals(l.settle_type) ? "10" : "15".equals(l.settle_type) ? "20" : "30");
        }
        o.coupon = b.coupon;
        for (ServerState.Line l : b.coupon) if ("2".equals(l.settle_type)) o.member_id = l.user_id;
    }

    static Object scanPay(Req r, ServerState s) {
        ServerState.Order o = OrderEndpoints.unpaid(r, s);
        double amount = Req.parseMoney(r.str("pay_price"));
        if (amount <= 0) {
            throw Req.fail("请输入大于0的金额");
        }
        String code = r.str("auth_code");
        if (!code.matches("\\d{18}")) {
            throw Req.fail("付款码格式错误，请重新扫码");
        }
        int prefix = Integer.parseInt(code.substring(0, 2));
        String payType = prefix >= 10 && prefix <= 15 ? "10" : prefix >= 25 && prefix <= 30 ? "20" : prefix == 62 ? "30" : null;
        if (payType == null) {
            throw Req.fail("不支持的付款码");
        }
        ServerState.Payment p = new ServerState.Payment();
        p.out_trade_no = "SP" + s.nextId("") + code.substring(14);
        p.order_id = o.order_id;
        p.amount = Req.money(amount);
        p.auth_code = code;
        p.pay_type = payType;
        p.create_time = ServerState.now();
        s.payments.add(p);
        r.msg = "已发起支付，等待顾客确认";
        return Req.obj("data", Req.obj("out_trade_no", p.out_trade_no, "pay_type", payType, "status", "0"));
    }

    private static ServerState.Payment payment(Req r, ServerState s) {
        ServerState.Payment p = s.payment(r.need("out_trade_no", "缺少交易单号"));
        if (p == null) {
            throw Req.fail("交易不存在");
        }
        return p;
    }

    static Object scanPayQuery(Req r, ServerState s) {
        ServerState.Payment p = payment(r, s);
        r.msg = "1".equals(p.status) ? "已支付" : "等待顾客支付";
        return Req.obj("data", Req.obj("out_trade_no", p.out_trade_no, "pay_type", p.pay_type, "status", p.status));
    }

    static Object refund(Req r, ServerState s) {
        ServerState.Payment p = payment(r, s);
        ServerState.Order o = s.order(p.order_id);
        if (o != null && ServerState.paid(o)) {
            throw Req.fail("订单已结账，不能退款");
        }
        s.payments.remove(p);
        r.msg = "1".equals(p.status) ? "退款成功，¥" + p.amount + "已原路退回" : "已撤销支付";
        return Req.obj("out_trade_no", p.out_trade_no, "refund_money", "1".equals(p.status) ? p.amount : "0.00");
    }
}
