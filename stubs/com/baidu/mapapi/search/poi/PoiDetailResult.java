/** Stand-in for the Baidu POI detail result (detail searches are not made here). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
