/** Stand-in for a Baidu map status change (made by MapStatusUpdateFactory). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    static final int NEW_LAT_LNG = 1;
    static final int ZOOM_IN = 2;
    static final int ZOOM_OUT = 3;
    static final int ZOOM_TO = 4;

    private final int kind;
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(int kind, LatLng target, float zoom) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * Every kind of update takes effect at once; a ZOOM_IN at zoom 21 stays at 21 because the
     * constructor clamps it.
     */
    MapStatus apply(MapStatus current) {
        switch (kind) {
            case NEW_LAT_LNG:
                return target == null ? current : new MapStatus(target, current.zoom);
            case ZOOM_IN:
                return new MapStatus(current.target, current.zoom + 1);
            case ZOOM_OUT:
                return new MapStatus(current.target, current.zoom - 1);
            case ZOOM_TO:
                return new MapStatus(current.target, zoom);
            default:
                return current;
        }
    }
}
