package com.eldavel.bean.req;

public class SoftWareNewestVersionApiReq {
    private String userCode;//userCode
    private String version;//版本号
    private String softType;//软件类型
    private String softSort;//软件实例

    /**
     * softType and softSort start as android and eldavel, the same values
     * AppDownloadQRCodeReq uses. The version comes from the caller rather than a fixed literal.
     */
    public SoftWareNewestVersionApiReq(String userCode, String version) {
        this.userCode = userCode;
        this.version = version;
        this.softType="android";
        this.softSort="eldavel";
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

    public String getVersion() {
        return version;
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

    public void setVersion(String version) {
        this.version = version;
    }
}
