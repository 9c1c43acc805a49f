/** Stand-in for NoHttp's Logger (not served here): writes to android.util.Log while debug is on. */
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {
    private static String sTag = "NoHttp";
    private static boolean sDebug;

    private Logger() {
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(Object msg) {
        if (sDebug) {
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (sDebug) {
            Log.e(sTag, "", e);
        }
    }
}
