/*
 * Pairs a fixed value name with whatever selection state SSelectable holds.
 */
package com.eldavel.bean.item;

import com.eldavel.widget.recycler.SSelectable;

/**
 * One value of a dish attribute, selectable in the dish popup.
 */
public class AttributeItem extends SSelectable {
    private String name;

    public AttributeItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
