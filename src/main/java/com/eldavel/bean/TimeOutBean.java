/*
 * Holds one long timestamp, which is 0 until setTimestamp is called; nothing here fixes its unit.
 */
package com.eldavel.bean;

/**
 * Base of requests that carry the client time of the request.
 */
public class TimeOutBean {
    private long timestamp;

    public TimeOutBean() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
