/*
 * Holds the selected flag that SSelectedRecyclerAdapter reads and writes; item classes extend it
 * to carry that flag.
 */
package com.eldavel.widget.recycler;

/**
 * Item with a selected flag, kept by SSelectedRecyclerAdapter.
 */
public class SSelectable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
