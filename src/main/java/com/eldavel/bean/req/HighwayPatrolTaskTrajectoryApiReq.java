/*
 * Immutable point whose constructor takes longitude first; swapped arguments compile and misplace
 * the point.
 */
package com.eldavel.bean.req;

/**
 * One point of a patrol track.
 */
public class HighwayPatrolTaskTrajectoryApiReq {
    private double longitude;
    private double latitude;

    public HighwayPatrolTaskTrajectoryApiReq(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
