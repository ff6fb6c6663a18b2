// Replaces the cashier server (not available): part of the server replacement. Plate (UHF tag) rules and plate orders.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * product.product/getDeviceCode (plate rule numbers mapped to dishes and prices) and
 * order.Cart/addDeviceOrder (the counted dishes into the table's open order, opened when there is
 * none; a plate tag already on the order is not counted again).
 */
final class DeviceEndpoints {

    private DeviceEndpoints() {
    }

    static void register(Map<String, CashierServer.Endpoint> routes) {
        routes.put("index.php/cashier/product.product/getDeviceCode", DeviceEndpoints::rules);
        routes.put("index.php/cashier/order.Cart/addDeviceOrder", DeviceEndpoints::addOrder);
    }

    private static String price(ServerState.Dish d, String skuId) {
        ServerState.Sku k = CartEndpoints.sku(d, skuId);
        return k == null ? "0.00" : k.product_price;
    }

    static Object rules(Req r, ServerState s) {
        CartEndpoints.table(r, s);
        List<Object> out = new ArrayList<>();
        for (ServerState.DeviceCode c : s.device_codes) {
            ServerState.Dish d = s.dish(c.product_id);
            out.add(Req.obj("device_rule_no", c.device_rule_no, "product_id", c.product_id, "product_sku_id", c.product_sku_id,
                    "product_name", d.product_name, "product_price", price(d, c.product_sku_id), "num", 0, "deviceNo", new ArrayList<>()));
        }
        return Req.obj("data", out);
    }

    static Object addOrder(Req r, ServerState s) {
        List<JsonObject> items = r.list("products", JsonObject.class, CashierServer.GSON);
        if (items.isEmpty()) {
            throw Req.fail("请先扫描餐盘");
        }
        String tableId = items.get(0).has("table_id") ? items.get(0).get("table_id").getAsString() : "";
        ServerState.Table t = s.table(tableId);
        if (t == null) {
            throw Req.fail("桌台不存在");
        }
        ServerState.Order open = s.openOrder(t.table_id);
        Set<String> seen = new HashSet<>();
        if (open != null) {
            for (ServerState.OrderDish d : open.dishes) seen.addAll(d.device_no);
        }
        List<ServerState.OrderDish> counted = new ArrayList<>();
        for (JsonObject item : items) {
            ServerState.Dish d = s.dish(item.has("product_id") ? item.get("product_id").getAsString() : "");
            if (d == null) {
                throw Req.fail("菜品不存在");
            }
            ServerState.OrderDish od = new ServerState.OrderDish();
            od.product_id = d.product_id;
            od.product_sku_id = item.has("product_sku_id") && !item.get("product_sku_id").isJsonNull() ? item.get("product_sku_id").getAsString() : "";
            if (item.has("device_no") && item.get("device_no").isJsonArray()) {
                item.get("device_no").getAsJsonArray().forEach(e -> {
                    if (seen.add(e.getAsString())) od.device_no.add(e.getAsString());
                });
                od.num = od.device_no.size();
            } else {
                od.num = item.has("product_num") ? item.get("product_num").getAsInt() : 0;
            }
            if (od.num > 0) counted.add(od);
        }
        if (counted.isEmpty()) {
            throw Req.fail("这些餐盘已提交过");
        }
        ServerState.Order o = open != null ? open : OrderEndpoints.newOrder(s, t, 1);
        for (ServerState.OrderDish c : counted) {
            ServerState.Dish d = s.dish(c.product_id);
            OrderEndpoints.addDish(s, o, d, c.product_sku_id, c.num, price(d, c.product_sku_id)).device_no.addAll(c.device_no);
        }
        r.msg = "提交成功";
        return Req.obj("order_id", o.order_id, "order_no", o.order_no);
    }
}
