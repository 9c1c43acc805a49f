/*
 * Wraps a Baidu MapView for screens that show points of interest (POIs), with one marker per entry
 * of poiResults and a driving route to the selected one. initMapView must run first, because it
 * creates baiduMap and routeSearch and registers the listeners for map load, pan or zoom end,
 * marker taps and route results. A tap on a POI marker goes to selectPoiMarker, which highlights
 * the marker and passes the POI to onPoiSelected. It then starts a driving search from the saved
 * location, whose result draws an overlay and reports its distance through onRouteDistance.
 */
package com.lorvavio.cdd.ui.base;

import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.overlayutil.DrivingRouteOverlay;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.common.R;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for map screens. Subclasses fill the hooks onRouteDistance, onPoiSelected and
 * onMapRefresh, which do nothing by default.
 */
public abstract class MyBaseMapView extends AbsView {
    protected BaiduMap baiduMap;
    /**
     * Applied once in initMapView, so a subclass must set it before that call to change the
     * starting zoom.
     */
    protected int zoomLevel = 13;
    /**
     * Position in poiResults of the last selected marker, read back when the route end point is
     * built.
     */
    protected int selectedIndex = 0;
    /**
     * routeShown is true while a route overlay is drawn, and it stops map movements from
     * triggering onMapRefresh.
     */
    protected boolean mapLoaded = false, routeShown = false;
    protected MapView mapView;

    protected final List<Marker> markers = new ArrayList<>();
    /**
     * Marker extra info stores indexes into this list, so it must still be the list the markers
     * were built from when one is tapped.
     */
    protected List<PoiResult> poiResults = new ArrayList<>();

    /**
     * Chooses the marker icon in addPoiMarkers.
     */
    private int poiType;
    /**
     * The single highlight marker, moved to each newly selected POI instead of adding another one
     * each time.
     */
    private Marker selectedMarker;
    private RoutePlanSearch routeSearch;
    private DrivingRouteOverlay routeOverlay = null;
    public PoiResult selectedPoi = null;
    /**
     * Set when a driving search starts and cleared in the result callback; while it is set,
     * selectPoiMarker ignores taps.
     */
    private boolean routing = false;
    /**
     * When set, a screen shows the first POI of a fresh list at once; with an empty list that
     * lookup throws, which the screens report as a load failure.
     */
    protected boolean autoShowFirst = true;
    /** Cleared once the user has started navigation from the map. */
    protected boolean isFirstLoad = true;

    protected void initMapView() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // Centre choice: the selected POI if there is one, otherwise the saved location; if that
        // throws, the saved location again, and failing that 0,0.
        LatLng p = null;
        try {
            if (selectedPoi != null) {
                // parseCoord with false supplies the latitude and with true the longitude, in the
                // order LatLng(lat, lon) expects.
                p = new LatLng(DisplayUtil.parseCoord(selectedPoi.getCoord(), false), DisplayUtil.parseCoord(selectedPoi.getCoord(), true));
            } else {
                p = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            }
        } catch (Exception e) {
            try {
                p = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            } catch (Exception e1) {
                p = new LatLng(0, 0);
            }
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(p);
        baiduMap.animateMapStatus(msu);
        MapStatusUpdate mapZoom = MapStatusUpdateFactory.zoomTo(zoomLevel);
        baiduMap.animateMapStatus(mapZoom);
        // Runs after the map has finished loading: marks the map as loaded, shows the loading
        // message and asks the subclass to refresh its data.
        baiduMap.setOnMapLoadedCallback(() -> {
            mapLoaded = true;
            showLoading(getString(R.string.common_receive_data));
            onMapRefresh();
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each finished pan or zoom refreshes the POIs again, but not while a route is
                // shown, so moving around a drawn route does not reload them.
                mapLoaded = false;
                if (!routeShown) {
                    onMapRefresh();
                }
            }
        });
        baiduMap.setOnMarkerClickListener(marker -> {
            // Only markers titled "1111" react: the POI markers and the highlight marker both get
            // that title, and other overlays pass through.
            if (!StringUtils.isEmpty(marker.getTitle()) && marker.getTitle().equals("1111")) {
                // With route false, the tap also plans a driving route to the tapped POI.
                selectPoiMarker(marker, false);
            }
            return false;
        });

        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null result or any error ends the search with a toast and clears routing, so
                // the next tap is accepted again.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未找到结果");
                    routing = false;
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {//起终点或途经点地址有岐义
                    routing = false;
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
                    routeOverlay = overlay;
                    // Draws and measures only the first route line, so a successful result must
                    // contain at least one.
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    routeShown = true;
                    onRouteDistance(drivingRouteResult.getRouteLines().get(0).getDistance());
                    routing = false;
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
    }

