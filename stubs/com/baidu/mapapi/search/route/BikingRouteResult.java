/** Stand-in for the Baidu Biking route result (never produced here). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
    public BikingRouteResult() {
    }
}
