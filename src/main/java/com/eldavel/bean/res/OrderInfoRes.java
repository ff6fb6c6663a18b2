/*
 * Describes an order's summary: identifiers, prices, status objects, a product list and settlement
 * info, with a nested static type for each part. Most getters return fields as stored, but
 * getSettleInfo never yields null, and the coupon and settle getters of SettleInfoRes turn empty
 * lists into null. A caller can thus chain getSettleInfo().getCoupon() without a null check on the
 * first step, yet must still check the result for null.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.CouponItem;

import util.EmptyUtils;

import java.util.List;

public class OrderInfoRes {
    private String app_id;
    private String discount_money;
    private String giveChange;
    private String meal_num;
    private String order_id;
    private String order_no;
    private String order_price;
    private OrderStatusRes order_status;
    private String order_type_text;
    private String pay_price;
    private PayStatusRes pay_status;
    private List<ProductRes> product;
    private String product_num;
    private String real_money;
    private String reduce_num;
    private SettleInfoRes settleInfo;
    private String shop_supplier_id;
    private String should_pay_price;
    private SupplierRes supplier;
    private String total_price;

    public String getApp_id() {
        return app_id;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getGiveChange() {
        return giveChange;
    }

    public String getMeal_num() {
        return meal_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public OrderStatusRes getOrder_status() {
        return order_status;
    }

    public String getOrder_type_text() {
        return order_type_text;
    }

    public String getPay_price() {
        return pay_price;
    }

    public PayStatusRes getPay_status() {
        return pay_status;
    }

    public List<ProductRes> getProduct() {
        return product;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getReduce_num() {
        return reduce_num;
    }

    public SettleInfoRes getSettleInfo() {
        // When EmptyUtils.isEmpty reports settleInfo empty, a fresh SettleInfoRes is built on each
        // call and not stored. Its getters then return null, and anything set on it is lost,
        // because the field itself stays as it was.
        return EmptyUtils.isEmpty(settleInfo) ? new SettleInfoRes() : settleInfo;
    }

    public String getShop_supplier_id() {
        return shop_supplier_id;
    }

    public String getShould_pay_price() {
        return should_pay_price;
    }

    public SupplierRes getSupplier() {
        return supplier;
    }

    public String getTotal_price() {
        return total_price;
    }


    public static class SettleInfoRes {

        private List<CouponItem> coupon;
        private String plat_source_id;
        private List<CouponItem> settle;
        private String shop_supplier_id;
        private String table_id;
        private String user_id;

        public List<CouponItem> getCoupon() {
            // Returns null whenever EmptyUtils.isEmpty reports the coupon list empty, so callers
            // test for null rather than checking size; a non-empty list comes back as the same
            // reference.
            return EmptyUtils.isEmpty(coupon) ? null : coupon;
        }

        public String getPlat_source_id() {
            return plat_source_id;
        }

        public List<CouponItem> getSettle() {
            // Follows the same rule as getCoupon: settle entries come back as null whenever
            // EmptyUtils.isEmpty reports them empty.
            return EmptyUtils.isEmpty(settle) ? null : settle;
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
    }

    /**
     * Declares no members, so the elements of the product list carry no readable data through this
     * type.
     */
    public static class ProductRes {

    }

    /**
     * Holds a text and a value string, with no accessors declared here.
     */
    public static class OrderStatusRes {

        private String text;
        private String value;
    }

    public static class PayStatusRes {

        private String text;
        private String value;
    }

    public static class SupplierRes {

        private String address;
        private String name;
    }
}
