/*
 * Mutable line of a plate-scan order: the dish, spec and price, the count, the table, and the list
 * of plate tags read for it. Ids and price are strings, while the count is an int.
 */
package com.eldavel.bean.item;

import java.util.List;

/**
 * One dish of a plate-scan order with the plate tags read for it.
 */
public class AddDeviceItem {
    private String product_id;
    private int product_num;
    private String product_sku_id;
    private String product_price;
    private String table_id;
    /**
     * Held by reference: the constructor and setter keep the caller's list, and the getter returns
     * that same list.
     */
    private List<String> device_no;
    private String product_name;

    /**
     * Several String parameters sit next to each other, so swapping product_id, product_sku_id,
     * product_price or table_id compiles silently; callers must follow this order.
     */
    public AddDeviceItem(String product_id, int product_num, String product_sku_id, String product_price, String table_id, List<String> device_no, String product_name) {
        this.product_id = product_id;
        this.product_num = product_num;
        this.product_sku_id = product_sku_id;
        this.product_price = product_price;
        this.table_id = table_id;
        this.device_no = device_no;
        this.product_name = product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public String getProduct_sku_id() {
        return product_sku_id;
    }

    public void setProduct_sku_id(String product_sku_id) {
        this.product_sku_id = product_sku_id;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public List<String> getDevice_no() {
        return device_no;
    }

    public void setDevice_no(List<String> device_no) {
        this.device_no = device_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
