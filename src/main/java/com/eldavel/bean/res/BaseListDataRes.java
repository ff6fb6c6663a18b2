/*
 * Same as BaseDataRes, but the payload field is list, not data.
 */
package com.eldavel.bean.res;

/**
 * Payload wrapped as {"list":T}.
 */
public class BaseListDataRes<T> {
    private T list;

    public T getList() {
        return list;
    }
}
