/*
 * Carries patrol task totals as Strings. Only getInvalid_sum substitutes a default; every other
 * getter returns its stored value as is, which may be null.
 */
package com.eldavel.bean.res;

import util.EmptyUtils;

public class HighwayPatrolTaskDataApiRes {
    private String inspectionNumber;
    private String invalid_sum;
    private String overSpeed_sum;
    private String patrolMileage_sum;
    private String patrolTimeLength_sum;
    private String planMileage_sum;

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    /**
     * Returns "0" whenever EmptyUtils.isEmpty reports the stored value empty, so this count can be
     * shown or parsed without a null check.
     */
    public String getInvalid_sum() {
        return EmptyUtils.isEmpty(invalid_sum)?"0":invalid_sum;
    }

    public String getOverSpeed_sum() {
        return overSpeed_sum;
    }

    public String getPatrolMileage_sum() {
        return patrolMileage_sum;
    }

    public String getPatrolTimeLength_sum() {
        return patrolTimeLength_sum;
    }

    public String getPlanMileage_sum() {
        return planMileage_sum;
    }

    /**
     * Only inspectionNumber, patrolMileage_sum and patrolTimeLength_sum have setters; the other
     * sums cannot be changed through this class's methods.
     */
    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public void setPatrolMileage_sum(String patrolMileage_sum) {
        this.patrolMileage_sum = patrolMileage_sum;
    }

    public void setPatrolTimeLength_sum(String patrolTimeLength_sum) {
        this.patrolTimeLength_sum = patrolTimeLength_sum;
    }
}
