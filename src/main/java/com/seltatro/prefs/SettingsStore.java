/*
 * Wraps the "AppInfo" SharedPreferences file with a typed boolean accessor.
 */
package com.seltatro.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * Typed fields over the private "AppInfo" SharedPreferences file. cityMode is the open-city flag
 * under the same key that AppInfoPrefs.getOpenCity reads, so both settings screens flip one flag.
 */
public final class SettingsStore extends SharedPreferencesHelper {

    public SettingsStore(Context context) {
        super(context.getSharedPreferences("AppInfo", Context.MODE_PRIVATE));
    }

    public BooleanPrefField cityMode() {
        // Reads false until something writes the key. The other reader must match the key string,
        // not the method name.
        return booleanField("openCity", false);
    }
}
