// Replaces the cashier server (not available): part of the server replacement. The in-memory state, seeded from data.json.
package server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, held in memory. Field names follow the wire names of the app's beans.
 * data.json holds the seed (the same shape as this class); times in it that are below zero mean
 * "so many seconds before now", so the seed always looks recent.
 */
public final class ServerState {

    public static class User {
        public String user_id, user_name, password, name, nickName, userCode, userPhone, fileDownloadUrl;
    }

    public static class Area {
        public String area_id, area_name;
    }

    /** A table type: the queue groups parties by it (table_id of the queue beans = type_id). */
    public static class TableType {
        public String type_id, type_name, prefix, color;
        public int min_num, max_num, next_no = 1;
    }

    public static class Table {
        public String table_id, table_no, area_id, type_id;
        public int max_num;
        /** "1" seated (occupied), "0" free. */
        public String queue_status = "0";
        public long queue_time;
    }

    public static class QueueRecord {
        public String record_id, type_id, queue_no, grade_name = "";
        /** "10" waiting, "11" called (still waiting), "20" seated, "30" skipped, "40" cancelled. */
        public String status = "10";
        public int queue_num;
        public long create_time, update_time;
        public int calls;
    }

    public static class Category {
        public String category_id, name;
    }

    public static class Sku {
        public String product_sku_id, spec_name, product_price;
        public int stock_num;
    }

    public static class Attr {
        public String attribute_name;
        public List<String> attribute_value = new ArrayList<>();
    }

    public static class Feed {
        public String feed_name, price, is_select = "0";
        public int stock_num;
    }

    public static class FeedGroup {
        public String name;
        public List<Feed> children = new ArrayList<>();
    }

    /** A dish in the shape of the app's HallCartItem (plus its category id). */
    public static class Dish {
        public String product_id, category_id, product_name, product_unit, line_price = "0.00", bag_price = "0.00";
        public String selling_point = "", is_double_portion = "0", is_promotion = "0";
        public int min_buy = 1;
        public List<Map<String, String>> image = new ArrayList<>();
        public List<Sku> sku = new ArrayList<>();
        public List<Attr> product_attr = new ArrayList<>();
        public List<Feed> product_feed = new ArrayList<>();
        public List<FeedGroup> product_feed_double = new ArrayList<>();
    }

    public static class CartLine {
        public String cart_id, table_id, product_id, product_sku_id, attr, feed, describe, is_gift = "0";
        /** Unit price to pay and unit list price, both with the chosen feeds. */
        public String pay_price, product_price, bag_price;
        public int num;
    }

    public static class Order {
        public String order_id, order_no, table_id, user_id = "0", cashier_name = "";
        /** "10" unpaid, "20" paid. */
        public String pay_status = "10";
        public String remark = "", gift_remark = "", settle_remark = "";
        public int meal_num;
        public long create_time, pay_time;
        public List<OrderDish> dishes = new ArrayList<>();
        /** Discounts and settle lines, kept when the order is paid. */
        public List<Line> coupon = new ArrayList<>();
        public List<Line> settle = new ArrayList<>();
        public String member_id;
    }

    public static class OrderDish {
        public String order_product_id, product_id, product_sku_id, product_name, describe = "", feed = "";
        public String is_gift = "0", price, line_price;
        public int num, urged;
        public List<String> device_no = new ArrayList<>();
    }

    /** A discount or settle line: the request's CouponPayItem, answered as a CouponItem. */
    public static class Line {
        public String settle_id, settle_type, settle_money, num, radio, user_id, out_trade_no;
        public String name, discount_money, is_douyin, id;
    }

    public static class PayMethod {
        public String settle_id, settle_type, name, desc;
    }

    public static class Member {
        public String user_id, name, mobile, reg_name, equity;
        /** Internal accounts hold the internal (pack) vouchers. */
        public boolean internal;
    }

    /** Coupon rule. kind: "member" (of a member), "pack" (internal voucher), "group" (group-buy platform). */
    public static class Coupon {
        public String id, kind, user_id, plat_source_id, name, coupon_type, min_price = "0", reduce_price = "0";
        public String discount = "10", coupon_money = "0", content = "", start_time, end_time;
        public boolean used;
    }

    /** A third-party (Douyin) group-buy code; verify attaches it to an order. */
    public static class ThirdPartyCode {
        public String code, name, coupon_money, min_price = "0", content = "", order_id, pay_method_id;
        public boolean used;
    }

