/*
 * A company record that Android can pass between components either through Java serialization or
 * as a Parcel. writeToParcel and the Parcel constructor move all thirteen instance fields in one
 * fixed order, and CREATOR rebuilds instances through that constructor. Equality looks only at
 * companyID.
 */
package com.eldavel.utils.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class BaseCompany implements Serializable, Parcelable {
    private static final long serialVersionUID = 1825913344212097269L;
    private String companyID;
    private String companyName;

    private String parentId;
    private String parentName;

    /**
     * Depth in the company tree; MonitorListCustomerAdapter uses it to tell where a company's
     * descendants end and how far to indent its row.
     */
    private int companyLevel;

    private String parentCompanyID;

    private boolean hasChildCompany = false;

    public BaseCompany() {
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        BaseCompany c = (BaseCompany)obj;
        // Companies with the same companyID compare equal even if every other field differs, and
        // two null IDs also match; the adapter's selection highlight relies on this.
        return Objects.equals(this.companyID, c.companyID);

    }

    private String attributeCode;

    private String name;

    private String value;

    private String level;

    private int Id;
    private String measureUnit;

    public String getCompanyID() {
        return companyID;
    }
    public int getCompanyLevel() {
        return companyLevel;
    }
    public String getCompanyName() {
        return companyName;
    }
    public boolean getHasChildCompany() {
        return hasChildCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write here must have a matching read at the same position in the Parcel
        // constructor; adding or moving a field on only one side shifts every later value.
        parcel.writeString(companyID);
        parcel.writeString(companyName);
        parcel.writeString(parentId);
        parcel.writeString(parentName);
        parcel.writeInt(companyLevel);
        parcel.writeString(parentCompanyID);
        // The flag goes out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte((byte) (hasChildCompany ? 1 : 0));
        parcel.writeString(attributeCode);
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeString(level);
        parcel.writeInt(Id);
        parcel.writeString(measureUnit);
    }
    public static final Parcelable.Creator<BaseCompany> CREATOR=new Parcelable.Creator<BaseCompany>() {
        @Override
        public BaseCompany createFromParcel(Parcel parcel) {
            return new BaseCompany(parcel);
        }

        @Override
        public BaseCompany[] newArray(int i) {
            return new BaseCompany[i];
        }
    };
    protected BaseCompany(Parcel parcel) {
        companyID = parcel.readString();
        companyName = parcel.readString();
        parentId = parcel.readString();
        parentName = parcel.readString();
        companyLevel = parcel.readInt();
        parentCompanyID = parcel.readString();
        hasChildCompany = parcel.readByte() != 0;
        attributeCode = parcel.readString();
        name = parcel.readString();
        value = parcel.readString();
        level = parcel.readString();
        Id = parcel.readInt();
        measureUnit = parcel.readString();
    }
}
