/*
 * Holds the user name, password and device token given at construction, along with fixed system,
 * version and instance codes and the device model read from Build.MODEL when the object is
 * created. Getters and setters cover only the user name, password, token and system code.
 */
package com.eldavel.bean.req;

import android.os.Build;

public class ApiLoginReq {
    private String user_name;//用户编码
    private String password;//密码
    private String deviceToken;//设备号
    private String systemCode = "elementCollection";//系统编码
    /**
     * versionNo, softSort and deviceModel have no accessors, so they keep their initial values for
     * the object's lifetime.
     */
    private String versionNo = "1.0.1.3";//软件版本号
    private String softSort = "eldavel";//软件实例
    private String deviceModel = Build.MODEL;//设备型号

    public ApiLoginReq(String user_name, String password, String deviceToken) {
        this.user_name = user_name;
        this.password = password;
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getPassword() {
        return password;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getUserName() {
        return user_name;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

}
