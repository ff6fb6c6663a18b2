/*
 * Read-only model of a dish, with nested types for its category, pictures, specs, attributes and
 * side feeds. There are no setters or constructors, so values come only from a deserializer that
 * writes fields directly, and any absent key stays null. Prices, counts, stock and flags are kept
 * as strings, so callers parse them; ProductAdapter.hasStock does so for stock_num. SkuRes and
 * FeedRes extend SSelectable so they can be picked in selection lists.
 */
package com.eldavel.bean.item;

import com.eldavel.widget.recycler.SSelectable;

import java.util.List;

/**
 * A dish of the menu with its category, pictures, specs (sku), attributes and side feeds.
 */
public class HallCartItem {
    private String product_id;
    private String product_name;
    private String product_unit;
    /**
     * ProductAdapter shows this next to product_unit as "¥price/unit".
     */
    private String line_price;
    private String min_buy;
    private String bag_price;
    private String selling_point;
    private String is_double_portion;
    private String is_promotion;
    private CategoryRes category;
    private List<ImageRes> image;
    /**
     * A null or empty list means the dish has no specs, and ProductAdapter then treats it as
     * orderable.
     */
    private List<SkuRes> sku;
    private List<ProductAttrRes> product_attr;
    private List<FeedRes> product_feed;
    /**
     * Each group holds its own FeedRes children.
     */
    private List<ProductFeedDoubleRes> product_feed_double;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_unit() {
        return product_unit;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getMin_buy() {
        return min_buy;
    }

    public String getBag_price() {
        return bag_price;
    }

    public String getSelling_point() {
        return selling_point;
    }

    public String getIs_double_portion() {
        return is_double_portion;
    }

    public String getIs_promotion() {
        return is_promotion;
    }

    public CategoryRes getCategory() {
        return category;
    }

    public List<ImageRes> getImage() {
        return image;
    }

    public List<SkuRes> getSku() {
        return sku;
    }

    public List<ProductAttrRes> getProduct_attr() {
        return product_attr;
    }

    public List<FeedRes> getProduct_feed() {
        return product_feed;
    }

    public List<ProductFeedDoubleRes> getProduct_feed_double() {
        return product_feed_double;
    }

    /**
     * The category a dish belongs to.
     */
    public static class CategoryRes {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A picture of the dish.
     */
    public static class ImageRes {
        private String file_path;

        public String getFile_path() {
            return file_path;
        }
    }

    /**
     * One spec of the dish with its own price and stock.
     */
    public static class SkuRes extends SSelectable {
        private String product_sku_id;
        private String spec_name;
        private String product_price;
        /**
         * Kept as text: ProductAdapter counts a spec as in stock only when this parses to a
         * positive int, and skips empty or unparsable values.
         */
        private String stock_num;

        public String getProduct_sku_id() {
            return product_sku_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getStock_num() {
            return stock_num;
        }
    }

    /**
     * An attribute (taste, size...) and the values to choose from.
     */
    public static class ProductAttrRes {
        private String attribute_name;
        /**
         * The choices are plain strings; nothing here marks one as chosen.
         */
        private List<String> attribute_value;

        public String getAttribute_name() {
            return attribute_name;
        }

        public List<String> getAttribute_value() {
            return attribute_value;
        }
    }

    /**
     * A side feed with its extra price; is_select "1" marks a default one.
     */
    public static class FeedRes extends SSelectable {
        private String feed_name;
        private String price;
        private String stock_num;
        private String is_select;

        public String getFeed_name() {
            return feed_name;
        }

        public String getPrice() {
            return price;
        }

        public String getStock_num() {
            return stock_num;
        }

        public String getIs_select() {
            return is_select;
        }
    }

    /**
     * A group of side feeds of a double-portion dish.
     */
    public static class ProductFeedDoubleRes {
        private String name;
        /**
         * Reuses FeedRes, so feeds in these groups carry the same selection state as plain feeds.
         */
        private List<FeedRes> children;

        public String getName() {
            return name;
        }

        public List<FeedRes> getChildren() {
            return children;
        }
    }
}
