/*
 * Only id is numeric and reads 0 when unfilled. ifUpdate and isForce are strings, so nothing here
 * turns them into booleans.
 */
package com.eldavel.bean.res;

/**
 * Newest version of the app in the software store.
 */
public class SoftWareNewestVersionApiRes {
    private int id;
    /**
     * Returned exactly as received, as text; no comparison with the running version happens here.
     */
    private String ifUpdate;
    private String softPath;
    private String versions;
    private String content;
    private String isForce;

    public int getId() {
        return id;
    }

    public String getIfUpdate() {
        return ifUpdate;
    }

    public String getSoftPath() {
        return softPath;
    }

    public String getVersions() {
        return versions;
    }

    public String getContent() {
        return content;
    }

    public String getIsForce() {
        return isForce;
    }
}
