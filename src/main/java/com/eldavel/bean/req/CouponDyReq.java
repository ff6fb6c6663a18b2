/*
 * Each constructor fills only its own fields and leaves the others null, so one class serves both
 * bodies.
 */
package com.eldavel.bean.req;

/**
 * Third-party coupon body: verify a code for an order, or refund one verified coupon.
 */
public class CouponDyReq {
    private String code;
    private String order_id;
    private String pay_method_id;

    /**
     * code and order_id stay null here.
     */
    public CouponDyReq(String pay_method_id) {
        this.pay_method_id = pay_method_id;
    }

    /**
     * pay_method_id stays null here.
     */
    public CouponDyReq(String code, String order_id) {
        this.code = code;
        this.order_id = order_id;
    }

    public String getCode() {
        return code;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_method_id() {
        return pay_method_id;
    }
}
