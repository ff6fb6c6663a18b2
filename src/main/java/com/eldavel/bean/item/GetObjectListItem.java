/*
 * Describes one object for a picker, with its codes, names, road and organisation references and a
 * position. getPickerViewText labels it by objectName, while the codes stay available to the
 * caller after a choice. Fields are set one at a time through setters, with no checks or rules
 * linking one field to another.
 */
package com.eldavel.bean.item;

import picker.PickerItem;

public class GetObjectListItem implements PickerItem {
    /**
     * id is an int and reads 0 until set.
     */
    private int id;
    private String roadSegmentCode;
    private String projectOrgCode;
    private String objectCode;  //对象编码
    private String objectName;  //对象名称
    private String objectNumber;   //对象编号
    private String objectTypeCode;  //对象类别编码
    private String objectTypeName;  //对象类别名称
    /**
     * createName, locationPileNo and typeCode have getters but no setters here, so they only hold
     * what is placed in their private fields directly.
     */
    private String createName;  //创建人
    private String createTime;  //创建时间
    private String locationPileNo;  //定位桩号
    private String typeCode;  //对象类型编码
    private String roadLineCode;  //路线编码
    private String projectOrgName;
    private String roadLineName;  //路线名称
    private String status;
    /**
     * longitude and latitude are doubles, so an object never given coordinates reads 0.0 for both,
     * not null. From these fields alone a caller cannot tell that apart from a real point at 0,0.
     */
    private double longitude;
    private double latitude;


    public int getId() {
        return id;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLocationPileNo() {
        return locationPileNo;
    }

    public String getTypeCode() {
        return typeCode;
    }


    public String getRoadSegmentCode() {
        return roadSegmentCode;
    }

    public String getProjectOrgCode() {
        return projectOrgCode;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public String getObjectTypeCode() {
        return objectTypeCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getObjectTypeName() {
        return objectTypeName;
    }


    public String getProjectOrgName() {
        return projectOrgName;
    }

    public String getRoadLineCode() {
        return roadLineCode;
    }


    public String getRoadLineName() {
        return roadLineName;
    }

    public String getStatus() {
        return status;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setRoadSegmentCode(String roadSegmentCode) {
        this.roadSegmentCode = roadSegmentCode;
    }

    public void setProjectOrgCode(String projectOrgCode) {
        this.projectOrgCode = projectOrgCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public void setObjectTypeCode(String objectTypeCode) {
        this.objectTypeCode = objectTypeCode;
    }

    public void setObjectTypeName(String objectTypeName) {
        this.objectTypeName = objectTypeName;
    }


    public void setProjectOrgName(String projectOrgName) {
        this.projectOrgName = projectOrgName;
    }

    public void setRoadLineCode(String roadLineCode) {
        this.roadLineCode = roadLineCode;
    }


    public void setRoadLineName(String roadLineName) {
        this.roadLineName = roadLineName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The label is objectName only; objectNumber and objectCode are not shown, so two objects with
     * the same name look the same in the picker.
     */
    @Override
    public String getPickerViewText() {
        return objectName;
    }


}
