/**
 * Stand-in for the Baidu POI search (an online service): a nearby search asks Baidu's place API
 * (http://api.map.baidu.com/place/v2/search, JSON output, scope 2) on a worker thread, as the SDK
 * does on its own channel, and answers the listener on the main thread: NO_ERROR with the page of
 * POIs, RESULT_NOT_FOUND when none, NETWORK_ERROR when the call fails.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PoiSearch {
    private static final String PLACE_API = "http://api.map.baidu.com/place/v2/search";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false for a missing keyword or location; otherwise the result comes to the listener. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.location == null) {
            return false;
        }
        new Thread(() -> {
            PoiResult result = search(option);
            handler.post(() -> {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiResult(result);
                }
            });
        }, "PoiSearch").start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static PoiResult search(PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        result.currentPageNum = option.pageNum;
        HttpURLConnection connection = null;
        try {
            LatLng at = option.location;
            String url = PLACE_API + "?output=json&scope=2"
                    + "&query=" + URLEncoder.encode(option.keyword, "UTF-8")
                    + "&location=" + at.latitude + "," + at.longitude
                    + "&radius=" + option.radius
                    + "&page_num=" + option.pageNum
                    + "&page_size=" + option.pageCapacity
                    + (option.sortType == PoiSortType.distance_from_near_to_far
                    ? "&filter=" + URLEncoder.encode("sort_name:distance|sort_rule:1", "UTF-8") : "");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONObject body = new JSONObject(out.toString("UTF-8"));
            // Any non-zero status from the web service is reported as
            // SEARCH_SERVER_INTERNAL_ERROR. The finer codes in ERRORNO, such as KEY_ERROR or
            // NETWORK_TIME_OUT, are never produced by this stub.
            if (body.optInt("status", -1) != 0) {
                result.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                return result;
            }
            JSONArray list = body.optJSONArray("results");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                PoiInfo poi = new PoiInfo();
                poi.name = item.optString("name");
                poi.address = item.optString("address");
                poi.phoneNum = item.optString("telephone");
                JSONObject location = item.optJSONObject("location");
                if (location != null) {
                    poi.location = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
                }
                JSONObject detail = item.optJSONObject("detail_info");
                poi.distance = detail == null ? 0 : detail.optInt("distance");
                result.pois.add(poi);
            }
            int total = body.optInt("total");
            // The page count is derived here by rounding up: a total of 23 with a page capacity of
            // 10 gives (23 + 9) / 10 = 3 pages.
            result.totalPageNum = option.pageCapacity <= 0 ? 0 : (total + option.pageCapacity - 1) / option.pageCapacity;
            result.error = result.pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        } catch (Exception e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
