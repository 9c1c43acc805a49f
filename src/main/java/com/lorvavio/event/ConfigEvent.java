package com.lorvavio.event;

import com.lorvavio.store.LastGeoStore;

/**
 * Immutable location reply: the LastGeoStore of the fix, its location type, and the request type
 * and flag of the request it answers, stored as given with no range checks.
 */
public class ConfigEvent {
    private final LastGeoStore location;
    private final int locType;
    private final int requestType;
    private final int locationFlag;

    public ConfigEvent(LastGeoStore location, int locType, int requestType, int locationFlag) {
        this.location = location;
        this.locType = locType;
        this.requestType = requestType;
        this.locationFlag = locationFlag;
    }

    public LastGeoStore getLocation() {
        return location;
    }

    public int getLocType() {
        return locType;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getLocationFlag() {
        return locationFlag;
    }
}
