/** Stand-in for the Baidu map status update factory. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(MapStatusUpdate.NEW_LAT_LNG, latLng, 0);
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(MapStatusUpdate.ZOOM_IN, null, 0);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(MapStatusUpdate.ZOOM_OUT, null, 0);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(MapStatusUpdate.ZOOM_TO, null, zoom);
    }
}
