package com.lorvavio.cdd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvavio.app.AppBase;
import com.lorvavio.bugreport.CrashHandler;
import com.lorvavio.cdd.region.ChannelConfig;
import com.lorvavio.cdd.ui.welcome.Welcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** S-1 and S-2: the Application from the manifest starts whole, and the splash screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithItsStoresAndHelpers() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(AppBase.getInstance() == app);
        assertTrue(AppBase.config instanceof ChannelConfig);
        app.userKv.encode("token", "t-1");
        assertEquals("t-1", app.getChannel());
        assertEquals(0, app.sysKv.decodeInt("absent", 0));
        assertNotNull(app.appInfo);
        assertNotNull(AppBase.getPushHelper());
        assertNotNull(AppBase.getEventHelper());
        assertNotNull(AppBase.getDataHelper());
        assertNotNull(AppBase.getDbHelper());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler); // a crash is logged, not lost
    }

    @Test
    public void welcomeShowsItsLogo() {
        try (ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup()) {
            View logo = controller.get().findViewById(com.lorvavio.cdd.main.R.id.logo);
            assertTrue(logo.isShown());
            assertTrue(logo.getWidth() > 0);
        }
    }
}
