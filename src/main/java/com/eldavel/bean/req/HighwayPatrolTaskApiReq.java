/*
 * Builds highway patrol task requests through four constructors, each filling a different subset
 * of fields and leaving the rest null. Nothing in the class assigns teleCurTime except the last
 * constructor. collectionTime and highwayPatrolTaskCode are never assigned, versions keeps its
 * literal and ifJudgeTime stays false.
 */
package com.eldavel.bean.req;

import java.util.List;

/**
 * Des 根据用户ID 获取公路巡查任务
 */

public class HighwayPatrolTaskApiReq {
    private String userCode;//当前登录用户编码
    private String patrolTimeLength;//巡逻时长
    private String patrolMileage;//巡逻里程(公里)
    private String patrolUserCode;//巡逻员编码(userCode)
    private String relevanceCode;//关联编码
    private String teleCurTime;//电信运营商当前时间
    private String ifCoerceEnd;//是否强制结束(0-否,1-是)
    private String collectionTime;//采集时间
    private String highwayPatrolTaskCode;//公路巡查任务编码(多个以|隔开)
    private String versions = "1.0.1.3";//app版本
    private boolean ifJudgeTime = false;//是否判断采集有效期
    private List<HighwayPatrolTaskTrajectoryApiReq> lonLatList;

    //开始公路巡查
    public HighwayPatrolTaskApiReq(String userCode, String patrolTimeLength, String patrolMileage, String relevanceCode, List<HighwayPatrolTaskTrajectoryApiReq> lonLatList) {
        this.userCode = userCode;
        this.patrolTimeLength = patrolTimeLength;
        this.patrolMileage = patrolMileage;
        // patrolUserCode is copied from userCode, so the patrol user and the logged-in user are
        // the same here.
        this.patrolUserCode = userCode;
        this.relevanceCode = relevanceCode;
        this.lonLatList = lonLatList;
    }

    //上报公路巡查实时数据  停止公路巡查
    public HighwayPatrolTaskApiReq(String patrolTimeLength, String patrolMileage, String userCode, String relevanceCode, String ifCoerceEnd, List<HighwayPatrolTaskTrajectoryApiReq> lonLatList) {
        // This constructor takes patrolTimeLength first and userCode third, unlike the first
        // constructor. All of these parameters are Strings, so a call with the arguments swapped
        // still compiles.
        this.userCode = userCode;
        this.patrolTimeLength = patrolTimeLength;
        this.patrolMileage = patrolMileage;
        this.patrolUserCode = userCode;
        this.relevanceCode = relevanceCode;
        this.ifCoerceEnd = ifCoerceEnd;
        this.lonLatList = lonLatList;
    }

    //上报公路巡查轨迹
    public HighwayPatrolTaskApiReq(String relevanceCode, List<HighwayPatrolTaskTrajectoryApiReq> lonLatList) {
        // Sets only the relevance code and the trajectory list. Both user codes stay null.
        this.relevanceCode = relevanceCode;
        this.lonLatList = lonLatList;
    }

    /**
     * Takes patrolUserCode directly and leaves userCode null, unlike the first two constructors,
     * which set both fields from one value.
     */
    public HighwayPatrolTaskApiReq(String patrolUserCode, String teleCurTime, String relevanceCode) {
        this.teleCurTime = teleCurTime;
        this.patrolUserCode = patrolUserCode;
        this.relevanceCode = relevanceCode;
    }
}
