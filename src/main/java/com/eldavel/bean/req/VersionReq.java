/*
 * Wraps one type string, set once by the constructor and read through getType.
 */
package com.eldavel.bean.req;

/**
 * Version check for one app type.
 */
public class VersionReq {
    private String type;

    public VersionReq(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
