/*
 * Describes one order's full detail: identifiers, cashier and table, times, remarks, money
 * amounts, and four kinds of nested data (discount entries, settlement entries, user info and
 * product lines). All amounts and statuses are Strings, so a caller must parse them before
 * comparing or adding. Every getter returns its field as stored, with no default, so any field
 * absent from the source data reads as null and lists must be checked before iterating. The nested
 * types are static, so each can be built without an OrderDetailRes.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.OrderDetailListItem;

import java.util.List;

public class OrderDetailRes {

    private String area_name;
    private String cashier_id;
    private String cashier_name;
    private String create_time;
    /**
     * Holds one DiscountListRes per discount entry, kept apart from the discount_money field;
     * nothing in this class keeps the two consistent.
     */
    private List<DiscountListRes> discount_list;
    private String discount_money;
    private String meal_num;
    private String order_id;
    private String order_no;
    private String order_remark;
    private String pay_status;
    private String pay_time;
    private String present_remark;
    /**
     * Product lines use the OrderDetailListItem type, not the nested ProductListRes declared
     * below.
     */
    private List<OrderDetailListItem> productList;
    private String real_receivable_money;
    private String receivable_money;
    private String refund_money;
    private String refund_remark;
    /**
     * Holds one SettleListRes per settlement entry, each with its own name, count and money
     * figures.
     */
    private List<SettleListRes> settle_list;
    private String settle_remark;
    private String should_pay_price;
    private String table_no;
    private String total_price;
    private String type_name;
    private String user_id;
    private UserInfoRes user_info;

    public String getArea_name() {
        return area_name;
    }

    public String getCashier_id() {
        return cashier_id;
    }

    public String getCashier_name() {
        return cashier_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns the list reference itself, so edits made through it change this order object.
     */
    public List<DiscountListRes> getDiscount_list() {
        return discount_list;
    }

    public String getDiscount_money() {
        return discount_money;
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

    public String getOrder_remark() {
        return order_remark;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPresent_remark() {
        return present_remark;
    }

    public List<OrderDetailListItem> getProductList() {
        return productList;
    }

    public String getReal_receivable_money() {
        return real_receivable_money;
    }

    public String getReceivable_money() {
        return receivable_money;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public String getRefund_remark() {
        return refund_remark;
    }

    public List<SettleListRes> getSettle_list() {
        return settle_list;
    }

    public String getSettle_remark() {
        return settle_remark;
    }

    public String getShould_pay_price() {
        return should_pay_price;
    }

    public String getTable_no() {
        return table_no;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserInfoRes getUser_info() {
        return user_info;
    }

    /**
     * A discount entry that gives its name, settle type and amount, all as strings.
     */
    public static class DiscountListRes {

        private String discount_money;
        private String name;
        private String settle_type;

        public String getDiscount_money() {
            return discount_money;
        }

        public String getName() {
            return name;
        }

        public String getSettle_type() {
            return settle_type;
        }
    }

    /**
     * A two-level structure: each entry carries a name, count, tip and price totals, plus a list
     * of CanpinArrRes sub-entries with their own name, count and totals.
     */
    public static class ProductListRes {

        private List<CanpinArrRes> canpin_arr;
        private String name;
        private String num;
        private String tip;
        private String total_pay_price;
        private String total_price;

        public List<CanpinArrRes> getCanpin_arr() {
            return canpin_arr;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getTip() {
            return tip;
        }

        public String getTotal_pay_price() {
            return total_pay_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public static class CanpinArrRes {
            private String name;
            private String total_num;
            private String total_pay_price;
            private String total_price;

            public String getName() {
                return name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getTotal_pay_price() {
                return total_pay_price;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }

    /**
     * A settlement entry holding both a settle_money and a real_money string; the class does not
     * relate the two.
     */
    public static class SettleListRes {
        private String name;
        private String num;
        private String real_money;
        private String settle_money;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getReal_money() {
            return real_money;
        }

        public String getSettle_money() {
            return settle_money;
        }
    }

    /**
     * User contact data attached to the order; user_info reads as null when the source carries
     * none, since getUser_info applies no default.
     */
    public static class UserInfoRes {
        private String mobile;
        private String name;
        private String reg_name;

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getReg_name() {
            return reg_name;
        }
    }
}
