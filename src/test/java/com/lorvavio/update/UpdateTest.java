/*
 * Robolectric tests of the app update flow, run against BackendRule's store. The first two tests
 * edit the store's AppVersion record, drive the app until it starts UpdateActivity2, then check
 * the start intents and how that screen behaves. The last two start UpdateAppService directly and
 * check the downloaded file and what the service starts or broadcasts. Store edits are made while
 * holding the store's lock, and started activities are read from the application shadow's queue.
 */
package com.lorvavio.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lorvavio.cdd.ui.base.AbsWebView;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.cdd.ui.web.CddBrowser;
import com.lorvavio.testing.BackendRule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** UP-1 and UP-2: the version check opens the update screen; the service downloads the file. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() throws InterruptedException {
        // A one-element array because a lambda can only capture effectively final locals; the
        // condition stores the intent it finds there.
        Intent[] next = {null};
        // getNextStartedActivity removes the intent from the queue, so it is kept instead of read
        // again. If nothing is ever started, the result is null.
        BackendRule.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Counts Button instances at any depth. CheckBox, RadioButton and other CompoundButtons extend
     * Button and count too, while ImageButton does not.
     */
    private static int buttons(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            n += child instanceof Button ? 1 : child instanceof ViewGroup ? buttons((ViewGroup) child) : 0;
        }
        return n;
    }

    @Test
    public void aRequiredNewerVersionOpensAnUpdateScreenThatCannotBeDismissed() throws Exception {
        // the app is 8.7.0.276; the stand-in now has 8.9.0.300 and requires at least 8.9.0.0
        synchronized (backend.store()) {
            JsonObject version = backend.store().object("AppVersion");
            version.addProperty("Version", "8.9.0.300");
            version.addProperty("MinVersion", "8.9.0.0");
            version.addProperty("Name", "8.9.0");
        }
        ActivityController<CddBrowser> browser = Robolectric.buildActivity(CddBrowser.class,
                new Intent(app, CddBrowser.class).putExtra("defaultUrl", "https://m.carapp.example/")).setup();
        // Fetches the object the activity registered with addJavascriptInterface under
        // JS_BRIDGE_NAME, so the test can call it as the page's script would.
        AbsWebView bridge = (AbsWebView) shadowOf((android.webkit.WebView) browser.get().findViewById(com.lorvavio.cdd.main.R.id.web_view))
                .getJavascriptInterface(CddBrowser.JS_BRIDGE_NAME);
        bridge.updateApp(); // the page's "update" button

        Intent update = nextStarted();
        assertEquals(UpdateActivity2.class.getName(), update.getComponent().getClassName());
        // The default of 0 means a missing extra fails here instead of passing.
        assertEquals(2, update.getIntExtra("type", 0));
        assertEquals("https://m.cardemo.example/download/app.apk", update.getStringExtra("url"));

        // Robolectric records started activities without launching them, so the screen is built by
        // hand from the captured intent.
        UpdateActivity2 screen = Robolectric.buildActivity(UpdateActivity2.class, update).setup().get();
        // Counted over the whole decor view, so exactly one button anywhere in the window.
        assertEquals(1, buttons((ViewGroup) screen.getWindow().getDecorView())); // no "later"
        screen.onBackPressed();
        // Back is swallowed: the screen is still not finishing afterwards.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusalsAsTooOldAllLeadToTheOneUpdateScreen() throws Exception {
        synchronized (backend.store()) { // every call but the version check is refused as too old
            backend.store().object("AppVersion").addProperty("MinVersion", "8.9.0.0");
            backend.store().object("AppVersion").addProperty("Version", "8.9.0.300");
        }
        // Try-with-resources closes the controller when the block ends.
        try (ActivityController<Main> main = HomeData.startMain(backend)) {
            List<Intent> updates = new ArrayList<>();
            // Drains the whole queue of what startMain left, keeping only the UpdateActivity2
            // starts; the loop ends at the first null.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(UpdateActivity2.class.getName())) updates.add(next);
            }
            assertTrue(updates.size() > 1); // each refusal asks for the version and starts the screen
            // Robolectric keeps no task: the platform hands a start of a singleTop screen on top to that screen
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, app.getPackageManager()
                    .getActivityInfo(new ComponentName(app, UpdateActivity2.class), 0).launchMode);
            // The AND is 0 only when neither bit is set. Either flag can make the platform open a
            // separate instance in spite of singleTop.
            for (Intent update : updates) {
                assertEquals(0, update.getFlags() & (Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT));
            }
        }
    }

    private File startDownload(boolean silent) throws InterruptedException {
        String url = "https://m.cardemo.example/download/app.apk";
        // Calls onCreate, then onStartCommand with flags 0 and start id 1, directly on the
        // service, without any binding.
        Robolectric.buildService(UpdateAppService.class,
                new Intent(app, UpdateAppService.class).putExtra("URI", url).putExtra("isTouTou", silent))
                .create().startCommand(0, 1);
        // The expected location is built here, not read from the service, so the tests also check
        // that the service writes there.
        return new File(app.getFilesDir(), "download/app.apk");
    }

    @Test
    public void theDownloadLandsInTheAppsFilesAndGoesToTheInstallerThroughTheFileProvider() throws Exception {
        File apk = startDownload(false);
        Intent install = nextStarted();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // FileProvider URIs take the form authority, then the name given to the root, then the
        // path under that root.
        assertEquals("content://com.seltatro.app.fileprovider/files/download/app.apk", install.getData().toString());
        // Only the first line of the file is compared.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("cdd update 8.7.0.276\n"));
    }

    @Test
    public void aSilentDownloadAnnouncesTheFileForTheUpdateScreen() throws Exception {
        File apk = startDownload(true);
        // Unlike in nextStarted, the boolean from idleUntil is asserted, so a broadcast that never
        // comes fails here.
        assertTrue(BackendRule.idleUntil(() -> !shadowOf(app).getBroadcastIntents().isEmpty()));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.seltatro.app.update", sent.get(0).getAction());
        assertEquals(apk.getAbsolutePath(), sent.get(0).getStringExtra("path"));
        // A lower bound of 8 * 1024 - 32 = 8160 bytes.
        assertTrue(apk.length() > 8 * 1024 - 32);
    }
}
