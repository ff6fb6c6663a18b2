/*
 * A table option used both as a picker entry labelled by table_name and as an SSelectable row; it
 * carries the seat range and queue count as strings with setters.
 */
package com.eldavel.bean.item;

import com.eldavel.widget.recycler.SSelectable;

import picker.PickerItem;

public class QueueTableItem extends SSelectable implements PickerItem {
    private String max_num;
    private String min_num;
    private String queue_num;
    private String table_id;
    private String table_name;

    /**
     * Only id and name are set; max_num, min_num and queue_num stay null until their setters run.
     */
    public QueueTableItem(String table_id,String table_name) {
        this.table_id=table_id;
        this.table_name=table_name;
    }

    public String getMax_num() {
        return max_num;
    }

    public String getMin_num() {
        return min_num;
    }

    @Override
    public String getPickerViewText() {
        return table_name;
    }

    public String getQueue_num() {
        return queue_num;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setMax_num(String max_num) {
        this.max_num = max_num;
    }

    public void setMin_num(String min_num) {
        this.min_num = min_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }
}
