/*
 * Keeps one c_2 per package name in a static concurrent map. a(Context) returns the cached value,
 * or on a miss builds one from the installed package's versionCode. If package info cannot be
 * read, it builds one from a random UUID instead. a() empties the map so the next lookup rebuilds.
 */
package com.bumptech.glide.h;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {

    private static final ConcurrentHashMap<String, com.bumptech.glide.d.c_2> a = new ConcurrentHashMap<String, com.bumptech.glide.d.c_2>();

    public static com.bumptech.glide.d.c_2 a(Context context) {
        String packageName = context.getPackageName();
        com.bumptech.glide.d.c_2 version = a.get(packageName);
        if (version == null) {
            version = b(context);
            // Two threads can both miss and build a value; putIfAbsent keeps whichever was stored
            // first, and the loser adopts it, so all callers share one instance per package.
            com.bumptech.glide.d.c_2 alternate = a.putIfAbsent(packageName, version);
            if (alternate != null) {
                version = alternate;
            }
        }

        return version;
    }

    static void a() {
        // Package-private; after clearing, a fallback UUID value is regenerated and differs from
        // the previous one.
        a.clear();
    }

    private static com.bumptech.glide.d.c_2 b(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            com.google.a.a.a.a.a.a_2.b(e);
        }

        // The UUID fallback is unique per build, so a value made this way never equals one from an
        // earlier cache fill.
        final String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
        return new d(versionCode);
    }

    private a_2() {
        // Utility class.
    }
}
