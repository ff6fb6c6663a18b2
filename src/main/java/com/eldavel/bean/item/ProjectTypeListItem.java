/*
 * Describes a project type with codes, names, menu and organisation references, status and audit
 * fields, all held as mutable strings with a getter and setter each. As a picker entry its label
 * is typeName, not title or menuName.
 */
package com.eldavel.bean.item;

import picker.PickerItem;

public class ProjectTypeListItem implements PickerItem {
   private String createCode;
   /**
    * createTime and updateTime are strings, so sorting by them follows the text format rather than
    * any time type.
    */
   private String createTime;
   private  String departmentOrgCode;
   private  String id;
   private  String imgPath;
   private  String menuCode;
   private  String menuName;
   /**
    * parentId refers to another item's id by value only; no object links are kept, so a hierarchy
    * has to be rebuilt by matching ids.
    */
   private  String parentId;
   /**
    * processType and status are free text; the setters accept any value, including null, without
    * checking it.
    */
   private  String processType;
   private  String projectOrgCode;
   private  String status;
   /**
    * title and typeName are independent fields; setting one leaves the other and the picker label
    * unchanged.
    */
   private  String title;
   private  String typeCode;
   private  String typeName;
   private  String updateCode;
   private  String updateTime;

    public String getCreateCode() {
        return createCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartmentOrgCode() {
        return departmentOrgCode;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getPickerViewText() {
        return typeName;
    }

    public String getProcessType() {
        return processType;
    }

    public String getProjectOrgCode() {
        return projectOrgCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateCode() {
        return updateCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateCode(String createCode) {
        this.createCode = createCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartmentOrgCode(String departmentOrgCode) {
        this.departmentOrgCode = departmentOrgCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setProjectOrgCode(String projectOrgCode) {
        this.projectOrgCode = projectOrgCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateCode(String updateCode) {
        this.updateCode = updateCode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
