/*
 * Holds one order line's product data as read-only text: identifiers, prices, discount and coupon
 * amounts, points, flags and the buyer's remark. Every field is private with only a getter, and no
 * constructor or setter is declared, so nothing in this class assigns the fields; they stay null
 * until written from outside, for example by reflection. Amounts, counts and flags are all stored
 * as strings, so callers must parse them before doing arithmetic or tests.
 */
package com.eldavel.bean.item;

public class ProductItem {
    /**
     * Every value, including ids and money, is a String; a field that was never filled reads back
     * as null, not as "0" or an empty string.
     */
    private String agent_money_type;
    private String app_id;
    private String bag_price;
    private String bill_source_id;
    private String buyer_remark;
    /**
     * coupon_money and coupon_money_sys are separate fields that nothing here combines, so any
     * total that needs both must add them explicitly.
     */
    private String coupon_money;
    private String coupon_money_sys;
    /**
     * create_time is text here, while QueueListItem keeps its create_time as a long, so the two
     * cannot be compared without conversion.
     */
    private String create_time;
    private String deduct_stock_type;
    private String discount_money;
    private String extend_money;
    private String extra_times;
    private String first_money;
    private String fullreduce_money;
    private String grade_product_price;
    private String grade_ratio;
    private String grade_total_money;
    private String group_content;
    private String image_id;
    /**
     * Flags such as is_agent and is_gift are strings rather than booleans, so a check has to
     * compare text and handle null.
     */
    private String is_agent;
    private String is_comment;
    private String is_discount;
    private String is_gift;
    private String is_group;
    private String is_ind_agent;
    private String is_promotion;
    private String is_sweeing;
    private String is_user_grade;
    /**
     * Prices are kept as text; parsing them with an integer parser fails on any value that holds a
     * decimal point, and any parser throws on null.
     */
    private String line_price;
    private String order_id;
    private String order_product_id;
    private String points_bonus;
    private String points_money;
    private String points_num;
    private String product_attr;
    private String product_id;
    private String product_name;
    private String product_no;
    private String product_price;
    private String product_sku_id;
    private String product_source_id;
    private String product_weight;
    private String second_money;
    private String sku_source_id;
    private String spec_sku_id;
    private String spec_type;
    private String supplier_money;
    private String sys_money;
    private String third_money;
    /**
     * total_num is also text, so Integer.parseInt throws on a null or empty value and callers need
     * a guard before computing line totals.
     */
    private String total_num;
    private String total_pay_price;
    private String total_price;
    private String user_id;
    private String virtual_content;

    /**
     * Each getter returns the stored field unchanged, with no parsing, trimming or default for
     * null.
     */
    public String getAgent_money_type() {
        return agent_money_type;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getBag_price() {
        return bag_price;
    }

    public String getBill_source_id() {
        return bill_source_id;
    }

    public String getBuyer_remark() {
        return buyer_remark;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getCoupon_money_sys() {
        return coupon_money_sys;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDeduct_stock_type() {
        return deduct_stock_type;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getExtend_money() {
        return extend_money;
    }

    public String getExtra_times() {
        return extra_times;
    }

    public String getFirst_money() {
        return first_money;
    }

    public String getFullreduce_money() {
        return fullreduce_money;
    }

    public String getGrade_product_price() {
        return grade_product_price;
    }

    public String getGrade_ratio() {
        return grade_ratio;
    }

    public String getGrade_total_money() {
        return grade_total_money;
    }

    public String getGroup_content() {
        return group_content;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public String getIs_gift() {
        return is_gift;
    }

    public String getIs_group() {
        return is_group;
    }

    public String getIs_ind_agent() {
        return is_ind_agent;
    }

    public String getIs_promotion() {
        return is_promotion;
    }

    public String getIs_sweeing() {
        return is_sweeing;
    }

    public String getIs_user_grade() {
        return is_user_grade;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_product_id() {
        return order_product_id;
    }

    public String getPoints_bonus() {
        return points_bonus;
    }

    public String getPoints_money() {
        return points_money;
    }

    public String getPoints_num() {
        return points_num;
    }

    public String getProduct_attr() {
        return product_attr;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_sku_id() {
        return product_sku_id;
    }

    public String getProduct_source_id() {
        return product_source_id;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getSecond_money() {
        return second_money;
    }

    public String getSku_source_id() {
        return sku_source_id;
    }

    public String getSpec_sku_id() {
        return spec_sku_id;
    }

    public String getSpec_type() {
        return spec_type;
    }

    public String getSupplier_money() {
        return supplier_money;
    }

    public String getSys_money() {
        return sys_money;
    }

    public String getThird_money() {
        return third_money;
    }

    /**
     * Returns buyer_remark, the same field as getBuyer_remark, so there is no separate tip value
     * in this class.
     */
    public String getTip() {
        return buyer_remark;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_pay_price() {
        return total_pay_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVirtual_content() {
        return virtual_content;
    }
}
