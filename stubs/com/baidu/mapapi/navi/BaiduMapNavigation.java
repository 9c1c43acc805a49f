/**
 * Stand-in for Baidu navigation hand-off (opens the Baidu Map app or a Baidu web page; neither is
 * available here): the app hand-off always throws BaiduMapAppNotSupportNaviException, which the
 * callers catch; the web hand-off does nothing.
 */
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    private BaiduMapNavigation() {
    }

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("Baidu Map app is not available");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
    }
}
