/*
 * Read-only row of the order list, holding ids, table, creation time, a pay status code beside its
 * display name, and amounts and counts as strings. There are no setters, so any key missing from
 * the response stays null.
 */
package com.eldavel.bean.item;

/**
 * One order of the order list.
 */
public class OrderListItem {
    private String order_id;
    private String order_no;
    private String area_name;
    private String table_id;
    private String table_no;
    /**
     * Raw text; no date format is parsed here.
     */
    private String create_time;
    /**
     * Code and display name arrive separately, and nothing here keeps them consistent.
     */
    private String pay_status;
    private String pay_status_name;
    /**
     * A string amount that must be parsed before any arithmetic.
     */
    private String order_real_income;
    private String type_name;
    private String meal_num;
    private String max_num;
    private String user_id;
    private String shop_supplier_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getTable_no() {
        return table_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_status_name() {
        return pay_status_name;
    }

    public String getOrder_real_income() {
        return order_real_income;
    }

    public String getType_name() {
        return type_name;
    }

    public String getMeal_num() {
        return meal_num;
    }

    public String getMax_num() {
        return max_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getShop_supplier_id() {
        return shop_supplier_id;
    }
}
