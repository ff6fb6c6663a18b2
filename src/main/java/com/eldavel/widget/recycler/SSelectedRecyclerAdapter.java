/*
 * Adds a selection mode to SRecyclerAdapter. The selected state lives on the item objects
 * themselves rather than in the adapter, so it travels with the objects passed to setData.
 */
package com.eldavel.widget.recycler;

import android.app.Activity;

import java.util.List;

/**
 * List adapter whose items carry a selected flag. selectItem applies the selection mode:
 * SINGLE toggles the item and clears the others, MULTI toggles only the item, and
 * SINGLE_MUST_ONE_SELECTED selects the item and clears the others (a selected item stays selected).
 */
public abstract class SSelectedRecyclerAdapter<T extends SSelectable> extends SRecyclerAdapter<T> {
    public enum SelectedMode {
        SINGLE, MULTI, SINGLE_MUST_ONE_SELECTED
    }

    private SelectedMode mode = SelectedMode.SINGLE;

    public SSelectedRecyclerAdapter(Activity activity) {
        super(activity);
    }

    public void setMode(SelectedMode mode) {
        this.mode = mode;
    }

    public void selectItem(int position) {
        List<T> list = getList();
        // Out-of-range positions are ignored, so a stale click position does nothing.
        if (position < 0 || position >= list.size()) {
            return;
        }
        T item = list.get(position);
        if (mode == SelectedMode.MULTI) {
            item.setSelected(!item.isSelected());
        } else {
            // Worked out before the loop clears every flag, which would otherwise erase the item's
            // own state: in SINGLE a selected item is toggled off, while in
            // SINGLE_MUST_ONE_SELECTED it is selected again.
            boolean select = mode == SelectedMode.SINGLE_MUST_ONE_SELECTED || !item.isSelected();
            for (T other : list) {
                other.setSelected(false);
            }
            item.setSelected(select);
        }
        // Every row is redrawn, because several flags may have changed.
        notifyDataSetChanged();
    }

    /**
     * Sets the items with every selection cleared; in SINGLE_MUST_ONE_SELECTED mode the first item
     * is then selected.
     */
    public void setDataClear(List<T> data) {
        // The flags are changed on the caller's own objects before they are copied in.
        if (data != null) {
            for (T item : data) {
                item.setSelected(false);
            }
            if (mode == SelectedMode.SINGLE_MUST_ONE_SELECTED && !data.isEmpty()) {
                data.get(0).setSelected(true);
            }
        }
        setData(data);
    }
}
