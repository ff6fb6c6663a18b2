/*
 * Holds the string fields of one collection-object type: code, name, level, parent code, creator,
 * creation time, project organisation and status. It is mutable through setters and shown in
 * pickers by its collectObjectName. isFrequencyRequired has a getter but no setter; every other
 * field has both.
 */
package com.eldavel.bean.item;

import picker.PickerItem;

public class CollectObjectTypeListItem implements PickerItem {

    private String id;
    private String collectObjectCode;
    private String collectObjectName;
    private String collectLevel;
    /**
     * No method of this class assigns this field, so it reads null unless it is set without going
     * through a setter.
     */
    private String isFrequencyRequired;
    private String parentCollectObjectCode;
    private String createCode;
    /**
     * createTime and createTimeStr are independent strings, so setting one does not update the
     * other.
     */
    private String createTime;
    private String createTimeStr;
    /**
     * projectOrgCode and projectOrgName are set separately, and nothing here keeps them consistent
     * with each other.
     */
    private String projectOrgCode;
    private String projectOrgName;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setCollectObjectCode(String collectObjectCode) {
        this.collectObjectCode = collectObjectCode;
    }

    public void setCollectObjectName(String collectObjectName) {
        this.collectObjectName = collectObjectName;
    }

    public void setCollectLevel(String collectLevel) {
        this.collectLevel = collectLevel;
    }

    public void setParentCollectObjectCode(String parentCollectObjectCode) {
        this.parentCollectObjectCode = parentCollectObjectCode;
    }

    public void setCreateCode(String createCode) {
        this.createCode = createCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setProjectOrgCode(String projectOrgCode) {
        this.projectOrgCode = projectOrgCode;
    }

    public void setProjectOrgName(String projectOrgName) {
        this.projectOrgName = projectOrgName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getCollectObjectCode() {
        return collectObjectCode;
    }

    public String getCollectObjectName() {
        return collectObjectName;
    }

    public String getCollectLevel() {
        return collectLevel;
    }

    public String getIsFrequencyRequired() {
        return isFrequencyRequired;
    }

    public String getParentCollectObjectCode() {
        return parentCollectObjectCode;
    }

    public String getCreateCode() {
        return createCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getProjectOrgCode() {
        return projectOrgCode;
    }

    public String getProjectOrgName() {
        return projectOrgName;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String getPickerViewText() {
        return collectObjectName;
    }
}
