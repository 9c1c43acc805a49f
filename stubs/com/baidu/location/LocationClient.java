/**
 * Stand-in for the Baidu location client (a positioning service, not available here). It reports
 * the fix a run sets through system properties, read at each start():
 * <pre>
 *   baidu.location.lat           latitude in degrees  (required for a fix)
 *   baidu.location.lng           longitude in degrees (required for a fix)
 *   baidu.location.province      optional address parts, reported only when the option asks
 *   baidu.location.city            for the address (setIsNeedAddress(true)); null when unset
 *   baidu.location.district
 *   baidu.location.street
 *   baidu.location.streetNumber
 *   baidu.location.adCode
 *   baidu.location.address       (BDLocation.getAddrStr)
 * </pre>
 * Coordinates are reported as given, whatever coordinate type the option names.
 * start() posts one result on the main thread to every registered listener (one shot, whatever
 * the scan span): with lat and lng set and numeric, locType BDLocation.TypeNetWorkLocation and
 * the values above; otherwise locType BDLocation.TypeServerError at 0,0 with no address.
 * Nothing is delivered if stop() runs first. start() while started does nothing.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String PROP_LAT = "baidu.location.lat";
    private static final String PROP_LNG = "baidu.location.lng";
    private static final String PROP_PREFIX = "baidu.location.";

    /**
     * Kept but never read, unlike Baidu's client, which needs the context to reach its positioning
     * service.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        final BDLocation location = readFix(option.isNeedAddress());
        handler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static BDLocation readFix(boolean needAddress) {
        BDLocation location = new BDLocation();
        try {
            String lat = System.getProperty(PROP_LAT);
            String lng = System.getProperty(PROP_LNG);
            if (lat == null || lng == null) throw new NumberFormatException("no fix set");
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            location.setLatitude(0);
            location.setLongitude(0);
            location.setLocType(BDLocation.TypeServerError);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        if (needAddress) {
            location.province = System.getProperty(PROP_PREFIX + "province");
            location.city = System.getProperty(PROP_PREFIX + "city");
            location.district = System.getProperty(PROP_PREFIX + "district");
            location.street = System.getProperty(PROP_PREFIX + "street");
            location.streetNumber = System.getProperty(PROP_PREFIX + "streetNumber");
            location.adCode = System.getProperty(PROP_PREFIX + "adCode");
            location.addrStr = System.getProperty(PROP_PREFIX + "address");
        }
        return location;
    }
}
