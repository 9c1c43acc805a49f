/** Stand-in for the Baidu map status (camera): centre point and zoom level. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only target and zoom are kept, and the constructor clamps zoom to 4..21; the public MapStatus
 * also carries rotation and overlook angles, which this stub lacks.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, zoom));
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }
}
