package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Stand-in for ExoPlayer's Util (not served here): just the user-agent builder, done for real. */
public final class Util {
    private Util() {
    }

    /** E.g. "ExoPlayerDemo/2.1.0 (Linux;Android 15) ExoPlayerLib". */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        if (versionName == null) versionName = "?";
        // Ends in bare ExoPlayerLib; ExoPlayer appends its library version after a slash.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib";
    }
}
