/** Stand-in for the Baidu POI search result: one page of POIs and the totals. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the page of POIs and the page numbers are exposed; the public PoiResult also reports the
 * total POI count, which this stub does not keep.
 */
public class PoiResult extends SearchResult {
    List<PoiInfo> pois = new ArrayList<>();
    int totalPageNum;
    int currentPageNum;

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }
}
