/*
 * Groups queue information by area: each area holds a list of queue types, and each type holds a
 * count, a display color and a list of tables. Both nested classes are inner, non-static classes,
 * so creating one with new needs an enclosing QueueNumItem instance.
 */
package com.eldavel.bean.item;

import com.eldavel.widget.recycler.SSelectable;

import java.util.List;

public class QueueNumItem {
    private String area_id;
    private String area_name;
    /**
     * Null until filled from outside, since this class declares no setter for it.
     */
    private List<QueueNumType> type_arr;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<QueueNumType> getType_arr() {
        return type_arr;
    }

    public class QueueNumType {
        private String color;
        /**
         * num is an int that defaults to 0; setNum is the only way this class changes it.
         */
        private int num;
        private String queue_table_id;
        private List<TableArrItem> table_arr;
        private String type_id;
        private String type_name;

        public String getColor() {
            return color;
        }

        public int getNum() {
            return num;
        }

        public String getQueue_table_id() {
            return queue_table_id;
        }

        public List<TableArrItem> getTable_arr() {
            return table_arr;
        }

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setQueue_table_id(String queue_table_id) {
            this.queue_table_id = queue_table_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * Extends SSelectable, the same base QueueTableItem uses; its own four fields are read-only
     * here.
     */
    public class TableArrItem extends SSelectable {
        private String queue_status;
        /**
         * queue_time is a long, so it reads as 0 when never filled, while the string fields read
         * as null.
         */
        private long queue_time;
        private String table_id;
        private String table_no;

        public String getQueue_status() {
            return queue_status;
        }

        public long getQueue_time() {
            return queue_time;
        }

        public String getTable_id() {
            return table_id;
        }

        public String getTable_no() {
            return table_no;
        }
    }
}
