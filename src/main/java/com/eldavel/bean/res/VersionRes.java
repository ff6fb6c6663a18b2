/*
 * version is a plain string, and nothing here compares it with the installed version. downUrl is
 * returned as held.
 */
package com.eldavel.bean.res;

/**
 * Newest app version with its download address and notes.
 */
public class VersionRes {
    private String version;
    private String downUrl;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getContent() {
        return content;
    }
}
