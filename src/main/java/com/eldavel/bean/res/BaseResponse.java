/*
 * isOk holds the only logic: a code equal to 1 gives true, so an unfilled code (0) or any other
 * value gives false. The payload is read through getObject.
 */
package com.eldavel.bean.res;

/**
 * Envelope of every server answer: {"code":1,"msg":"...","data":...}. code 1 means the call
 * succeeded and data holds the payload; any other code is a failure described by msg.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getObject() {
        return data;
    }
}
