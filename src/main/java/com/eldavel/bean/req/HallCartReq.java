/*
 * Two constructors give two shapes: table_id alone, or product_num, cart_id and type with table_id
 * left null.
 */
package com.eldavel.bean.req;

/**
 * Body keyed by a table (cart list, detail, clear, seat, pay methods, device codes), or the cart-quantity form.
 */
public class HallCartReq {
    private String table_id;
    private String product_num;
    private String cart_id;
    /**
     * type is passed through as given and not interpreted here.
     */
    private String type;

    public HallCartReq(String table_id) {
        this.table_id = table_id;
    }

    /**
     * Three Strings in a row, in the order product_num, cart_id, type; a swap compiles silently.
     */
    public HallCartReq(String product_num, String cart_id, String type) {
        this.product_num = product_num;
        this.cart_id = cart_id;
        this.type = type;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getType() {
        return type;
    }
}
