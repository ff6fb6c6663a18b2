/*
 * getData returns the held list itself, not a copy, and null if never filled.
 */
package com.eldavel.bean.res;

import java.util.List;

/**
 * One page of rows: {"data":[T...]}.
 */
public class BaseDataListRes<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
