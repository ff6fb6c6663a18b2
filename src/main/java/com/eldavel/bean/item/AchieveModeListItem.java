/*
 * Holds one row of string fields that have getters but no setters, such as table, field, order,
 * key, value and status. Through PickerItem, the row is shown in a picker by its dictValue.
 */
package com.eldavel.bean.item;

import picker.PickerItem;

public class AchieveModeListItem implements PickerItem {

    private String id;
    private String tableName;
    private String tableExplain;
    private String fieldName;
    private String fieldExplain;
    private String dictOrder;
    private String dictKey;
    private String dictValue;
    private String status;
    private String key;
    private String title;
    private String value;

    public String getId() {
        return id;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTableExplain() {
        return tableExplain;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldExplain() {
        return fieldExplain;
    }

    public String getDictOrder() {
        return dictOrder;
    }

    public String getDictKey() {
        return dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The picker label is dictValue, not title or value. The stored string is returned unchanged,
     * null included.
     */
    @Override
    public String getPickerViewText() {
        return dictValue;
    }
}
