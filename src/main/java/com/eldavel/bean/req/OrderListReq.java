/*
 * Immutable query body whose four values are all strings, including page size and page number, so
 * callers convert numbers themselves. The constructor takes them in the order status, keyword,
 * list_rows, page.
 */
package com.eldavel.bean.req;

/**
 * Order list query: pay status, keyword, page size and page.
 */
public class OrderListReq {
    private String status;
    private String keyword;
    private String list_rows;
    private String page;

    /**
     * list_rows and page are both Strings, so swapping them compiles silently.
     */
    public OrderListReq(String status, String keyword, String list_rows, String page) {
        this.status = status;
        this.keyword = keyword;
        this.list_rows = list_rows;
        this.page = page;
    }

    public String getStatus() {
        return status;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getList_rows() {
        return list_rows;
    }

    public String getPage() {
        return page;
    }
}
