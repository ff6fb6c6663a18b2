package com.eldavel.bean.req;

/**
 * Des 发送短信验证码
 */

public class SendSmsReq {
    private String phone;//手机号
    private String smsType;//短信类型(send_sms_1-table_package,send_sms_2-phone_flow_code,send_sms_3-table_welcome,send_sms_4-login_way,send_sms_5-register_package,send_sms_6-category_package_time,send_sms_7-say,send_sms_8-shutter_sound,send_sms_9-app_login,800-800)
    private String graphicKey;//图形验证key
    private String graphicCode;//图形验证code
    private String appType;//应用类型(传值:eldavel)

    /**
     * appType is always eldavel after construction and has no getter or setter. smsType takes
     * one of the codes listed on its field.
     */
    public SendSmsReq(String phone, String smsType, String graphicKey, String graphicCode) {
        this.phone = phone;
        this.smsType = smsType;
        this.graphicKey = graphicKey;
        this.graphicCode = graphicCode;
        this.appType = "eldavel";
    }

    public String getGraphicCode() {
        return graphicCode;
    }

    public String getGraphicKey() {
        return graphicKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setGraphicCode(String graphicCode) {
        this.graphicCode = graphicCode;
    }

    public void setGraphicKey(String graphicKey) {
        this.graphicKey = graphicKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
