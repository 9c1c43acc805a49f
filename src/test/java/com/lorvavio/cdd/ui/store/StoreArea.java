/*
 * Helpers for the store tests. signIn writes a token and a mobile number into the app's userKv
 * store. start builds, sets up and shows an activity with the given extras, then settles the
 * backend. withText searches the view tree depth-first, click taps a view and drains the main
 * looper, and text reads a TextView by id.
 */
package com.lorvavio.cdd.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavio.cdd.app.App;
import com.lorvavio.testing.BackendRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the store tests (the stores are the example data's): sign in, start a screen, find texts. */
final class StoreArea {
    private StoreArea() {}

    /** Signs in as the example data's user 1 (its token is in Users), as Login leaves it. */
    static App signIn() {
        // The cast to App is needed because userKv lives on the app's own class.
        App app = (App) RuntimeEnvironment.getApplication();
        app.userKv.encode("token", "example-token-1");
        app.userKv.encode("mobile", "13800000001");
        return app;
    }

    /** Starts the screen as its route would (extras as plain intent extras) and waits for its calls. */
    static <T extends Activity> T start(BackendRule backend, Class<T> screen, Intent extras) throws InterruptedException {
        // A caller's intent is reused, not copied, so setClassName changes the caller's object as
        // well.
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        // visible() attaches the activity to a window so its views are measured; the tests' height
        // checks depend on that layout.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        // Settling after creation means the screen's first requests have been answered before the
        // test reads anything.
        backend.settle();
        return activity;
    }

    /** The first view under root showing that text, or null. */
    static View withText(View root, String text) {
        // contentEquals compares the characters whatever CharSequence type the view holds. The
        // parent is checked before its children, and children are searched in order, so the first
        // match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view and lets the main looper run (ButterKnife drops a tap until the last one's turn ends). */
    static void click(View view) {
        view.performClick();
        // Draining the main looper runs the posted tasks, so a following click is not dropped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView that exists; otherwise this throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
