/**
 * Stand-in for the Baidu map controller: draws nothing, but keeps the overlays, map status,
 * location data and listeners the code sets.
 * - addOverlay keeps the overlay (getMarkersInBounds returns the kept markers); clear() drops all.
 * - animateMapStatus applies the update at once (getMapStatus shows it) and then posts
 *   onMapStatusChangeStart / onMapStatusChange / onMapStatusChangeFinish on the main thread to the
 *   listener that was set at the time of the call.
 * - setOnMapLoadedCallback: the empty map has nothing to load, so onMapLoaded is posted once per
 *   callback set, on the main thread after the map view's first layout.
 * Initial status: target (0,0), zoom 12. Zoom is kept within 4..21.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private boolean destroyed;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || destroyed) return;
        mapStatus = update.apply(mapStatus);
        final MapStatus status = mapStatus;
        final OnMapStatusChangeListener listener = statusListener;
        if (listener == null) return;
        handler.post(() -> {
            if (destroyed) return;
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status,
                    OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** Removes every overlay from the map. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    /** The kept markers whose position lies in bounds, in the order they were added. */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> result = new ArrayList<>();
        if (bounds == null) return result;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                result.add((Marker) overlay);
            }
        }
        return result;
    }

    public Projection getProjection() {
        return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight());
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback == null) return;
        // Through the view's queue, so it comes after the map view's first layout (the real map
        // calls it once it has drawn, when the view has its size).
        mapView.post(() -> {
            if (!destroyed && loadedCallback == callback) callback.onMapLoaded();
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
