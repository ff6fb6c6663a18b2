/*
 * Request for patrol personnel real-time info with two shapes. One filters by user, project
 * organization and online status. The other reports a person's name, status and position taken
 * from a LongitudeLatitude. The coordinates are primitive doubles and default to 0.0 when no
 * usable position is given.
 */
package com.eldavel.bean.req;

import com.eldavel.bean.LongitudeLatitude;

import util.EmptyUtils;

/**
 * Des 获取巡查人员实时信息
 */

public class PatrolPersonnelRealTimeInfoListReq {
    private String userCode;//user_code
    private String projectOrgCode;//所属项目机构code
    private String onlineStatus;//在线状态(1-在线,2-离线)
    private String nickName;
    private double longitude;//经度
    private double latitude;//纬度

    /**
     * nickName stays null and both coordinates stay 0.0 in this form.
     */
    public PatrolPersonnelRealTimeInfoListReq(String userCode, String projectOrgCode, String onlineStatus) {
        this.userCode = userCode;
        this.projectOrgCode = projectOrgCode;
        this.onlineStatus = onlineStatus;
    }

    /**
     * projectOrgCode is not set here and stays null unless setProjectOrgCode is called.
     */
    public PatrolPersonnelRealTimeInfoListReq(String userCode, String nickName, String onlineStatus, LongitudeLatitude longitudeLatitude) {
        this.userCode = userCode;
        this.nickName = nickName;
        this.onlineStatus = onlineStatus;
        // The coordinates stay 0.0 unless the position passes EmptyUtils.isNotEmpty. Each value is
        // checked separately, so longitude can be set while latitude stays 0.0.
        if (EmptyUtils.isNotEmpty(longitudeLatitude)) {
            if (EmptyUtils.isNotEmpty(longitudeLatitude.getLongitude())) {
                longitude = longitudeLatitude.getLongitude();
            }
            if (EmptyUtils.isNotEmpty(longitudeLatitude.getLatitude())) {
                latitude = longitudeLatitude.getLatitude();
            }
        }
    }

    /**
     * Only onlineStatus, projectOrgCode and userCode have accessors. nickName and the coordinates
     * are set only by the constructor.
     */
    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getProjectOrgCode() {
        return projectOrgCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setProjectOrgCode(String projectOrgCode) {
        this.projectOrgCode = projectOrgCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
