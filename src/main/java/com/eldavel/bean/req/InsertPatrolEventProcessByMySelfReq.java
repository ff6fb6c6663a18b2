/*
 * Carries an event or disease report, building on TimeOutBean, through three constructors that
 * each fill a different subset of fields. The first covers region, urgency and handling text, the
 * second covers inspector identity and a disease list, and the third holds only the object and
 * position. Setters then attach photo and video lists, a single disease and timeReport, none of
 * which any constructor sets. Every constructor assigns longitude and latitude.
 */
package com.eldavel.bean.req;

import com.eldavel.bean.TimeOutBean;
import com.eldavel.bean.item.DiseaseListItem;
import com.eldavel.bean.item.FilePathItem;

import java.util.List;

/**
 * Des 公路巡查上报事件  添加病害
 */

public class InsertPatrolEventProcessByMySelfReq extends TimeOutBean {
    private String userCode;//user_code
    private String userName;
    private String projectOrgCode;//项目机构code
    private String projectOrgName;//项目机构名称
    private String checkTypeCode;//检测类型code(巡查上报事件=patrol_report,路内小修=road_repair,路政管理=road_manage,应急事件上报=emergency_event_report)
    private String regionCode;//地区编码(可多个用|隔开)
    private String villageCode;//乡镇code(如果上面地区code存着|以下乡镇code也要存在)
    private String specificLocation;//具体位置
    private String objectCode;//病害对象编码括,如有多个|隔开
    private String urgentLevel;//紧急程度(1-不紧急,2-一般,3-紧急,4-非常紧急)
    private double longitude;//经度
    private double latitude;//纬度
    private String processDesc;//处理说明
    private String researchDirection;//综合诊治方向
    private List<DiseaseListItem> diseaseList;//检测到病害明细（更新）
    private List<FilePathItem> processVideoList;//处理视频
    private List<FilePathItem> processPhotoList;//处理图片
    private List<FilePathItem> photoList;//图片
    private DiseaseListItem disease;//病害
    private String highwayPatrolTaskCode;//公路巡查任务编码
    private String bridgeInspectTaskCode;//专项检测任务编码
    private String positionPileNumber;//桩号位置
    private String timeReport;
    /**
     * No constructor or setter assigns versions, so it keeps this literal.
     */
    private String versions = "1.0.1.3";//app版本

    //应急事件上报或巡查上报事件
    public InsertPatrolEventProcessByMySelfReq(String projectOrgCode, String projectOrgName, String checkTypeCode,
                                               String regionCode, String villageCode, String specificLocation, String objectCode,
                                               String urgentLevel, double longitude, double latitude, String processDesc,
                                               String researchDirection,String highwayPatrolTaskCode,String positionPileNumber) {
        // This form leaves userCode, userName, diseaseList and bridgeInspectTaskCode null.
        // highwayPatrolTaskCode and positionPileNumber are the last two parameters, after
        // researchDirection.
        this.projectOrgCode = projectOrgCode;
        this.projectOrgName = projectOrgName;
        this.checkTypeCode = checkTypeCode;
        this.regionCode = regionCode;
        this.villageCode = villageCode;
        this.specificLocation = specificLocation;
        this.objectCode = objectCode;
        this.urgentLevel = urgentLevel;
        this.longitude = longitude;
        this.latitude = latitude;
        this.processDesc = processDesc;
        this.researchDirection = researchDirection;
        this.highwayPatrolTaskCode=highwayPatrolTaskCode;
        this.positionPileNumber=positionPileNumber;
    }

    //桥隧检测
    public InsertPatrolEventProcessByMySelfReq(String userCode, String userName, String projectOrgCode, String projectOrgName, String checkTypeCode,
                                               String specificLocation, String objectCode, double longitude, double latitude,
                                               String bridgeInspectTaskCode, List<DiseaseListItem> diseaseList, String positionPileNumber) {
        // This form sets the inspector's identity and the disease list. regionCode, villageCode,
        // urgentLevel, processDesc, researchDirection and highwayPatrolTaskCode stay null.
        this.userCode = userCode;
        this.userName = userName;
        this.projectOrgCode = projectOrgCode;
        this.projectOrgName = projectOrgName;
        this.checkTypeCode = checkTypeCode;
        this.specificLocation = specificLocation;
        this.objectCode = objectCode;
        this.longitude = longitude;
        this.latitude = latitude;
        this.bridgeInspectTaskCode = bridgeInspectTaskCode;
        this.positionPileNumber = positionPileNumber;
        this.diseaseList = diseaseList;
    }

    //应急事件情况 详情接口
    public InsertPatrolEventProcessByMySelfReq(String objectCode, double longitude, double latitude) {
        // Only the object code and coordinates are set. Every other reference field stays null.
        this.objectCode = objectCode;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Returns whatever setDisease stored, or null if setDisease was never called.
     */
    public DiseaseListItem getDisease() {
        return disease;
    }

    /**
     * The process photo and video lists have both getters and setters. photoList has only a
     * setter.
     */
    public List<FilePathItem> getProcessPhotoList() {
        return processPhotoList;
    }

    public List<FilePathItem> getProcessVideoList() {
        return processVideoList;
    }

    public void setDisease(DiseaseListItem disease) {
        this.disease = disease;
    }

    /**
     * photoList can be written here but has no getter in this class.
     */
    public void setPhotoList(List<FilePathItem> photoList) {
        this.photoList = photoList;
    }

    public void setProcessPhotoList(List<FilePathItem> processPhotoList) {
        this.processPhotoList = processPhotoList;
    }

    public void setProcessVideoList(List<FilePathItem> processVideoList) {
        this.processVideoList = processVideoList;
    }

    /**
     * timeReport is reachable only through this setter, and no constructor sets it.
     */
    public void setTimeReport(String timeReport) {
        this.timeReport = timeReport;
    }
}
