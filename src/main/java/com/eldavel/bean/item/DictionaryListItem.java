/*
 * Dictionary entry that a picker can show and that extends SSelectable. getPickerViewText gives
 * the picker dictValue, so the shown label is the value, while dictKey stays available for the
 * caller to read after a choice. Every field has a plain getter and setter with no checks.
 */
package com.eldavel.bean.item;

import com.eldavel.widget.recycler.SSelectable;

import picker.PickerItem;

public class DictionaryListItem extends SSelectable implements PickerItem {
    /**
     * id is an int and reads 0 until set, while the string fields stay null.
     */
    private int id;
    private String fieldExplain;   //字段名说明
    private String tableName;  //表名
    private String dictKey;
    private String dictValue;
    private String title;
    private String fieldName;
    private String tableExplain;  //表名说明
    private String status;


    public int getId() {
        return id;
    }

    public String getFieldExplain() {
        return fieldExplain;
    }

    public String getTableName() {
        return tableName;
    }

    public String getDictKey() {
        return dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getTitle() {
        return title;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getTableExplain() {
        return tableExplain;
    }

    public String getStatus() {
        return status;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setFieldExplain(String fieldExplain) {
        this.fieldExplain = fieldExplain;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setTableExplain(String tableExplain) {
        this.tableExplain = tableExplain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The picker label comes only from dictValue; title, fieldExplain and the other descriptive
     * fields are not shown, and a null dictValue is returned unchanged.
     */
    @Override
    public String getPickerViewText() {
        return dictValue;
    }


}
