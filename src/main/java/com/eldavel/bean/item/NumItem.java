/*
 * Holds the key's text, fixed at construction, plus selection state from SSelectable.
 */
package com.eldavel.bean.item;

import com.eldavel.widget.recycler.SSelectable;

/**
 * One key of the number pad.
 */
public class NumItem extends SSelectable {
    private String data;

    public NumItem(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
