package com.soltatro.framework.utils;

import android.location.Location;

import com.soltatro.framework.network.bean.house.po.LocationBean;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** The distance in metres between two points on the earth. */
    public static double getDistance(LocationBean from, LocationBean to) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLat(), from.getLng(), to.getLat(), to.getLng(), result);
        return result[0];
    }
}
