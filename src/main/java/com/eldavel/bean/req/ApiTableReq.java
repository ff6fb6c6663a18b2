/*
 * Carries area, type, table number and status for a table query. Each constructor sets only its
 * own arguments and leaves the other fields null.
 */
package com.eldavel.bean.req;

/**
 * Des 餐桌
 */

public class ApiTableReq {

    private String area_id;
    private String type_id;
    public String table_no;
    public String table_status;

    public ApiTableReq() {
    }

    public ApiTableReq(String table_status) {
        this.table_status = table_status;
    }

    public ApiTableReq(String area_id, String type_id, String table_status, String table_no) {
        this.area_id = area_id;
        this.type_id = type_id;
        this.table_no = table_no;
        this.table_status = table_status;
    }
}
