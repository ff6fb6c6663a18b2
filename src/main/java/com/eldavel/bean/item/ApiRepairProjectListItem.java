/*
 * Holds one repair project record as strings: counts, status codes with their paired ...Str
 * strings, creator, planned and actual work times, measures and pile positions. There are only
 * getters. Three count getters substitute "0" for an empty value, and the item shows its project
 * name when used as a PickerItem.
 */
package com.eldavel.bean.item;

import util.EmptyUtils;

import picker.PickerItem;

/**
 * 维修项目接口返回字段
 */
public class ApiRepairProjectListItem implements PickerItem {

    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目编号
     */
    private String projectCode;
    /**
     * 城镇
     */
    private String townName;
    /**
     * 事件编号
     */
    private String eventCode;
    /**
     * 巡查类别
     */
    private String checkTypeName;
    /**
     * 巡查对象
     */
    private String patrolObjectName;
    /**
     * 病害大项
     */
    private String diseaseComponentsName;
    /**
     * 病害类别
     */
    private String diseaseTypeName;
    /**
     * 事件数量
     */
    private String incidentNumber;
    /**
     * 病害数量
     */
    private String diseaseNumber;

    private String DSGNumber;
    /**
     * 待整改数量
     */
    private String DZGNumber;
    /**
     * 项目状态
     */
    private String projectStatus;

    /**
     * Each status code, such as projectStatus, has a separate ...Str field. The getters return
     * both exactly as stored, and nothing here derives one from the other.
     */
    private String projectStatusStr;

    /**
     * 施工状态
     */
    private String constructionStatus;

    private String constructionStatusStr;

    /**
     * 验收状态
     */
    private String acceptanceStatus;

    private String acceptanceStatusStr;

    /**
     * 施工单位
     */
    private String constructionUnitName;
    /**
     * 创建人
     */
    private String createName;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 计划作业时间（起）
     */
    private String startTime;
    /**
     * 计划作业时间（止）
     */
    private String endTime;
    /**
     * 实际作业时间
     */
    private String startEndTime;
    /**
     * 实际作业措施
     */
    private String measure;
    /**
     * 计量单位
     */
    private String measureUnit;
    /**
     * 定位桩号
     */
    private String positionPileNumber;
    /**
     * 开始桩号
     */
    private String startPileNo;
    /**
     * 结束桩号
     */
    private String endPileNo;

    public String getProjectName() {
        return projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getPatrolObjectName() {
        return patrolObjectName;
    }

    public String getDiseaseComponentsName() {
        return diseaseComponentsName;
    }

    public String getDiseaseTypeName() {
        return diseaseTypeName;
    }

    public String getIncidentNumber() {
        // Counts are kept as text. Whenever EmptyUtils.isEmpty is true for the stored
        // incidentNumber, the getter returns "0" in its place.
        return EmptyUtils.isEmpty(incidentNumber) ? "0" : incidentNumber;
    }

    /**
     * Unlike the incident, DSG and DZG counts, this getter has no "0" substitution and returns the
     * stored value as it is.
     */
    public String getDiseaseNumber() {
        return diseaseNumber;
    }

    public String getDSGNumber() {
        // Uses the same rule as getIncidentNumber: "0" is returned when EmptyUtils.isEmpty is true
        // for DSGNumber.
        return EmptyUtils.isEmpty(DSGNumber) ? "0" : DSGNumber;
    }

    public String getDZGNumber() {
        // Uses the same "0" substitution, applied to DZGNumber.
        return EmptyUtils.isEmpty(DZGNumber) ? "0" : DZGNumber;
    }

    /**
     * Returns the raw status code; getProjectStatusStr returns the paired string separately.
     */
    public String getProjectStatus() {
        return projectStatus;
    }

    public String getConstructionUnitName() {
        return constructionUnitName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * This is a single string for the actual work time, separate from the planned startTime and
     * endTime fields.
     */
    public String getStartEndTime() {
        return startEndTime;
    }

    public String getMeasure() {
        return measure;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getPositionPileNumber() {
        return positionPileNumber;
    }

    /**
     * The start and end pile numbers are stored apart from positionPileNumber and are not compared
     * or checked here.
     */
    public String getStartPileNo() {
        return startPileNo;
    }

    public String getEndPileNo() {
        return endPileNo;
    }

    public String getProjectStatusStr() {
        return projectStatusStr;
    }

    public String getConstructionStatus() {
        return constructionStatus;
    }

    public String getConstructionStatusStr() {
        return constructionStatusStr;
    }

    public String getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public String getAcceptanceStatusStr() {
        return acceptanceStatusStr;
    }

    @Override
    public String getPickerViewText() {
        return projectName;
    }
}
