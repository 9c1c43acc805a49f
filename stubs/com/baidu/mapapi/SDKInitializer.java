/** Stand-in for the Baidu map SDK initializer (map rendering service, not served here): does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    /** The real SDK loads its native engine and checks the key online; nothing to do here. */
    public static void initialize(Context context) {
    }
}
