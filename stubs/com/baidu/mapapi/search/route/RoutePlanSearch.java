/**
 * Stand-in for the Baidu route search (an online service, not reachable here): every search
 * answers, on the main thread, a result with error RESULT_NOT_FOUND and no route lines.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Returns true: the request is taken, and its (empty) result is posted to the listener. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        handler.post(() -> {
            OnGetRoutePlanResultListener l = listener;
            if (destroyed || l == null) return;
            DrivingRouteResult result = new DrivingRouteResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            l.onGetDrivingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
