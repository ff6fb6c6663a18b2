/*
 * Holds one product line together with the device numbers assigned to it. setDeviceNo stores the
 * given list itself, not a copy, so later changes to that list show through getDeviceNo. num is an
 * int and reads 0 until it is set.
 */
package com.eldavel.bean.item;

import java.util.List;

public class DeviceCodeItem {
    private List<String> deviceNo;
    private String device_rule_no;
    private int num;
    private String product_id;
    private String product_name;
    private String product_price;
    private String product_sku_id;

    public List<String> getDeviceNo() {
        return deviceNo;
    }

    public String getDevice_rule_no() {
        return device_rule_no;
    }

    public int getNum() {
        return num;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_sku_id() {
        return product_sku_id;
    }

    public void setDeviceNo(List<String> deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
