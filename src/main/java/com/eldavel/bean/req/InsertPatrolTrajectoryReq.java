/*
 * Holds a trajectory report with no constructor arguments. setTrajectoryApiReqs fills the user,
 * mileage, duration and point list in one call, and until then those fields are null while
 * versions keeps its literal.
 */
package com.eldavel.bean.req;

import java.util.List;

/**
 * Des 上报公路巡查轨迹
 */

public class InsertPatrolTrajectoryReq {
    private String userCode;//当前登录userCode
    private String patrolMileage;//巡逻里程(公里)
    private String patrolTimeLength;//巡逻时长
    private List<HighwayPatrolTaskTrajectoryApiReq> lonLatList;
    private String versions = "1.0.1.3";//app版本

    /**
     * The parameter order puts patrolTimeLength before patrolMileage. Both are Strings, so swapped
     * arguments compile without error.
     */
    public void setTrajectoryApiReqs(String userCode, String patrolTimeLength, String patrolMileage, List<HighwayPatrolTaskTrajectoryApiReq> lonLatList) {
        this.userCode = userCode;
        this.patrolMileage = patrolMileage;
        this.patrolTimeLength = patrolTimeLength;
        this.lonLatList = lonLatList;
    }

    public List<HighwayPatrolTaskTrajectoryApiReq> getLonLatList() {
        return lonLatList;
    }
}
