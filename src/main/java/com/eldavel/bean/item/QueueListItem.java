/*
 * Holds one queue record with queue number and count, grade name, status text and table id, read
 * through getters only.
 */
package com.eldavel.bean.item;

public class QueueListItem {
    /**
     * Unlike the other fields, create_time is a public long, so code can set it directly, and it
     * defaults to 0 rather than null.
     */
    public long create_time;
    private String grade_name;
    private String queue_no;
    private String queue_num;
    private String record_id;
    private String state_text;
    private String status;
    private String table_id;

    public long getCreate_time() {
        return create_time;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getQueue_no() {
        return queue_no;
    }

    public String getQueue_num() {
        return queue_num;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getState_text() {
        return state_text;
    }

    public String getStatus() {
        return status;
    }

    public String getTable_id() {
        return table_id;
    }
}
