/*
 * Same shape as BaseDataRes: getData returns the held payload, or null.
 */
package com.eldavel.bean.res;

/**
 * Result payload: {"data":T}.
 */
public class BaseResuleRes<T> {
    private T data;

    public T getData() {
        return data;
    }
}
