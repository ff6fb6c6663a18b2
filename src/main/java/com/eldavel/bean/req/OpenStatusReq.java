/*
 * Carries either is_open alone or record_id with type. The fields a constructor does not set stay
 * null.
 */
package com.eldavel.bean.req;

/**
 * Des 获取餐桌状态及订单
 */

public class OpenStatusReq {

    private String record_id;
    private String type;
    private String is_open;

    public OpenStatusReq(String is_open) {
        this.is_open = is_open;
    }

    public OpenStatusReq(String record_id, String type) {
        this.record_id = record_id;
        this.type = type;
    }
}
