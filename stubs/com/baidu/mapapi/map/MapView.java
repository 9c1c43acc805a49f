/**
 * Stand-in for the Baidu map view (map rendering service, not available here): a plain, empty
 * FrameLayout that owns one BaiduMap keeping the state the code sets. It draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * showZoomControls only stores a flag that nothing reads and shows no buttons, unlike the public
 * MapView, whose built-in zoom buttons it hides or shows. onResume and onPause have empty bodies,
 * while the public view resumes and pauses its map rendering.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** After this the map posts no more callbacks. */
    public void onDestroy() {
        map.destroy();
    }
}
