/** Stand-in for one Baidu driving route (only its length in metres). */
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    private int distance;

    public DrivingRouteLine() {
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
