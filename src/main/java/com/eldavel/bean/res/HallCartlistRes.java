/*
 * Holds a hall cart listing: a CartInfoRes with the cart's total count and pay price, plus one
 * ProductListRes per cart line. Prices and counts are kept as Strings, so callers must parse them
 * before doing arithmetic.
 */
package com.eldavel.bean.res;

import com.eldavel.bean.item.HallCartItem;

import java.util.List;

public class HallCartlistRes {

    private CartInfoRes cartInfo;
    private List<ProductListRes> productList;

    public CartInfoRes getCartInfo() {
        return cartInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<ProductListRes> getProductList() {
        return productList;
    }

    public static class CartInfoRes {
        private String cart_total_num;
        private String total_pay_price;

        public String getCart_total_num() {
            return cart_total_num;
        }

        public String getTotal_pay_price() {
            return total_pay_price;
        }
    }

    public static class ProductListRes {
        private String cart_id;
        private String describe;
        private String feed;
        private String pay_price;
        private HallCartItem product;
        private String product_num;
        private String product_price;
        private String user_id;

        public String getCart_id() {
            return cart_id;
        }

        public String getDescribe() {
            return describe;
        }

        public String getFeed() {
            return feed;
        }

        public String getPay_price() {
            return pay_price;
        }

        public HallCartItem getProduct() {
            return product;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * The only setter in the class, letting a caller overwrite a line's quantity in place; the
         * totals held in CartInfoRes are not recomputed by it.
         */
        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }
    }
}
