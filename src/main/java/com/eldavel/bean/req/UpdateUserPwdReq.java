/*
 * Carries the reset form as four strings fixed at construction and read through getters only.
 * Nothing here compares newPwd with confirmPwd or checks the mobile or the code.
 */
package com.eldavel.bean.req;

/**
 * Password reset with the SMS verify code.
 */
public class UpdateUserPwdReq {
    private String mobile;
    private String newPwd;
    private String confirmPwd;
    private String verifyCode;

    public UpdateUserPwdReq(String mobile, String newPwd, String confirmPwd, String verifyCode) {
        this.mobile = mobile;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
        this.verifyCode = verifyCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
