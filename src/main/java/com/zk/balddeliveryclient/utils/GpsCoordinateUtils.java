/*
 * Converts one point between two map coordinate systems with a fixed closed-form formula.
 */
package com.zk.balddeliveryclient.utils;

/**
 * Map coordinate conversion.
 */
public class GpsCoordinateUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * BD-09 (Baidu) to GCJ-02 (Mars) coordinates.
     *
     * @return {latitude, longitude}
     */
    public static double[] calBD09toGCJ02(double latitude, double longitude) {
        // x follows longitude and y latitude, so the sine of the corrected angle gives latitude
        // and the cosine longitude, matching the returned order.
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
