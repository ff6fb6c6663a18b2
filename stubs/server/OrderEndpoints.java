// Replaces the cashier server (not available): part of the server replacement. Order list, order details, table order and print endpoints.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * order.OrderDetail/* (paged list by status and keyword, the closed-order detail, the dishes list,
 * bill and order prints: the printer is a device, so each print is recorded in state().prints and
 * that record is the result), order.HallCart/detail (the table's open order), order.Order/changeNum,
 * order.order/moveProduct (return dishes) and order.HallCart/urgedishes.
 */
final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/cashier/order.OrderDetail/OrderList", OrderEndpoints::list);
        routes.put("index.php/cashier/order.OrderDetail/OrderDetail", (r, s) -> Req.obj("data", detail(s, order(r, s))));
        routes.put("index.php/cashier/order.OrderDetail/OrderProductDetail", (r, s) -> Req.obj("list", Req.obj("data", dishGroups(order(r, s)))));
        routes.put("index.php/cashier/order.OrderDetail/PrintBill", OrderEndpoints::printBill);
        routes.put("index.php/cashier/order.OrderDetail/printOrder", OrderEndpoints::printOrder);
        routes.put("index.php/cashier/order.HallCart/detail", OrderEndpoints::tableOrder);
        routes.put("index.php/cashier/order.Order/changeNum", OrderEndpoints::changeNum);
        routes.put("index.php/cashier/order.order/moveProduct", OrderEndpoints::returnDishes);
        routes.put("index.php/cashier/order.HallCart/urgedishes", OrderEndpoints::urge);
    }

    static ServerState.Order order(Req r, ServerState s) {
        ServerState.Order o = s.order(r.need("order_id", "缺少订单"));
        if (o == null) {
            throw Req.fail("订单不存在");
        }
        return o;
    }

    static ServerState.Order newOrder(ServerState s, ServerState.Table t, int meal) {
        ServerState.Order o = new ServerState.Order();
        o.order_id = s.nextId("");
        o.order_no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.order_id;
        o.table_id = t.table_id;
        o.meal_num = meal;
        o.create_time = ServerState.now();
        o.cashier_name = s.current_user == null ? "" : s.current_user.name;
        s.orders.add(o);
        t.queue_status = "1";
        if (t.queue_time == 0) t.queue_time = o.create_time;
        return o;
    }

    static ServerState.OrderDish addDish(ServerState s, ServerState.Order o, ServerState.Dish d, String skuId, int num, String price) {
        ServerState.OrderDish od = new ServerState.OrderDish();
        od.order_product_id = s.nextId("");
        od.product_id = d.product_id;
        od.product_sku_id = skuId;
        od.product_name = d.product_name;
        od.num = num;
        od.price = price;
        od.line_price = price;
        o.dishes.add(od);
        return od;
    }

    static ServerState.PrintJob print(ServerState s, String kind, ServerState.Order o, String title, List<String> lines) {
        ServerState.PrintJob p = new ServerState.PrintJob();
        p.print_id = s.nextId("P");
        p.kind = kind;
        p.order_id = o.order_id;
        p.title = title;
        p.lines.addAll(lines);
        p.time = ServerState.now();
        s.prints.add(p);
        CashierServer.log("print " + kind + " " + title + " " + lines);
        return p;
    }

    static double total(ServerState.OrderDish d) {
        return Req.round(Req.parseMoney(d.price) * d.num);
    }

    static double payTotal(ServerState.OrderDish d) {
        return "1".equals(d.is_gift) ? 0 : total(d);
    }

    static String tip(ServerState.Order o, ServerState.OrderDish d) {
        if ("1".equals(d.is_gift)) return Req.blank(o.gift_remark) ? "赠送" : "赠送：" + o.gift_remark;
        return d.urged > 0 ? "已催菜" + d.urged + "次" : "";
    }

    static String tableLabel(ServerState s, ServerState.Order o) {
        ServerState.Table t = s.table(o.table_id);
        ServerState.Area a = t == null ? null : s.area(t.area_id);
        return (a == null ? "" : a.area_name) + (t == null ? "" : t.table_no);
    }

    static Object list(Req r, ServerState s) {
        String status = r.str("status");
        String keyword = r.str("keyword");
        int rows = Math.max(1, r.integer("list_rows", 10));
        int page = Math.max(1, r.integer("page", 1));
        List<ServerState.Order> hits = new ArrayList<>();
        for (ServerState.Order o : s.orders) {
            if ("0".equals(status) && ServerState.paid(o)) continue;
            if ("1".equals(status) && !ServerState.paid(o)) continue;
            if (!keyword.isEmpty() && !o.order_no.contains(keyword) && !tableLabel(s, o).contains(keyword)) continue;
            hits.add(o);
        }
        hits.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(hits.size(), page * rows); i++) {
            ServerState.Order o = hits.get(i);
            ServerState.Table t = s.table(o.table_id);
            ServerState.Area a = t == null ? null : s.area(t.area_id);
            SettleEndpoints.Bill b = SettleEndpoints.bill(s, o);
            data.add(Req.obj("order_id", o.order_id, "order_no", o.order_no, "area_name", a == null ? "" : a.area_name,
                    "table_id", o.table_id, "table_no", t == null ? "" : t.table_no, "create_time", ServerState.time(o.create_time),
                    "pay_status", o.pay_status, "pay_status_name", ServerState.paid(o) ? "已支付" : "未支付",
                    "order_real_income", Req.money(ServerState.paid(o) ? b.paid - b.change : b.real), "type_name", "堂食",
                    "meal_num", String.valueOf(o.meal_num), "max_num", t == null ? "" : String.valueOf(t.max_num),
                    "user_id", o.user_id, "shop_supplier_id", s.shop_supplier_id));
        }
        int lastPage = Math.max(1, (hits.size() + rows - 1) / rows);
        return Req.obj("data", Req.obj("list", Req.obj("data", data, "total", hits.size(), "per_page", rows,
                "current_page", page, "last_page", lastPage)));
    }

    /** The order's dishes as OrderDetailListItem rows; the side feeds of a dish are its "canpin" rows. */
    static List<Object> dishGroups(ServerState.Order o) {
        List<Object> out = new ArrayList<>();
        for (ServerState.OrderDish d : o.dishes) {
            List<Object> feeds = new ArrayList<>();
            for (String f : CartEndpoints.potNames(d.feed)) {
                feeds.add(Req.obj("product_name", f, "total_num", String.valueOf(d.num), "total_price", "0.00",
                        "total_pay_price", "0.00", "is_gift", d.is_gift, "is_promotion", "0"));
            }
            out.add(Req.obj("name", d.product_name + (Req.blank(d.describe) ? "" : "(" + d.describe + ")"),
                    "num", String.valueOf(d.num), "total_price", Req.money(total(d)), "total_pay_price", Req.money(payTotal(d)),
                    "tip", tip(o, d), "is_coupon", "0", "canpin_arr", feeds, "canpin", new ArrayList<>()));
        }
        return out;
    }

    static Object detail(ServerState s, ServerState.Order o) {
        SettleEndpoints.Bill b = SettleEndpoints.bill(s, o);
        ServerState.Table t = s.table(o.table_id);
        ServerState.Area a = t == null ? null : s.area(t.area_id);
        List<Object> discounts = new ArrayList<>();
        for (ServerState.Line l : b.coupon) {
            discounts.add(Req.obj("name", l.name, "discount_money", l.discount_money, "settle_type", l.settle_type));
        }
        List<Object> settles = new ArrayList<>();
        for (ServerState.Line l : b.settle) {
            settles.add(Req.obj("name", l.name, "num", l.num, "settle_money", l.settle_money, "real_money", l.discount_money));
        }
        ServerState.Member m = o.member_id == null ? null : s.member(o.member_id);
        return Req.obj("order_id", o.order_id, "order_no", o.order_no, "area_name", a == null ? "" : a.area_name,
                "table_no", t == null ? "" : t.table_no, "type_name", "堂食", "meal_num", String.valueOf(o.meal_num),
                "create_time", ServerState.time(o.create_time), "pay_time", ServerState.time(o.pay_time),
                "pay_status", o.pay_status, "cashier_id", "", "cashier_name", o.cashier_name, "user_id", o.user_id,
                "order_remark", o.remark, "present_remark", o.gift_remark, "settle_remark", o.settle_remark, "refund_remark", "",
                "total_price", Req.money(b.total), "discount_money", Req.money(b.discount),
                "receivable_money", Req.money(b.real), "should_pay_price", Req.money(b.pay_price), "refund_money", "0.00",
                "real_receivable_money", Req.money(b.paid - b.change), "discount_list", discounts, "settle_list", settles,
                "productList", dishGroups(o),
                "user_info", m == null ? null : Req.obj("mobile", m.mobile, "name", m.name, "reg_name", m.reg_name));
    }

    static Object tableOrder(Req r, ServerState s) {
        ServerState.Table t = CartEndpoints.table(r, s);
        ServerState.Order o = s.openOrder(t.table_id);
        List<Object> products = new ArrayList<>();
        double total = 0, pay = 0;
        int count = 0;
        if (o != null) {
            for (ServerState.OrderDish d : o.dishes) {
                total += total(d);
                pay += payTotal(d);
                count += d.num;
                products.add(Req.obj("order_product_id", d.order_product_id, "order_id", o.order_id, "product_id", d.product_id,
                        "product_sku_id", d.product_sku_id, "product_name", d.product_name, "product_attr", d.describe,
                        "product_price", d.price, "line_price", d.line_price, "total_num", String.valueOf(d.num),
                        "total_price", Req.money(total(d)), "total_pay_price", Req.money(payTotal(d)), "is_gift", d.is_gift,
                        "is_promotion", "0", "is_sweeing", "0", "buyer_remark", tip(o, d), "user_id", o.user_id));
            }
        }
        return Req.obj("detail", Req.obj("order_id", o == null ? "" : o.order_id, "table_no", t.table_no,
                "meal_num", o == null ? "0" : String.valueOf(o.meal_num), "order_price", Req.money(total), "pay_price", Req.money(pay),
                "product_num", String.valueOf(count), "product", products, "shop_supplier_id", s.shop_supplier_id,
                "user_id", o == null ? "0" : o.user_id));
    }

    static ServerState.Order unpaid(Req r, ServerState s) {
        ServerState.Order o = order(r, s);
        if (ServerState.paid(o)) {
            throw Req.fail("订单已结账");
        }
        return o;
    }

    static Object changeNum(Req r, ServerState s) {
        ServerState.Order o = unpaid(r, s);
        int meal = r.integer("meal_num", "请输入就餐人数");
        if (meal < 1 || meal > 99) {
            throw Req.fail("就餐人数须在1到99之间");
        }
        o.meal_num = meal;
        r.msg = "修改人数成功";
        return Req.obj("order_id", o.order_id, "meal_num", String.valueOf(meal));
    }

    static ServerState.OrderDish dish(Req r, ServerState.Order o) {
        String id = r.need("order_product_id", "请选择菜品");
        for (ServerState.OrderDish d : o.dishes) if (d.order_product_id.equals(id)) return d;
        throw Req.fail("该菜品不在订单中");
    }

    /** Returns num of a dish: refused above the ordered count; the dish leaves the order at 0. */
    static Object returnDishes(Req r, ServerState s) {
        ServerState.Order o = unpaid(r, s);
        ServerState.OrderDish d = dish(r, o);
        int num = r.integer("num", "请输入退菜数量");
        if (num < 1) {
            throw Req.fail("退菜数量不能小于1");
        }
        if (num > d.num) {
            throw Req.fail("退菜数量不能超过" + d.num);
        }
        d.num -= num;
        if (d.num == 0) o.dishes.remove(d);
        ServerState.Dish dish = s.dish(d.product_id);
        ServerState.Sku k = dish == null ? null : CartEndpoints.sku(dish, d.product_sku_id);
        if (k != null) k.stock_num += num;
        if (!"1".equals(r.str("is_print"))) {
            print(s, "return", o, "退菜单 " + tableLabel(s, o), java.util.Collections.singletonList(d.product_name + " x" + num));
        }
        r.msg = "退菜成功";
        return Req.obj("order_product_id", d.order_product_id, "total_num", String.valueOf(d.num));
    }

    static Object urge(Req r, ServerState s) {
        ServerState.Order o = unpaid(r, s);
        ServerState.OrderDish d = dish(r, o);
        d.urged++;
        print(s, "urge", o, "催菜单 " + tableLabel(s, o), java.util.Collections.singletonList(d.product_name + " x" + d.num));
        r.msg = "催菜成功";
        return Req.obj("order_product_id", d.order_product_id, "urged", d.urged);
    }

    static Object printBill(Req r, ServerState s) {
        ServerState.Order o = order(r, s);
        SettleEndpoints.Bill b = SettleEndpoints.bill(s, o);
        List<String> lines = new ArrayList<>();
        for (ServerState.OrderDish d : o.dishes) lines.add(d.product_name + " x" + d.num + " " + Req.money(payTotal(d)));
        for (ServerState.Line l : b.coupon) lines.add(l.name + " -" + l.discount_money);
        for (ServerState.Line l : b.settle) lines.add(l.name + " " + l.discount_money);
        lines.add("合计 " + Req.money(b.total) + " 应收 " + Req.money(b.real) + " 实收 " + Req.money(b.paid - b.change));
        ServerState.PrintJob p = print(s, "bill", o, "结账单 " + o.order_no, lines);
        r.msg = "打印成功";
        return Req.obj("print_id", p.print_id);
    }

    /** The consumption list with the settle lines the screen sends. */
    static Object printOrder(Req r, ServerState s) {
        ServerState.Order o = order(r, s);
        SettleEndpoints.Bill b = ServerState.paid(o) ? SettleEndpoints.bill(s, o)
                : SettleEndpoints.compute(s, o, o.coupon, r.list("settle", ServerState.Line.class, CashierServer.GSON), false);
        List<String> lines = new ArrayList<>();
        for (ServerState.OrderDish d : o.dishes) lines.add(d.product_name + " x" + d.num + " " + Req.money(payTotal(d)));
        for (ServerState.Line l : b.settle) lines.add(l.name + " " + l.discount_money);
        lines.add("合计 " + Req.money(b.total) + " 已付 " + Req.money(b.paid) + " 还需 " + Req.money(b.pay_price));
        ServerState.PrintJob p = print(s, "order", o, "消费明细 " + o.order_no, lines);
        r.msg = "打印成功";
        return Req.obj("print_id", p.print_id);
    }
}
