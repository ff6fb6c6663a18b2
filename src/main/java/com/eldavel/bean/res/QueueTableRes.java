/*
 * Wraps a list of QueueTableItem together with an is_open string; both getters return the stored
 * values, which may be null.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.QueueTableItem;

import java.util.List;

public class QueueTableRes {

    private List<QueueTableItem> data;
    private String is_open;

    public List<QueueTableItem> getData() {
        return data;
    }

    public String getIs_open() {
        return is_open;
    }
}
