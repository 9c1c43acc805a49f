package com.lorvavio.event;

/**
 * Mutable navigation request: the map app and the start and finish coordinates. mapApp starts at
 * -1 as a field default, but every constructor call overwrites it with the argument.
 */
public class LocationData {
    private int mapApp = -1;
    private double startLon;
    private double startLat;
    private double finishLon;
    private double finishLat;

    /**
     * Values are stored as given, with no range checks on coordinates.
     */
    public LocationData(int mapApp, double startLon, double startLat, double finishLon, double finishLat) {
        this.mapApp = mapApp;
        this.startLon = startLon;
        this.startLat = startLat;
        this.finishLon = finishLon;
        this.finishLat = finishLat;
    }

    public int getMapApp() {
        return mapApp;
    }

    public void setMapApp(int mapApp) {
        this.mapApp = mapApp;
    }

    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getFinishLon() {
        return finishLon;
    }

    public void setFinishLon(double finishLon) {
        this.finishLon = finishLon;
    }

    public double getFinishLat() {
        return finishLat;
    }

    public void setFinishLat(double finishLat) {
        this.finishLat = finishLat;
    }


}
