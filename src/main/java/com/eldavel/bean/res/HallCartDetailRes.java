/*
 * Holds the detail of one hall cart order as a plain data object. The outer class wraps a single
 * HallCartDetailProRes, whose getters return the order's identifiers, prices and product list as
 * stored. Only the product list has a setter, so a caller can replace it after the object is
 * filled.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.ProductItem;

import java.util.List;

public class HallCartDetailRes {

    private HallCartDetailProRes detail;

    public HallCartDetailProRes getDetail() {
        return detail;
    }

    /**
     * Declared as an inner class rather than a static one, so every instance is tied to an
     * enclosing HallCartDetailRes and cannot be built without one.
     */
    public class HallCartDetailProRes {

        private String meal_num;
        private String order_id;
        private String order_price;
        private String pay_price;
        private List<ProductItem> product;
        private String product_num;
        private String shop_supplier_id;
        private String table_no;
        private String user_id;

        public String getMeal_num() {
            return meal_num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public List<ProductItem> getProduct() {
            return product;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getShop_supplier_id() {
            return shop_supplier_id;
        }

        public String getTable_no() {
            return table_no;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setProduct(List<ProductItem> product) {
            this.product = product;
        }
    }
}
