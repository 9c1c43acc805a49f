/**
 * Stand-in for the Baidu map projection: converts view pixels to coordinates with plain Web
 * Mercator maths (256-pixel world at zoom 0) around the current map status, the view centre
 * being the status target.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Only fromScreenLocation is offered; the public Projection also converts coordinates to screen
 * points with toScreenLocation.
 */
public class Projection {
    private static final double MAX_LAT = 85.05112878;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) return null;
        double world = 256 * Math.pow(2, status.zoom);
        double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, status.target.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double cx = (status.target.longitude + 180) / 360 * world;
        double cy = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        double px = cx + (point.x - width / 2.0);
        double py = cy + (point.y - height / 2.0);
        double lng = px / world * 360 - 180;
        double n = Math.PI * (1 - 2 * py / world);
        double outLat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(outLat, lng);
    }
}
