/*
 * Wraps one SharedPreferences file with a typed accessor for the signed-in user's id.
 */
package com.seltatro.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * Typed fields over the private "AppSettings" SharedPreferences file; userId is 0 when signed out
 * or never stored.
 */
public final class AppSettings extends SharedPreferencesHelper {

    public AppSettings(Context context) {
        // The file name is the storage key; renaming it opens an empty file, where every value
        // reads as its default.
        super(context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE));
    }

    public IntPrefField userId() {
        // Each call returns a new field view on the "userId" key; reading before any write gives
        // 0.
        return intField("userId", 0);
    }
}
