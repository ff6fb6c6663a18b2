/*
 * Carries the data for adding dishes to a table's cart. The full constructor routes one text
 * argument into either gift_remark or remark, and the two-argument form sets only table and order.
 */
package com.eldavel.bean.req;

/**
 * Des 提交点菜 菜单add到购物车
 */
public class HallCartaddReq {

    private String table_id;//桌台id
    private String order_id;
    private String user_id;
    private String is_print;
    private String remark;
    private String gift_remark;
    private String meal_num;//菜品数量

    public HallCartaddReq(String table_id, String gift_remark, String order_id, String meal_num, String user_id, boolean ifRemark, String is_print) {
        this.table_id = table_id;
        // When ifRemark is true the text goes to gift_remark and remark stays null; when false it
        // is the reverse. Only one of the two fields receives the text.
        if (ifRemark) {
            this.gift_remark = gift_remark;
        } else {
            this.remark = gift_remark;
        }
        this.order_id = order_id;
        this.is_print = is_print;
        this.meal_num = meal_num;
        this.user_id = user_id;
    }

    public HallCartaddReq(String table_id, String order_id) {
        this.table_id = table_id;
        this.order_id = order_id;
    }
}
