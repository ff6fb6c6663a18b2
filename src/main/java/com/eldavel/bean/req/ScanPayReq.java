/*
 * Holds either a scan-pay body or a single trade number. The two constructors fill separate
 * fields, so an object built with one always leaves the other's fields null. No setters exist, so
 * the values never change after construction.
 */
package com.eldavel.bean.req;

/**
 * Scan-pay body (order, amount, customer auth code), or one trade number for the query and the refund.
 */
public class ScanPayReq {
    private String order_id;
    private String pay_price;
    private String auth_code;
    private String out_trade_no;

    /**
     * Only out_trade_no is set here; order_id, pay_price and auth_code stay null.
     */
    public ScanPayReq(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public ScanPayReq(String order_id, String pay_price, String auth_code) {
        this.order_id = order_id;
        this.pay_price = pay_price;
        this.auth_code = auth_code;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
