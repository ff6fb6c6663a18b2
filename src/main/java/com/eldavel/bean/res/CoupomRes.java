/*
 * Extends SSelectable and adds six fields. Each has a plain getter and setter that store and
 * return the value as given, with no copy of the coupon lists and no checks.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.CouponItem;
import com.eldavel.widget.recycler.SSelectable;
import java.util.List;

/**
 * A member found by phone, with the coupons usable on this order and those that are not; equity is the member discount ("85" = 8.5折).
 */
public class CoupomRes extends SSelectable {
    private String user_id;
    private String mobile;
    private String name;
    /**
     * equity is kept as text; nothing here converts it to a number.
     */
    private String equity;
    private List<CouponItem> coupon;
    /**
     * coupon and notUseCoupon are separate lists, and nothing here checks that a coupon is in only
     * one of them.
     */
    private List<CouponItem> notUseCoupon;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEquity() {
        return equity;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public List<CouponItem> getCoupon() {
        return coupon;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getCoupon.
     */
    public void setCoupon(List<CouponItem> coupon) {
        this.coupon = coupon;
    }

    public List<CouponItem> getNotUseCoupon() {
        return notUseCoupon;
    }

    public void setNotUseCoupon(List<CouponItem> notUseCoupon) {
        this.notUseCoupon = notUseCoupon;
    }
}
