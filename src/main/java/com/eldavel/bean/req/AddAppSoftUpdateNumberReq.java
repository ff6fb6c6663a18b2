/*
 * Holds only the version id, set once at construction.
 */
package com.eldavel.bean.req;

/**
 * Counts one download of an app version.
 */
public class AddAppSoftUpdateNumberReq {
    private String id;

    public AddAppSoftUpdateNumberReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
