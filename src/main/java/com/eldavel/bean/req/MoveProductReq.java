/*
 * Carries the data for removing a dish from an order. The three constructors go from item, order,
 * count and print flag down to the order id alone.
 */
package com.eldavel.bean.req;

/**
 * Des 转台 删除菜品
 */

public class MoveProductReq {
    private String order_product_id;
    private String order_id;
    private String is_print;
    private String num;

    /**
     * num comes before is_print in the parameters but is stored last.
     */
    public MoveProductReq(String order_product_id, String order_id, String num, String is_print) {
        this.order_product_id = order_product_id;
        this.is_print = is_print;
        this.order_id = order_id;
        this.num = num;
    }

    public MoveProductReq(String order_product_id, String order_id) {
        this.order_product_id = order_product_id;
        this.order_id = order_id;
    }

    public MoveProductReq(String order_id) {
        this.order_id = order_id;
    }
}
