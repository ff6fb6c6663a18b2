/*
 * All three values stay strings, with no parsing here. With no setters, they read null until
 * filled.
 */
package com.eldavel.bean.res;

/**
 * Scan-pay result: trade number, pay channel ("10"/"20"/"30") and status ("1" = paid).
 */
public class ScanPayRes {
    private String out_trade_no;
    private String pay_type;
    private String status;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getStatus() {
        return status;
    }
}
