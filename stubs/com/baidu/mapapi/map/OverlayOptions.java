/** Stand-in for the Baidu map overlay options base (passed to BaiduMap.addOverlay). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
