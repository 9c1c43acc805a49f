package com.lorvavio.event;

/**
 * Asks the home screen to navigate from a start point to an end point (Baidu coordinates) with a
 * map app: type 0 Baidu web, 1 Baidu app, 2 AMap, 3 Tencent maps.
 */
public class NavigationEvent {
    private final int type;
    private final double startLat;
    private final double startLng;
    private final double endLat;
    private final double endLng;

    public NavigationEvent(int type, double startLat, double startLng, double endLat, double endLng) {
        this.type = type;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
    }

    public int getType() {
        return type;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }
}
