/*
 * last_page and total are ints and read 0 when never filled, while data then reads null. Nothing
 * ties the size of data to total.
 */
package com.eldavel.bean.res;

import java.util.List;

/**
 * One page of rows with the page count and the row count: {"data":[T...],"last_page":n,"total":n}.
 */
public class BasePageDataRes<T> {
    private List<T> data;
    private int last_page;
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }
}
