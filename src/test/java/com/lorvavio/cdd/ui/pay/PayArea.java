/*
 * Holds the shared steps of the gas and payment tests, which change the test backend's store and
 * the app's key-value stores directly. start records every controller it builds in OPENED, and
 * closeAll must run after each test to destroy those screens and empty the list. seed and settings
 * replace data instead of merging it, so each call sets a collection or settings object to exactly
 * the given JSON.
 */
package com.lorvavio.cdd.ui.pay;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavio.cdd.app.App;
import com.lorvavio.testing.BackendRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the gas and payment tests: sign in, seed records, start a screen as its route would. */
public final class PayArea {
    private PayArea() {}

    /** Signs in as the example data's user 1, phone bound (as Login leaves it), and gives it this balance in fen. */
    public static App signIn(BackendRule backend, int balance) {
        App app = (App) RuntimeEnvironment.getApplication();
        // The token must match a user record in the store, because the balance is written onto the
        // record found by that token.
        app.userKv.encode("token", "example-token-1");
        app.userKv.encode("mobile", "13800000001");
        app.userKv.encode("phonestatus", 2);
        // If no user has this token, find returns null and this line throws.
        backend.store().find("Users", "Token", "example-token-1").addProperty("Balance", balance);
        return app;
    }

    /** Records from JSON text (one object or an array) in place of those of a collection of the stand-in's store. */
    public static void seed(BackendRule backend, String collection, String json) {
        // Clearing first makes the seeded records the only ones in the collection.
        backend.clear(collection);
        com.google.gson.JsonElement parsed = JsonParser.parseString(json);
        // An array adds each element as its own record, and any other JSON is added as a single
        // record.
        if (parsed.isJsonArray()) {
            for (com.google.gson.JsonElement e : parsed.getAsJsonArray()) backend.store().list(collection).add(e);
        } else {
            backend.store().list(collection).add(parsed);
        }
    }

    /** The settings object of that name in the stand-in's store, replaced by the JSON text. */
    public static void settings(BackendRule backend, String name, String json) {
        JsonObject root = backend.store().root();
        // JsonObject.add replaces a member of the same name, so the object is swapped whole and
        // not merged.
        root.add(name, JsonParser.parseString(json));
    }

    /** Starts the screen with the extras its route would put (ARouter always gives a bundle) and waits for its calls. */
    public static <T extends Activity> T start(BackendRule backend, Class<T> screen, Intent extras) throws InterruptedException {
        // Adding an empty bundle ensures that getExtras is never null, even without extras. The
        // caller's intent is changed in place, not copied.
        Intent intent = (extras == null ? new Intent() : extras).putExtras(new android.os.Bundle());
        // The explicit component makes the intent name the screen as a route would.
        intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        // setup drives the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // The controller is recorded before settle, so a screen is closed later even if settling
        // throws.
        OPENED.add(controller);
        backend.settle();
        return controller.get();
    }

    /** Destroys the screens a test started, so none stays subscribed to the (process-wide) event bus. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                // A screen that already finished can throw here, and the error is ignored so the
                // others still close.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
        OPENED.clear();
    }

    /**
     * The list is static and shared by every test in the process, so only closeAll empties it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
}
