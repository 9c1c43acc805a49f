/*
 * Checks the first-run privacy prompt under Robolectric. One test marks a first run in the app's
 * sysKv store, starts Main through HomeData, and opens the DialogActivity route that Main starts.
 * The other test builds that route by hand and then starts Main again. Both tests tap a dialog
 * button through answer, then check which screens are finishing and what the "first_in_app" flag
 * holds. The @After hook resets HomeData's location state so it does not carry into the next test.
 */
package com.lorvavio.cdd.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.testing.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * H-4: on the first run the home tab opens the privacy dialog; refusing closes Main, accepting is
 * remembered so the dialog does not come again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogActivityTest {
    /**
     * BackendRule serves the app's requests for each test; HomeData.startMain and the route
     * helpers take it as their backend.
     */
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void forgetLocation() {
        HomeData.forgetLocation();
    }

    /** Clicks a button of the dialog the screen shows: dialog_ok is "不同意", dialog_cancel "同意". */
    private static void answer(DialogActivity screen, int button) throws InterruptedException {
        // The dialog fragment is added after setup returns, so this waits for the "dialog" tag
        // before reading it; if the tag never shows up, the assertion fails instead of a null cast
        // below.
        assertTrue(BackendRule.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // The button id is looked up in the dialog's own view tree, not the activity's, because
        // the fragment's dialog has a separate window.
        dialog.getDialog().findViewById(button).performClick();
        // Drains pending work once, so the click's effects (finishing screens, the stored flag)
        // are in place before the caller's asserts.
        BackendRule.idleUntil(() -> true);
    }

    @Test
    public void refusingThePrivacyDialogClosesMain() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).sysKv.encode("first_in_app", true); // a first run
        try (ActivityController<Main> main = HomeData.startMain(backend)) {
            Intent route = HomeData.awaitStarted(DialogActivity.class);
            // Type 1 is the extra Main puts on this route; the second test sends the same value by
            // hand to reach the same dialog.
            assertEquals(1, route.getIntExtra("type", 0));
            // The shadow only records the intent Main started, so the dialog screen is built and
            // set up here from that intent.
            DialogActivity screen = Robolectric.buildActivity(DialogActivity.class, route).setup().get();
            answer(screen, com.lorvavio.R.id.dialog_ok);
            assertTrue(screen.isFinishing());
            assertTrue(main.get().isFinishing());
            // decodeBool defaults to true, so this shows that refusing did not write false; the
            // prompt comes again on the next first run.
            assertTrue(((App) RuntimeEnvironment.getApplication()).sysKv.decodeBool("first_in_app", true));
        }
    }

    @Test
    public void acceptingIsRemembered() throws Exception {
        // Builds the same route Main would send, so this test needs no first-run setup before
        // tapping accept.
        Intent route = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("type", 1);
        DialogActivity screen = Robolectric.buildActivity(DialogActivity.class, route).setup().get();
        answer(screen, com.lorvavio.R.id.dialog_cancel);
        assertTrue(screen.isFinishing());
        // With a default of true, reading false proves that accepting wrote the flag as false.
        assertFalse(((App) RuntimeEnvironment.getApplication()).sysKv.decodeBool("first_in_app", true));
        try (ActivityController<Main> main = HomeData.startMain(backend)) {
            // Main is started only after the flag is false; no DialogActivity start shows the
            // answer was remembered.
            assertNull(HomeData.started(DialogActivity.class));
            assertFalse(main.get().isFinishing());
        }
    }
}
