/*
 * Holds one queue record as read-only text: queue number, record id, status and its display text,
 * table and timestamps. No setters or constructor exist, so the fields stay null unless written
 * from outside by reflection.
 */
package com.eldavel.bean.item;

public class QueueList2Item {
    private String create_time;
    private String queue_no;
    private String record_id;
    private String state_text;
    private String status;
    private String table_id;
    private String table_name;
    private String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getQueue_no() {
        return queue_no;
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

    public String getTable_name() {
        return table_name;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
