/** Stand-in for the Baidu Walking route result (never produced here). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
    public WalkingRouteResult() {
    }
}
