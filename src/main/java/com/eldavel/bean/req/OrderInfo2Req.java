/*
 * Checkout request that implements Parcelable so Android can pass it between components.
 * writeToParcel writes table, supplier, user, mobile, the coupon and settle lists, then order,
 * remark and platform source. The parcel constructor and readFromParcel read the fields back in
 * that same order. Three ordinary constructors fill smaller subsets of fields. The list getters
 * replace an empty list with a new one, so callers can iterate without a null check.
 */
package com.eldavel.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldavel.bean.item.CouponPayItem;

import util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 结账获取返回信息
 */

public class OrderInfo2Req implements Parcelable {
    private String table_id;//桌台id
    private String order_id;
    private String shop_supplier_id;//商户ID
    private String user_id;//用户id
    private String mobile;
    private List<CouponPayItem> coupon;
    private List<CouponPayItem> settle;
    private String remark;
    private String plat_source_id;


    /**
     * Reads in the exact order writeToParcel writes: table, supplier, user, mobile, coupon and
     * settle, then order, remark and platform source. Changing either side alone misaligns every
     * later field.
     */
    protected OrderInfo2Req(Parcel in) {
        table_id = in.readString();
        shop_supplier_id = in.readString();
        user_id = in.readString();
        mobile = in.readString();
        coupon = in.createTypedArrayList(CouponPayItem.CREATOR);
        settle = in.createTypedArrayList(CouponPayItem.CREATOR);
        order_id = in.readString();
        remark = in.readString();
        plat_source_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<OrderInfo2Req> CREATOR = new Creator<OrderInfo2Req>() {
        @Override
        public OrderInfo2Req createFromParcel(Parcel in) {
            return new OrderInfo2Req(in);
        }

        @Override
        public OrderInfo2Req[] newArray(int size) {
            return new OrderInfo2Req[size];
        }
    };

    /**
     * Repopulates an existing object from a parcel using the same order as the parcel constructor.
     * Despite its name, dest is the source being read. Parcelable does not declare this method, so
     * it runs only when code calls it directly.
     */
    public void readFromParcel(Parcel dest) {

        table_id = dest.readString();
        shop_supplier_id = dest.readString();
        user_id = dest.readString();
        mobile = dest.readString();

        // writeTypedList writes a marker when the list is null, and createTypedArrayList then
        // returns null. getCoupon and getSettle turn that null into an empty list.
        coupon = dest.createTypedArrayList(CouponPayItem.CREATOR);
        settle = dest.createTypedArrayList(CouponPayItem.CREATOR);
        order_id = dest.readString();
        remark = dest.readString();
        plat_source_id = dest.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(table_id);
        dest.writeString(shop_supplier_id);
        dest.writeString(user_id);
        dest.writeString(mobile);
        // Both lists are written between mobile and order_id, so they need CouponPayItem's
        // Parcelable form. That position must match the two reading methods.
        dest.writeTypedList(coupon);
        dest.writeTypedList(settle);
        dest.writeString(order_id);
        dest.writeString(remark);
        dest.writeString(plat_source_id);
    }


    /**
     * order_id is the second parameter but is stored in its own field regardless of assignment
     * order. remark and plat_source_id stay null.
     */
    public OrderInfo2Req(String table_id, String order_id, String shop_supplier_id, String user_id, String mobile, List<CouponPayItem> coupon, List<CouponPayItem> settle) {
        this.table_id = table_id;
        this.shop_supplier_id = shop_supplier_id;
        this.order_id = order_id;
        this.user_id = user_id;
        this.mobile = mobile;
        this.coupon = coupon;
        this.settle = settle;
    }

    /**
     * table_id and mobile stay null in this form.
     */
    public OrderInfo2Req(String order_id, String shop_supplier_id, String user_id, List<CouponPayItem> coupon, List<CouponPayItem> settle) {
        this.order_id = order_id;
        this.shop_supplier_id = shop_supplier_id;
        this.user_id = user_id;
        this.coupon = coupon;
        this.settle = settle;
    }


    /**
     * Only the order id and settle list are set. getCoupon still returns a non-null list.
     */
    public OrderInfo2Req(String order_id, List<CouponPayItem> settle) {
        this.order_id = order_id;
        this.settle = settle;
    }


    public List<CouponPayItem> getCoupon() {
        // When EmptyUtils.isEmpty reports the list empty, a new ArrayList is returned, so items
        // added to it are not stored in this object. Otherwise the stored list itself is returned,
        // and changes to it are shared.
        return EmptyUtils.isEmpty(coupon) ? new ArrayList<>() : coupon;
    }

    public String getMobile() {
        return mobile;
    }

    public List<CouponPayItem> getSettle() {
        // Same rule as getCoupon: an empty result is a fresh, unattached list.
        return EmptyUtils.isEmpty(settle) ? new ArrayList<>() : settle;
    }

    public String getShop_supplier_id() {
        return shop_supplier_id;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCoupon(List<CouponPayItem> coupon) {
        this.coupon = coupon;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * plat_source_id and remark are set only through these setters (or read back from a parcel),
     * never by the other constructors.
     */
    public void setPlat_source_id(String plat_source_id) {
        this.plat_source_id = plat_source_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettle(List<CouponPayItem> settle) {
        this.settle = settle;
    }

    public void setShop_supplier_id(String shop_supplier_id) {
        this.shop_supplier_id = shop_supplier_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
