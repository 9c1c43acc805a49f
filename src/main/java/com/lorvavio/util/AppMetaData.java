/*
 * Reads typed values from the <meta-data> entries in this app's own manifest. Each getter fetches
 * the ApplicationInfo with GET_META_DATA, takes one value from its Bundle, and turns any failure
 * into a fixed fallback.
 */
package com.lorvavio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class AppMetaData {

    public static final String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";

    public static final String SOFTWARE_TYPE_KEY = "SOFTWARE_TYPE";

    public static final String DEBUG_PACKAGE = "com.lorvavio.debug";


    /**
     * A key missing from an existing Bundle makes getInt return 0. The -1 comes only when the
     * lookup throws, for example when the app declares no meta-data at all.
     */
    public static int getMetaDataInt(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return ai.metaData.getInt(key);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean getMetaDataBoolean(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return ai.metaData.getBoolean(key);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaDataString(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return ai.metaData.getString(key);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Reached only after an exception, so callers get "test" there; a key missing from a
        // present Bundle still returns null from getString.
        return "test";
    }
}
