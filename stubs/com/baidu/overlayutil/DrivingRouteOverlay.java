/**
 * Stand-in for Baidu's sample driving-route overlay (com.baidu.overlayutil, sample code shipped
 * with the SDK demos, not part of the SDK). It keeps the route line it is given; the stand-in
 * route line has no geometry, so addToMap adds nothing to the BaiduMap.
 */
package com.baidu.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay {
    protected final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    /** Nothing to draw: the stand-in route line carries only its length. */
    public void addToMap() {
    }

    public void removeFromMap() {
    }
}
