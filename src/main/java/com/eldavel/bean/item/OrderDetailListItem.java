/*
 * Read-only model of a group of order lines. It holds totals kept as strings and two dish lists,
 * canpin and canpin_arr, of the same CanpinRes type. There are no setters, so everything comes
 * from a deserializer, and absent keys stay null. Nothing here merges the two lists or checks that
 * the totals match their dishes.
 */
package com.eldavel.bean.item;

import java.util.List;

/**
 * One group of an order's dishes (a round of ordering) with its totals and dishes (canpin).
 */
public class OrderDetailListItem {
    private String name;
    private String num;
    /**
     * Amounts and counts are strings as received and must be parsed before any arithmetic.
     */
    private String total_price;
    private String total_pay_price;
    private String tip;
    private String is_coupon;
    /**
     * Which of the two lists the data fills is decided by the response; neither is derived from
     * the other here.
     */
    private List<CanpinRes> canpin;
    private List<CanpinRes> canpin_arr;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_pay_price() {
        return total_pay_price;
    }

    public String getTip() {
        return tip;
    }

    public String getIs_coupon() {
        return is_coupon;
    }

    public List<CanpinRes> getCanpin() {
        return canpin;
    }

    public List<CanpinRes> getCanpin_arr() {
        return canpin_arr;
    }

    /**
     * One dish of the group.
     */
    public static class CanpinRes {
        private String product_name;
        private String total_num;
        private String total_price;
        private String total_pay_price;
        /**
         * String flags that are never interpreted in this class.
         */
        private String is_gift;
        private String is_promotion;

        public String getProduct_name() {
            return product_name;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_pay_price() {
            return total_pay_price;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public String getIs_promotion() {
            return is_promotion;
        }
    }
}
