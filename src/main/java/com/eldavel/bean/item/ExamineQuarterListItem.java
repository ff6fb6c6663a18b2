/*
 * Quarter option for a picker: getPickerViewText returns quarterName as the label. quarterCode,
 * startTime and endTime are held as plain strings for the caller to read after a choice, and
 * nothing here parses or checks the dates.
 */
package com.eldavel.bean.item;

import picker.PickerItem;

public class ExamineQuarterListItem implements PickerItem {
    private String endTime;
    private String startTime;
    private String quarterName;
    private String quarterCode;


    public String getEndTime() {
        return endTime;
    }


    public String getStartTime() {
        return startTime;
    }


    public String getQuarterName() {
        return quarterName;
    }

    public String getQuarterCode() {
        return quarterCode;
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public void setQuarterName(String quarterName) {
        this.quarterName = quarterName;
    }

    public void setQuarterCode(String quarterCode) {
        this.quarterCode = quarterCode;
    }

    /**
     * A null quarterName is passed to the picker unchanged.
     */
    @Override
    public String getPickerViewText() {
        return quarterName;
    }


}
