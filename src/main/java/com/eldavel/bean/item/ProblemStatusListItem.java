/*
 * The picker shows dictValue through getPickerViewText, while the matching dictKey stays available
 * on the chosen item.
 */
package com.eldavel.bean.item;

import picker.PickerItem;

/**
 * A status choice of the picker: shown value and its key.
 */
public class ProblemStatusListItem implements PickerItem {
    private String dictValue;
    private String dictKey;

    public ProblemStatusListItem(String dictValue, String dictKey) {
        this.dictValue = dictValue;
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getDictKey() {
        return dictKey;
    }

    @Override
    public String getPickerViewText() {
        return dictValue;
    }
}
