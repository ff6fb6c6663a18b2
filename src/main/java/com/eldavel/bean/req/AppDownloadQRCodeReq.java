package com.eldavel.bean.req;

public class AppDownloadQRCodeReq {
    private String userCode;//userCode
    private String softType;//软件类型
    private String softSort;//软件实例

    /**
     * softType and softSort always start as android and eldavel. Only the setters can change
     * them.
     */
    public AppDownloadQRCodeReq(String userCode) {
        this.userCode = userCode;
        this.softType = "android";
        this.softSort = "eldavel";
    }

    public String getSoftSort() {
        return softSort;
    }

    public String getSoftType() {
        return softType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setSoftSort(String softSort) {
        this.softSort = softSort;
    }

    public void setSoftType(String softType) {
        this.softType = softType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