    /**
     * With first true, only a CodeEvent is posted and the map is left alone; otherwise the
     * location dot moves to the saved coordinates, and animF also recentres the map there.
     */
    protected void updateLocation(boolean first, boolean animF) {
        if (first) {
            EventBus.getDefault().post(new CodeEvent(7, 1));
        } else {
            // With no settings yet there is no location to show, so nothing happens.
            if (app.getSettings() == null) return;
            MyLocationData ll = new MyLocationData.Builder()
                    .latitude(app.getSettings().getLat())
                    .longitude(app.getSettings().getLon())
                    .build();
            baiduMap.setMyLocationData(ll);
            if (animF) {
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(ll.latitude, ll.longitude));
                baiduMap.animateMapStatus(msu);
            }
        }
    }

    /**
     * The loop index is stored in each marker's extra info as "index". For example, the third
     * entry of poiResults gets index 2, which selectPoiMarker turns back into poiResults.get(2).
     */
    protected void addPoiMarkers() {
        int index = 0;
        for (PoiResult bean : poiResults) {
            LatLng ll = new LatLng(DisplayUtil.parseCoord(bean.getCoord(), false), DisplayUtil.parseCoord(bean.getCoord(), true));
            BitmapDescriptor bitmap;
            // Types 1 to 4 choose the ticket icon when the POI's support value is 1, and the plain
            // icon otherwise; 6 and 7 have their own icons, and any other type uses the plain
            // icon.
            switch (poiType) {
                case 1:
                case 2:
                case 3:
                case 4:
                    if (bean.getSupport() == 1) {
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_pos_ticket);
                    } else {
                        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_pos);
                    }
                    break;
                case 6:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_park);
                    break;
                case 7:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_gas);
                    break;
                default:
                    bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_pos);
                    break;
            }
            Bundle myBundle = new Bundle();
            myBundle.putInt("index", index);
            myBundle.putInt("suppurt", bean.getSupport());

            MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap).extraInfo(myBundle).title("1111");
            Marker holder = (Marker) baiduMap.addOverlay(option);
            if (index == 0) markers.add(holder);
            index++;
        }
        // Resetting the highlight means the next selection adds a new highlight marker instead of
        // moving one from an earlier set.
        selectedMarker = null;
    }

    /**
     * Highlights the tapped marker and reports its POI. With route false it also clears any drawn
     * route and starts a driving search from the saved location to the POI at selectedIndex.
     */
    protected void selectPoiMarker(Marker marker, boolean route) {
        if (routing) return;
        BitmapDescriptorFactory.fromResource(R.drawable.map_pos_p_ticket);
        Bundle main = marker.getExtraInfo();
        if (main != null) {
            // A missing "index" falls back to 0, the first POI.
            int nowIndex = main.getInt("index", 0);
            main.getInt("suppurt", 0);
            selectedIndex = nowIndex;
            onPoiSelected(poiResults.get(nowIndex));
            // The first selection adds the highlight overlay; later ones move it and copy the
            // tapped marker's extra info, so tapping the highlight selects the same POI again.
            if (selectedMarker == null) {
                MarkerOptions option = new MarkerOptions().position(marker.getPosition()).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pos_p_ticket)).extraInfo(main).title("1111");
                selectedMarker = (Marker) baiduMap.addOverlay(option);
            } else {
                selectedMarker.setPosition(marker.getPosition());
                selectedMarker.setExtraInfo(marker.getExtraInfo());
                selectedMarker.setTitle("1111");
            }
        }
        if (!route) {
            clearRoute();
            routing = true;
            PlanNode mNode;
            // The start point is the saved location in settings, not a live position fix.
            LatLng ll = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            mNode = PlanNode.withLocation(ll);
            // If the marker had no extra info, selectedIndex was not updated, so the route goes to
            // the previously selected POI.
            LatLng llEnd = new LatLng(DisplayUtil.parseCoord(poiResults.get(selectedIndex).getCoord(), false), DisplayUtil.parseCoord(poiResults.get(selectedIndex).getCoord(), true));
            PlanNode ScNode = PlanNode.withLocation(llEnd);
            searchDrivingRoute(mNode, ScNode);
        }
    }

    /** Takes the drawn route, if any, off the map. */
    protected void clearRoute() {
        if (routeOverlay != null)
            routeOverlay.removeFromMap();
        // With routeShown false, finished map movements call onMapRefresh again.
        routeShown = false;
    }

    /**
     * The result comes back asynchronously to the listener set up in initMapView.
     */
    protected void searchDrivingRoute(PlanNode mNode, PlanNode ScNode) {
        routeSearch.drivingSearch(new DrivingRoutePlanOption().from(mNode).to(ScNode));
    }

    /**
     * Converts three screen points to map coordinates, each as "longitude,latitude". For example,
     * a 1080×1920 view uses the centre (540,960), "left" from the bottom-left corner (0,1920) and
     * "right" from the top-right corner (1080,0).
     */
    protected Map<String, String> getMapBounds() {
        Map<String, String> map = new HashMap<>();
        Point center = new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
        LatLng llCenter = baiduMap.getProjection().fromScreenLocation(center);
        Point left = new Point(0, mapView.getHeight());
        Point right = new Point(mapView.getWidth(), 0);
        LatLng llLeft = baiduMap.getProjection().fromScreenLocation(left);
        LatLng llRight = baiduMap.getProjection().fromScreenLocation(right);
        map.put("center", llCenter.longitude + "," + llCenter.latitude);
        map.put("left", llLeft.longitude + "," + llLeft.latitude);
        map.put("right", llRight.longitude + "," + llRight.latitude);
        return map;
    }

    @Override
    public void onDestroy() {
        // Requires that initMapView has run, since routeSearch is created there.
        routeSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Keeps the MapView in step with the screen's lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * Receives the distance of the first line of a found driving route.
     */
    protected void onRouteDistance(int distance) {

    }

    /**
     * Receives the POI at the tapped marker's stored index.
     */
    protected void onPoiSelected(PoiResult poiResult) {
    }

    /**
     * Called after the map first loads and after each finished pan or zoom while no route is
     * drawn.
     */
    protected void onMapRefresh() {
    }
}