    public static class DeviceCode {
        public String device_rule_no, product_id, product_sku_id;
    }

    public static class Version {
        public String type, version, downUrl, content;
    }

    public static class Payment {
        public String out_trade_no, order_id, amount, auth_code, pay_type;
        /** "0" waiting for the payer, "1" paid. */
        public String status = "0";
        public long create_time;
    }

    public static class PrintJob {
        public String print_id, kind, order_id, title;
        public List<String> lines = new ArrayList<>();
        public long time;
    }

    public String shop_supplier_id, shop_name, shop_address;
    public boolean queue_open;
    public List<User> users = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<TableType> table_types = new ArrayList<>();
    public List<Table> tables = new ArrayList<>();
    public List<QueueRecord> queue = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Dish> dishes = new ArrayList<>();
    public List<PayMethod> pay_methods = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<ThirdPartyCode> third_party_codes = new ArrayList<>();
    public List<DeviceCode> device_codes = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public Version version = new Version();

    public Map<String, List<CartLine>> carts = new LinkedHashMap<>();
    public List<Payment> payments = new ArrayList<>();
    public List<PrintJob> prints = new ArrayList<>();
    /** Graphic code key -> code, and phone -> the last SMS code sent to it. */
    public Map<String, String> graphic_codes = new LinkedHashMap<>();
    public Map<String, String> sms_codes = new LinkedHashMap<>();
    public String last_graphic_key;
    public User current_user;
    public int seq = 1000;

    static ServerState load(Gson gson) {
        InputStream in = ServerState.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("server/data.json is not on the class path");
        }
        ServerState s = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ServerState.class);
        long now = now();
        for (Table t : s.tables) {
            t.queue_time = relative(t.queue_time, now);
        }
        for (QueueRecord r : s.queue) {
            r.create_time = relative(r.create_time, now);
            r.update_time = relative(r.update_time, now);
        }
        for (Order o : s.orders) {
            o.create_time = relative(o.create_time, now);
            o.pay_time = relative(o.pay_time, now);
            if (o.order_no == null) {
                o.order_no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.create_time * 1000)) + o.order_id;
            }
            if (paid(o)) {
                SettleEndpoints.closeSeedOrder(s, o);
            }
        }
        return s;
    }

    private static long relative(long t, long now) {
        return t < 0 ? now + t : t;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long secs) {
        return secs <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(secs * 1000));
    }

    static boolean paid(Order o) {
        return "20".equals(o.pay_status);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    public User userByName(String name) {
        for (User u : users) if (u.user_name.equals(name)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (phone.equals(u.userPhone)) return u;
        return null;
    }

    public Area area(String id) {
        for (Area a : areas) if (a.area_id.equals(id)) return a;
        return null;
    }

    public TableType type(String id) {
        for (TableType t : table_types) if (t.type_id.equals(id)) return t;
        return null;
    }

    public Table table(String id) {
        for (Table t : tables) if (t.table_id.equals(id)) return t;
        return null;
    }

    public QueueRecord record(String id) {
        for (QueueRecord r : queue) if (r.record_id.equals(id)) return r;
        return null;
    }

    public Category category(String id) {
        for (Category c : categories) if (c.category_id.equals(id)) return c;
        return null;
    }

    public Dish dish(String id) {
        for (Dish d : dishes) if (d.product_id.equals(id)) return d;
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) if (o.order_id.equals(id)) return o;
        return null;
    }

    /** The table's unpaid order, or null. */
    public Order openOrder(String tableId) {
        for (Order o : orders) if (o.table_id.equals(tableId) && !paid(o)) return o;
        return null;
    }

    public List<CartLine> cart(String tableId) {
        List<CartLine> lines = carts.get(tableId);
        if (lines == null) {
            lines = new ArrayList<>();
            carts.put(tableId, lines);
        }
        return lines;
    }

    public Member member(String id) {
        for (Member m : members) if (m.user_id.equals(id)) return m;
        return null;
    }

    public Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    public ThirdPartyCode thirdPartyCode(String code) {
        for (ThirdPartyCode c : third_party_codes) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    public Payment payment(String outTradeNo) {
        for (Payment p : payments) if (p.out_trade_no.equals(outTradeNo)) return p;
        return null;
    }

    /** The last print job of that kind ("bill", "order", "kitchen", "return", "urge"), or null. */
    public PrintJob lastPrint(String kind) {
        for (int i = prints.size() - 1; i >= 0; i--) if (prints.get(i).kind.equals(kind)) return prints.get(i);
        return null;
    }
}
