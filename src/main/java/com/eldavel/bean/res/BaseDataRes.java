/*
 * Generic holder with no setter; getData returns null until data is filled reflectively.
 */
package com.eldavel.bean.res;

/**
 * Payload wrapped as {"data":T}.
 */
public class BaseDataRes<T> {
    private T data;

    public T getData() {
        return data;
    }
}
