/*
 * Tracks a static list of activities so that one call can finish a whole flow, and shows or hides
 * the input method for an activity. init adds an activity once and releaseActivity removes it.
 * finishAll finishes every other listed activity and empties the list, so an activity stays
 * referenced until one of those removes it. The keyboard methods each get the InputMethodManager
 * from the activity and act on a view's window.
 */
package com.lorvavio.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that asked to be closed together (init), so a finished flow can close them
 * all at once (finishAll), and shows or hides the soft keyboard.
 */
public final class ActivityUtils {

    /**
     * Shared by all callers and holds strong references. Entries are unique because init checks
     * contains before it adds.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static void init(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void releaseActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every kept screen except the caller, which finishes itself.
     */
    public static void finishAll(Activity caller) {
        // Walks a copy, so a releaseActivity reached while activities are finishing cannot change
        // the list under the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // isFinishing skips activities that are already closing, so none is finished twice.
            // The caller is left to finish itself.
            if (activity != caller && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears every entry, the caller included, so the next flow starts from an empty list.
        activities.clear();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view still supplies the window's token, so the
            // keyboard can still be hidden.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, View view) {
        // The input method shows only for a focused view, so focus is requested before
        // showSoftInput.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
