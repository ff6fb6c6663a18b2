/*
 * Carries an order id and a meal count. The one-argument constructor leaves order_id null.
 */
package com.eldavel.bean.req;

/**
 * Des 转台 修改菜数量
 */

public class ChangeNumReq {
    private String order_id;
    private String meal_num;

    public ChangeNumReq(String order_id, String meal_num) {
        this.order_id = order_id;
        this.meal_num = meal_num;
    }

    public ChangeNumReq(String meal_num) {
        this.meal_num = meal_num;
    }
}
