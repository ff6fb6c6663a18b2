/*
 * Holds an organisation entry with codes, names, contact details, status and a checked flag,
 * usable as a picker entry and passable between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move all twenty string fields plus the flag in one fixed order, and
 * CREATOR rebuilds objects through that constructor. The picker label is orgNickName.
 */
package com.eldavel.bean.item;

import android.os.Parcel;
import android.os.Parcelable;

import picker.PickerItem;

public class UserOrgListItem implements Parcelable, PickerItem {
    private String categoryNames;
    private String categorys;
    private String createCode;
    private String createTime;
    private String id;
    private String name;
    private String orgAddress;
    private String orgCode;
    private String orgContacts;
    private String orgLevel;
    private String orgName;
    private String orgNickName;
    private String orgPhone;
    private String orgStatus;
    private String orgType;
    private String parentId;
    private String projectOrgCode;
    private String status;
    private String title;
    private String pOrgCode;
    /**
     * isChecked starts false and travels through the parcel as a single byte.
     */
    private boolean isChecked=false;

    /**
     * Leaves every string null and isChecked false; the setters fill the object afterwards.
     */
    public UserOrgListItem() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so a new field must be added at the same position in both methods or every later
     * field is read into the wrong slot.
     */
    protected UserOrgListItem(Parcel in) {
        categorys = in.readString();
        pOrgCode = in.readString();
        orgName = in.readString();
        orgLevel = in.readString();
        orgAddress = in.readString();
        projectOrgCode = in.readString();
        title = in.readString();
        parentId = in.readString();
        orgPhone = in.readString();
        categoryNames = in.readString();
        orgStatus = in.readString();
        orgType = in.readString();
        createTime = in.readString();
        orgCode = in.readString();
        name = in.readString();
        orgContacts = in.readString();
        id = in.readString();
        orgNickName = in.readString();
        createCode = in.readString();
        status = in.readString();
        // Any nonzero byte counts as true, so the 1 or 0 written by writeToParcel reads back as
        // the same flag.
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and a byte are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor one for one; swapping two lines swaps
        // those values on the receiving side.
        dest.writeString(categorys);
        dest.writeString(pOrgCode);
        dest.writeString(orgName);
        dest.writeString(orgLevel);
        dest.writeString(orgAddress);
        dest.writeString(projectOrgCode);
        dest.writeString(title);
        dest.writeString(parentId);
        dest.writeString(orgPhone);
        dest.writeString(categoryNames);
        dest.writeString(orgStatus);
        dest.writeString(orgType);
        dest.writeString(createTime);
        dest.writeString(orgCode);
        dest.writeString(name);
        dest.writeString(orgContacts);
        dest.writeString(id);
        dest.writeString(orgNickName);
        dest.writeString(createCode);
        dest.writeString(status);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild objects from a parcel,
     * so it must keep that name; createFromParcel delegates to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<UserOrgListItem> CREATOR = new Creator<UserOrgListItem>() {
        @Override
        public UserOrgListItem createFromParcel(Parcel in) {
            return new UserOrgListItem(in);
        }

        @Override
        public UserOrgListItem[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new UserOrgListItem[size];
        }
    };

    public String getCategoryNames() {
        return categoryNames;
    }

    public String getCategorys() {
        return categorys;
    }

    public String getCreateCode() {
        return createCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgContacts() {
        return orgContacts;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgNickName() {
        return orgNickName;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public String getOrgStatus() {
        return orgStatus;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getParentId() {
        return parentId;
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

    public String getpOrgCode() {
        return pOrgCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public String getPickerViewText() {
        return orgNickName;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    /**
     * Changes only the in-memory flag; a copy already written to a parcel keeps the old value.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateCode(String createCode) {
        this.createCode = createCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgContacts(String orgContacts) {
        this.orgContacts = orgContacts;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgNickName(String orgNickName) {
        this.orgNickName = orgNickName;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public void setOrgStatus(String orgStatus) {
        this.orgStatus = orgStatus;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public void setpOrgCode(String pOrgCode) {
        this.pOrgCode = pOrgCode;
    }
}
