/*
 * Checkout request that implements Parcelable, with coupon and settle lists of CouponItem.
 * writeToParcel writes order_id right after mobile and before the two lists, and the parcel
 * constructor and readFromParcel read in that same order. This layout differs from OrderInfo2Req,
 * so a parcel from one class cannot be read by the other. Only the parcel path sets mobile.
 */
package com.eldavel.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldavel.bean.item.CouponItem;

import util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 结账获取返回信息
 */

public class OrderInfoReq implements Parcelable {
    private String table_id;//桌台id
    private String order_id;
    private String shop_supplier_id;//商户ID
    private String user_id;//用户id
    private String mobile;
    private List<CouponItem> coupon;
    private List<CouponItem> settle;


    /**
     * Reads order_id fifth, then the two lists, mirroring writeToParcel. Reordering either side
     * alone shifts every later field.
     */
    protected OrderInfoReq(Parcel in) {
        table_id = in.readString();
        shop_supplier_id = in.readString();
        user_id = in.readString();
        mobile = in.readString();
        order_id = in.readString();
        coupon = in.createTypedArrayList(CouponItem.CREATOR);
        settle = in.createTypedArrayList(CouponItem.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild the object from a parcel, and newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<OrderInfoReq> CREATOR = new Creator<OrderInfoReq>() {
        @Override
        public OrderInfoReq createFromParcel(Parcel in) {
            return new OrderInfoReq(in);
        }

        @Override
        public OrderInfoReq[] newArray(int size) {
            return new OrderInfoReq[size];
        }
    };

    /**
     * Repopulates an existing object with the same read order as the parcel constructor. Here dest
     * is the parcel being read.
     */
    public void readFromParcel(Parcel dest) {

        table_id = dest.readString();
        shop_supplier_id = dest.readString();
        user_id = dest.readString();
        mobile = dest.readString();
        order_id = dest.readString();
        coupon = dest.createTypedArrayList(CouponItem.CREATOR);
        settle = dest.createTypedArrayList(CouponItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings and then the two typed lists. A null list is written as a marker and
        // read back as null.
        dest.writeString(table_id);
        dest.writeString(shop_supplier_id);
        dest.writeString(user_id);
        dest.writeString(mobile);
        dest.writeString(order_id);
        dest.writeTypedList(coupon);
        dest.writeTypedList(settle);
    }


    /**
     * mobile is not a parameter, so it stays null unless the object came from a parcel.
     */
    public OrderInfoReq(String table_id, String order_id, String shop_supplier_id, String user_id, List<CouponItem> coupon, List<CouponItem> settle) {
        this.table_id = table_id;
        this.order_id = order_id;
        this.shop_supplier_id = shop_supplier_id;
        this.user_id = user_id;
        this.coupon = coupon;
        this.settle = settle;
    }


    /**
     * Returns a fresh ArrayList when EmptyUtils.isEmpty reports the list empty, and anything added
     * to it is not kept. Otherwise it returns the stored list itself.
     */
    public List<CouponItem> getCoupon() {
        return EmptyUtils.isEmpty(coupon) ? new ArrayList<>() : coupon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Follows the same empty-list rule as getCoupon.
     */
    public List<CouponItem> getSettle() {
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

    public void setCoupon(List<CouponItem> coupon) {
        this.coupon = coupon;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSettle(List<CouponItem> settle) {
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
