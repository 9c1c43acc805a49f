package com.lorvavio.event;

/**
 * Mutable location value. level starts at -1 as a field default, but every constructor call
 * overwrites it with the argument.
 */
public class LocationData {
    private int level = -1;
    private double latitude;
    private double longitude;
    private double altitude;
    //半径
    private double radius;

    /**
     * Values are stored as given, with no range checks on coordinates or radius.
     */
    public LocationData(int level, double latitude, double longitude, double altitude, double radius) {
        this.level = level;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.radius = radius;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }


}
