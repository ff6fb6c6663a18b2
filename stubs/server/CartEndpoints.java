// Replaces the cashier server (not available): part of the server replacement. Menu, per-table cart, opening a table and adding a meal.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * product.product/index (categories and dishes, search by name), order.HallCart/add|list|sub|delete
 * (a cart per table; prices come from the dish, its spec and feeds), order.Order/tableBuy (an unpaid
 * order from the cart, the table seated) and order.Order/addMeal (the cart into the open order).
 */
final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/cashier/product.product/index", CartEndpoints::menu);
        routes.put("index.php/cashier/order.HallCart/add", CartEndpoints::add);
        routes.put("index.php/cashier/order.HallCart/list", (r, s) -> cartAnswer(s, table(r, s).table_id));
        routes.put("index.php/cashier/order.HallCart/sub", CartEndpoints::setNum);
        routes.put("index.php/cashier/order.HallCart/delete", (r, s) -> {
            s.cart(table(r, s).table_id).clear();
            r.msg = "清除成功";
            return Req.obj();
        });
        routes.put("index.php/cashier/order.Order/tableBuy", CartEndpoints::tableBuy);
        routes.put("index.php/cashier/order.Order/addMeal", CartEndpoints::addMeal);
    }

    static ServerState.Table table(Req r, ServerState s) {
        ServerState.Table t = s.table(r.need("table_id", "请选择桌台"));
        if (t == null) {
            throw Req.fail("桌台不存在");
        }
        return t;
    }

    /** A dish as the app's HallCartItem. */
    static JsonObject dishJson(ServerState s, ServerState.Dish d) {
        JsonObject o = CashierServer.GSON.toJsonTree(d).getAsJsonObject();
        JsonObject category = new JsonObject();
        ServerState.Category c = s.category(d.category_id);
        category.addProperty("name", c == null ? "" : c.name);
        o.add("category", category);
        return o;
    }

    static Object menu(Req r, ServerState s) {
        String category = r.str("category_id");
        String search = r.str("search");
        int rows = Math.max(1, r.integer("list_rows", 1000));
        int page = Math.max(1, r.integer("page", 1));
        List<JsonObject> hits = new ArrayList<>();
        for (ServerState.Category c : s.categories) {
            if (!category.isEmpty() && !"0".equals(category) && !category.equals(c.category_id)) continue;
            for (ServerState.Dish d : s.dishes) {
                if (d.category_id.equals(c.category_id) && (search.isEmpty() || d.product_name.contains(search))) {
                    hits.add(dishJson(s, d));
                }
            }
        }
        List<JsonObject> data = hits.subList(Math.min(hits.size(), (page - 1) * rows), Math.min(hits.size(), page * rows));
        int lastPage = Math.max(1, (hits.size() + rows - 1) / rows);
        return Req.obj("list", Req.obj("data", data, "total", hits.size(), "per_page", rows, "current_page", page, "last_page", lastPage));
    }

    static ServerState.Sku sku(ServerState.Dish d, String skuId) {
        for (ServerState.Sku k : d.sku) if (k.product_sku_id.equals(skuId)) return k;
        return null;
    }

    /** Price of the chosen feeds: side-feed indices ("0,2") and pot names ("番茄锅", one per pot group), comma separated. */
    static double feedPrice(ServerState.Dish d, String feed) {
        double sum = 0;
        for (String token : feed.split(",")) {
            String t = token.trim();
            if (t.isEmpty()) continue;
            if (t.matches("\\d+")) {
                int i = Integer.parseInt(t);
                if (i < d.product_feed.size()) sum += Math.max(0, Req.parseMoney(d.product_feed.get(i).price));
                continue;
            }
            sum += Math.max(0, Req.parseMoney(feedByName(d, t)));
        }
        return sum;
    }

    /** The pot names of a feed ("番茄锅,0,2" gives [番茄锅]); the side-feed indices are left out. */
    static List<String> potNames(String feed) {
        List<String> names = new ArrayList<>();
        for (String f : feed.split(",")) {
            if (!Req.blank(f) && !f.trim().matches("\\d+")) names.add(f.trim());
        }
        return names;
    }

    /** The price of the first pot (any pot group) or side feed of that name; "0" when there is none. */
    private static String feedByName(ServerState.Dish d, String name) {
        for (ServerState.FeedGroup g : d.product_feed_double) {
            for (ServerState.Feed f : g.children) if (f.feed_name.equals(name)) return f.price;
        }
        for (ServerState.Feed f : d.product_feed) if (f.feed_name.equals(name)) return f.price;
        return "0";
    }

    private static int inCart(ServerState s, String skuId) {
        int n = 0;
        for (List<ServerState.CartLine> lines : s.carts.values()) {
            for (ServerState.CartLine l : lines) if (skuId.equals(l.product_sku_id)) n += l.num;
        }
        return n;
    }

    private static void checkStock(ServerState s, ServerState.Dish d, String skuId, int more) {
        ServerState.Sku k = sku(d, skuId);
        if (k == null) return;
        if (k.stock_num <= 0) throw Req.fail(d.product_name + (Req.blank(k.spec_name) ? "" : "(" + k.spec_name + ")") + "已售罄");
        if (inCart(s, skuId) + more > k.stock_num) throw Req.fail(d.product_name + "库存不足，仅剩" + k.stock_num + d.product_unit);
    }

    static Object add(Req r, ServerState s) {
        ServerState.Table t = table(r, s);
        ServerState.Dish d = s.dish(r.need("product_id", "请选择菜品"));
        if (d == null) {
            throw Req.fail("菜品不存在");
        }
        int num = r.integer("product_num", 0);
        if (num < 1) {
            throw Req.fail("数量不能小于1");
        }
        String skuId = r.str("product_sku_id");
        ServerState.Sku k = sku(d, skuId);
        if (!d.sku.isEmpty() && k == null) {
            throw Req.fail("请选择规格");
        }
        checkStock(s, d, skuId, num);
        String feed = r.str("feed");
        String attr = r.str("attr");
        String gift = "1".equals(r.str("is_gift")) ? "1" : "0";
        List<ServerState.CartLine> cart = s.cart(t.table_id);
        for (ServerState.CartLine l : cart) {
            if (l.product_id.equals(d.product_id) && l.product_sku_id.equals(skuId) && l.attr.equals(attr)
                    && l.feed.equals(feed) && l.is_gift.equals(gift)) {
                l.num += num;
                r.msg = "已加入购物车";
                return Req.obj("cart_id", l.cart_id, "product_num", String.valueOf(l.num));
            }
        }
        if (num < d.min_buy) {
            throw Req.fail(d.product_name + d.min_buy + d.product_unit + "起售");
        }
        double feeds = feedPrice(d, feed);
        double price = (k == null ? 0 : Req.parseMoney(k.product_price)) + feeds;
        double listPrice = "1".equals(d.is_promotion) && Req.parseMoney(d.line_price) > 0 ? Req.parseMoney(d.line_price) + feeds : price;
        ServerState.CartLine l = new ServerState.CartLine();
        l.cart_id = s.nextId("CT");
        l.table_id = t.table_id;
        l.product_id = d.product_id;
        l.product_sku_id = skuId;
        l.attr = attr;
        l.feed = feed;
        l.describe = r.str("spec_name").isEmpty() && k != null ? k.spec_name : r.str("spec_name");
        l.is_gift = gift;
        l.pay_price = Req.money(price);
        l.product_price = Req.money(listPrice);
        l.bag_price = d.bag_price;
        l.num = num;
        cart.add(l);
        r.msg = "已加入购物车";
        return Req.obj("cart_id", l.cart_id, "product_num", String.valueOf(l.num));
    }

    static Object cartAnswer(ServerState s, String tableId) {
        int count = 0;
        double total = 0;
        List<Object> lines = new ArrayList<>();
        for (ServerState.CartLine l : s.cart(tableId)) {
            count += l.num;
            double pay = "1".equals(l.is_gift) ? 0 : Req.parseMoney(l.pay_price);
            total += pay * l.num;
            lines.add(Req.obj("cart_id", l.cart_id, "describe", l.describe, "feed", String.join(",", potNames(l.feed)), "pay_price", Req.money(pay),
                    "product_price", l.product_price, "product_num", String.valueOf(l.num), "user_id", "0",
                    "product", dishJson(s, s.dish(l.product_id))));
        }
        return Req.obj("cartInfo", Req.obj("cart_total_num", String.valueOf(count), "total_pay_price", Req.money(total)),
                "productList", lines);
    }

    /** Sets a cart line's count; 0 removes the line. */
    static Object setNum(Req r, ServerState s) {
        String cartId = r.need("cart_id", "缺少购物车记录");
        int num = r.integer("product_num", "数量格式错误");
        for (List<ServerState.CartLine> lines : s.carts.values()) {
            for (Iterator<ServerState.CartLine> it = lines.iterator(); it.hasNext(); ) {
                ServerState.CartLine l = it.next();
                if (!l.cart_id.equals(cartId)) continue;
                ServerState.Dish d = s.dish(l.product_id);
                if (num <= 0) {
                    it.remove();
                    r.msg = "已移除";
                    return Req.obj("cart_id", cartId, "product_num", "0");
                }
                if (num < d.min_buy) {
                    throw Req.fail(d.product_name + d.min_buy + d.product_unit + "起售");
                }
                if (num > l.num) {
                    checkStock(s, d, l.product_sku_id, num - l.num);
                }
                l.num = num;
                r.msg = "修改成功";
                return Req.obj("cart_id", cartId, "product_num", String.valueOf(num));
            }
        }
        throw Req.fail("购物车记录不存在");
    }

    static Object tableBuy(Req r, ServerState s) {
        ServerState.Table t = table(r, s);
        if (s.openOrder(t.table_id) != null) {
            throw Req.fail(t.table_no + "已开台，请加菜");
        }
        int meal = r.integer("meal_num", 0);
        if (meal < 1) {
            throw Req.fail("请选择就餐人数");
        }
        if (s.cart(t.table_id).isEmpty()) {
            throw Req.fail("购物车为空，请先点菜");
        }
        ServerState.Order o = OrderEndpoints.newOrder(s, t, meal);
        o.user_id = Req.blank(r.str("user_id")) ? "0" : r.str("user_id");
        moveCart(r, s, t, o);
        r.msg = "下单成功";
        return Req.obj("order_id", o.order_id, "order_no", o.order_no);
    }

    static Object addMeal(Req r, ServerState s) {
        ServerState.Table t = table(r, s);
        ServerState.Order o = s.order(r.need("order_id", "缺少订单"));
        if (o == null || !o.table_id.equals(t.table_id)) {
            throw Req.fail("订单不存在");
        }
        if (ServerState.paid(o)) {
            throw Req.fail("订单已结账，不能加菜");
        }
        if (s.cart(t.table_id).isEmpty()) {
            throw Req.fail("购物车为空，请先点菜");
        }
        moveCart(r, s, t, o);
        r.msg = "加菜成功";
        return Req.obj("order_id", o.order_id, "order_no", o.order_no);
    }

    /** The cart's lines become order dishes (stock taken), the cart empties, the kitchen ticket prints unless is_print is "1". */
    private static void moveCart(Req r, ServerState s, ServerState.Table t, ServerState.Order o) {
        List<String> ticket = new ArrayList<>();
        for (ServerState.CartLine l : s.cart(t.table_id)) {
            ServerState.Dish d = s.dish(l.product_id);
            ServerState.Sku k = sku(d, l.product_sku_id);
            if (k != null) k.stock_num -= l.num;
            ServerState.OrderDish od = OrderEndpoints.addDish(s, o, d, l.product_sku_id, l.num, l.pay_price);
            od.line_price = l.product_price;
            od.describe = l.describe;
            od.feed = l.feed;
            od.is_gift = l.is_gift;
            ticket.add(od.product_name + (Req.blank(od.describe) ? "" : "(" + od.describe + ")") + " x" + od.num + ("1".equals(od.is_gift) ? " [赠]" : ""));
        }
        s.cart(t.table_id).clear();
        if (!r.str("remark").isEmpty()) o.remark = (o.remark.isEmpty() ? "" : o.remark + "；") + r.str("remark");
        if (!r.str("gift_remark").isEmpty()) o.gift_remark = (o.gift_remark.isEmpty() ? "" : o.gift_remark + "；") + r.str("gift_remark");
        if (!"1".equals(r.str("is_print"))) {
            OrderEndpoints.print(s, "kitchen", o, "厨房单 " + t.table_no, ticket);
        }
    }
}
