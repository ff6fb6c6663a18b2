/*
 * Immutable pair set once, and the phone and code are passed on as given without checks.
 */
package com.eldavel.bean.req;

/**
 * Login with a phone number and its SMS code.
 */
public class MobileLoginReq {
    private String phone;
    private String smsCode;

    public MobileLoginReq(String phone, String smsCode) {
        this.phone = phone;
        this.smsCode = smsCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
