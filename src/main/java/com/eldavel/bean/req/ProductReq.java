/*
 * Carries the four dish-list query values as strings. The constructor sets them once and only
 * getters read them. Nothing here checks or converts them, so a null or non-numeric page passes
 * through unchanged.
 */
package com.eldavel.bean.req;

/**
 * Dish list query: category, page, page size and search text.
 */
public class ProductReq {
    private String category_id;
    private String page;
    private String list_rows;
    private String search;

    public ProductReq(String category_id, String page, String list_rows, String search) {
        this.category_id = category_id;
        this.page = page;
        this.list_rows = list_rows;
        this.search = search;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getPage() {
        return page;
    }

    public String getList_rows() {
        return list_rows;
    }

    public String getSearch() {
        return search;
    }
}
