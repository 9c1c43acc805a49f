/*
 * Static helpers shared by the tests of the "my" area. signIn puts the seeded user's session into
 * App.userKv, and seed adds records to the store. start builds a screen the way its route would,
 * then settles the backend. confirm, answer and pick press buttons in the dialogs a screen shows,
 * each followed by a settle. withText finds a view by its text, and called checks the backend's
 * recorded calls.
 */
package com.lorvavio.cdd.ui.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavio.cdd.app.App;
import com.lorvavio.testing.BackendRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the "my" area tests: sign in as a seeded user, start a screen, answer dialogs. */
public final class MyArea {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private MyArea() {}

    /** Signs in as the example data's user 1 (its token is in Users), as Login leaves it. */
    public static App signIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Token and mobile are written as Login leaves them. The screens in these tests read the
        // mobile to prefill phone fields.
        app.userKv.encode("token", "example-token-1");
        app.userKv.encode("mobile", "13800000001");
        return app;
    }

    /** A record from JSON text, added to a collection of the stand-in's store. */
    public static JsonObject seed(BackendRule backend, String collection, String json) {
        // getAsJsonObject throws if the text is not a JSON object.
        JsonObject record = JsonParser.parseString(json).getAsJsonObject();
        backend.store().list(collection).add(record);
        return record;
    }

    /** Starts the screen as its route would (extras as plain intent extras) and waits for its calls. */
    public static <T extends Activity> T start(BackendRule backend, Class<T> screen, Intent extras) throws InterruptedException {
        // A given intent is reused and redirected to the screen. So after this call the caller's
        // intent names that screen.
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Settling lets the calls made on start be answered before the screen is returned.
        backend.settle();
        return activity;
    }

    /** Clicks the ok button of the DialogTwoBtn-style dialog the screen shows as "dialog". */
    public static void confirm(FragmentActivity activity, BackendRule backend) throws InterruptedException {
        answer(activity, backend, com.lorvavio.R.id.dialog_ok);
    }

    /** Clicks that button (dialog_ok or dialog_cancel) of the dialog the screen shows as "dialog". */
    public static void answer(FragmentActivity activity, BackendRule backend, int button) throws InterruptedException {
        // The wait's result is ignored. The assertion below reports a missing dialog with a clear
        // message.
        BackendRule.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("no dialog shown", fragment);
        Dialog dialog = fragment.getDialog();
        dialog.findViewById(button).performClick();
        backend.settle();
    }

    /** Clicks the confirm label of the picker dialog shown last (date or option wheel). */
    public static void pick(BackendRule backend) throws InterruptedException {
        // Only the most recently shown dialog is checked, so pick must follow the click that
        // opened the picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no picker shown", dialog != null && dialog.isShowing());
        // tv_select confirms whatever the wheel or date currently shows.
        dialog.findViewById(com.lorvavio.R.id.tv_select).performClick();
        backend.settle();
    }

    /** The first view under root showing that text, or null. */
    public static View withText(View root, String text) {
        // Compares characters with contentEquals, so styled text matches too. The root is tested
        // before its children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Searches depth first in child order and returns the first match. Later views with
            // the same text are not reached.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether some call the stand-in answered has this text (e.g. "@updateCarInfoV2"). */
    public static boolean called(BackendRule backend, String part) {
        // Matches on a substring of each recorded call, so a method name such as
        // "@editDrivingLicense" is enough.
        return backend.backend().calls().stream().anyMatch(c -> c.contains(part));
    }
}
