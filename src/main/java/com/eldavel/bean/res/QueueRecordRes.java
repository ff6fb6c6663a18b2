/*
 * Carries a queue number, start and end time, table id, status, list_rows and an int page. The
 * single constructor sets all of them once, and no getters or setters are declared.
 */
package com.eldavel.bean.res;

public class QueueRecordRes {

    private String queue_no;
    private String start_time;
    private String end_time;
    private String table_id;
    private String status;
    private String list_rows;
    private int page;

    public QueueRecordRes(String queue_no, String start_time, String end_time, String table_id, String status, String list_rows, int page) {
        this.queue_no = queue_no;
        this.start_time = start_time;
        this.end_time = end_time;
        this.table_id = table_id;
        this.status = status;
        this.list_rows = list_rows;
        this.page = page;
    }
}
