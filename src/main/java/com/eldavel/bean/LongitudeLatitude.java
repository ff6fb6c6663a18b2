/*
 * Parcelable pair of doubles. writeToParcel and the Parcel constructor must keep the same order,
 * longitude then latitude, and CREATOR rebuilds instances through that constructor.
 */
package com.eldavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored position: longitude and latitude.
 */
public class LongitudeLatitude implements Parcelable {
    private double longitude;
    private double latitude;

    public LongitudeLatitude(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * The order must match writeToParcel exactly; both values are doubles, so a swap would compile
     * and silently exchange the coordinates.
     */
    protected LongitudeLatitude(Parcel in) {
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    /**
     * Android's Parcelable contract requires a static field named CREATOR; without it, unparceling
     * fails at run time.
     */
    public static final Creator<LongitudeLatitude> CREATOR = new Creator<LongitudeLatitude>() {
        @Override
        public LongitudeLatitude createFromParcel(Parcel in) {
            return new LongitudeLatitude(in);
        }

        @Override
        public LongitudeLatitude[] newArray(int size) {
            return new LongitudeLatitude[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
