/*
 * Same shape as BaseDataListRes; getData returns the held list itself, or null.
 */
package com.eldavel.bean.res;

import java.util.List;

/**
 * List payload: {"data":[T...]}.
 */
public class BaseListRes<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
