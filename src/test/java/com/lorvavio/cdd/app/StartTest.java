/*
 * Starts the real Application under Robolectric and checks that its stores, API clients and crash
 * handler exist. The crash test switches on the debug flag in the package metadata and lets a
 * worker thread die with an uncaught exception. It then opens the activity the crash handler
 * started and reads the trace it shows. The last test builds the splash activity and checks that
 * its logo is laid out and visible.
 */
package com.lorvavio.cdd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvavio.app.AppBase;
import com.lorvavio.bugreport.BugReportActivity;
import com.lorvavio.bugreport.CrashHandler;
import com.lorvavio.cdd.region.ChannelConfig;
import com.lorvavio.cdd.ui.welcome.Welcome;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * S-1 and S-2: the Application from the manifest starts whole (with the debug flag a crash opens
 * the bug report), and the splash screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithItsStoresAndHelpers() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Checks identity, not equality: the static instance must be the very object the manifest
        // created.
        assertTrue(AppBase.getInstance() == app);
        assertTrue(AppBase.config instanceof ChannelConfig);
        app.userKv.encode("token", "t-1");
        assertEquals("t-1", app.getUserToken());
        // A key that was never written reads back as the given default.
        assertEquals(0, app.sysKv.decodeInt("absent", 0));
        assertNotNull(app.appInfo);
        assertNotNull(AppBase.getApiClient());
        assertNotNull(AppBase.getServerApiClient());
        assertNotNull(AppBase.getLegacyJsonClient());
        assertNotNull(AppBase.getJsonClient());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler); // a crash is logged, not lost
    }

    @Test
    public void withTheDebugFlagACrashOpensTheBugReportWithItsTrace() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The flag goes into the package info's metadata and must be in place before the worker
        // crashes.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("com.lorvavio.debug", true);
        SecurityManager was = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // the handler ends the process; the test's JVM goes on
            // Allowing every other permission keeps the rest of the test, including restoring the
            // old manager, from being blocked.
            @Override public void checkPermission(Permission p) {}
            // An exit call becomes a SecurityException, so the handler's exit cannot stop the test
            // run.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            Thread worker = new Thread(() -> { throw new IllegalStateException("boom"); });
            worker.start();
            // The uncaught exception goes to the default handler on the worker thread, and join
            // waits until that handler has finished.
            worker.join();
        } finally {
            // Restores the previous manager even if join is interrupted, so later tests run
            // without the exit check.
            System.setSecurityManager(was);
        }
        // The Intent the handler started; null means no report was opened.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertNotNull("no bug report opened", report);
        BugReportActivity screen = Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
        // The trace shown includes the exception's class name and message.
        assertTrue(((TextView) screen.findViewById(com.lorvavio.R.id.tv)).getText().toString().contains("IllegalStateException: boom"));
    }

    @Test
    public void welcomeShowsItsLogo() {
        // setup moves the activity through create, start and resume until it is visible;
        // try-with-resources closes the controller at the end.
        try (ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup()) {
            View logo = controller.get().findViewById(com.lorvavio.cdd.main.R.id.logo);
            assertTrue(logo.isShown());
            // A positive width shows that the logo was measured and laid out, not just added.
            assertTrue(logo.getWidth() > 0);
        }
    }
}
