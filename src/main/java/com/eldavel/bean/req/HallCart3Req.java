/*
 * Immutable add-to-cart body set by a single eleven-argument constructor. Every value is a string,
 * including the count, the prices and the is_gift flag, so callers format them before building.
 */
package com.eldavel.bean.req;

/**
 * Add-to-cart body: one dish with its spec, attributes, side feeds and prices, for one table.
 */
public class HallCart3Req {
    private String product_id;
    private String product_num;
    private String product_sku_id;
    private String attr;
    private String product_price;
    /**
     * Passed in separately; nothing here computes it from product_price and product_num or checks
     * it against them.
     */
    private String total_price;
    private String bag_price;
    private String table_id;
    /**
     * attr and feed are single strings, so any encoding of several choices is up to the caller.
     */
    private String feed;
    private String spec_name;
    private String is_gift;

    /**
     * Eleven String parameters in a row: a swapped pair such as product_price and total_price
     * compiles silently, so callers must keep this exact order.
     */
    public HallCart3Req(String product_id, String product_num, String product_sku_id, String attr, String product_price, String total_price, String bag_price, String table_id, String feed, String spec_name, String is_gift) {
        this.product_id = product_id;
        this.product_num = product_num;
        this.product_sku_id = product_sku_id;
        this.attr = attr;
        this.product_price = product_price;
        this.total_price = total_price;
        this.bag_price = bag_price;
        this.table_id = table_id;
        this.feed = feed;
        this.spec_name = spec_name;
        this.is_gift = is_gift;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getProduct_sku_id() {
        return product_sku_id;
    }

    public String getAttr() {
        return attr;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getBag_price() {
        return bag_price;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getFeed() {
        return feed;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getIs_gift() {
        return is_gift;
    }
}
