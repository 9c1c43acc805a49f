/** Stand-in for the Baidu search POI record: name, address, phone, position and distance (metres). */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String phoneNum;
    public LatLng location;
    public int distance;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Metres from the search centre (nearby searches). */
    public int getDistance() {
        return distance;
    }
}
