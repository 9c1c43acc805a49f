/*
 * Covers the app's entry path with Robolectric: splash to Main plus splash ad, then Main's tabs,
 * location and link dispatcher. The splash test grants location, lets Welcome fetch its banner,
 * and collects the intents that Welcome starts. The other tests start Main through
 * HomeData.startMain. They then inspect the ViewPager's adapter, the App settings filled by
 * reverse geocoding, and the activities that openRoute starts. Location state kept by HomeData is
 * cleared after each test.
 */
package com.lorvavio.cdd.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.router.service.JsonServiceImpl;
import com.lorvavio.cdd.ui.home.Home2;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.login.Login;
import com.lorvavio.cdd.ui.main.widget.TabView;
import com.lorvavio.cdd.ui.web.CddBrowser;
import com.lorvavio.cdd.ui.welcome.Welcome;
import com.lorvavio.cdd.ui.welcome.WelcomeAd;
import com.lorvavio.testing.BackendRule;

import java.time.Duration;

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
 * S-4..S-8: the splash opens Main with the splash ad above it; Main holds the four tabs that
 * FragmentRouter builds, locates the phone (the city reaches the home tab), and its link
 * dispatcher opens a tab, the web screen or the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTest {
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void forgetLocation() {
        // Clears the located city so a fix found in one test does not carry into the next.
        HomeData.forgetLocation();
    }

    @Test
    public void splashOpensMainWithTheSeededAdAboveIt() throws Exception {
        // Both location permissions are granted before Welcome is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        try (ActivityController<Welcome> welcome = Robolectric.buildActivity(Welcome.class).setup()) {
            backend.settle(); // the splash banner (model 51) has come
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // logo fade, then the wait
            // Slot 0 receives the Main intent and slot 1 the latest start of any other class. The
            // assertions below check that this other class is WelcomeAd.
            Intent[] started = new Intent[2];
            long end = System.currentTimeMillis() + 15000; // the ad is routed by ARouter, from its threads
            // One idleUntil can return before the ad is routed from another thread, so it is
            // retried until both slots are filled or the wall-clock deadline passes.
            while ((started[0] == null || started[1] == null) && System.currentTimeMillis() < end) {
                BackendRule.idleUntil(() -> {
                    Intent next;
                    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                        started[next.getComponent().getClassName().equals(Main.class.getName()) ? 0 : 1] = next;
                    }
                    return started[0] != null && started[1] != null;
                });
            }
            assertNotNull(started[1]);
            // Main is asked to wait, via needWait, while the ad shows above it.
            assertTrue(started[0].getBooleanExtra("needWait", false));
            assertEquals(WelcomeAd.class.getName(), started[1].getComponent().getClassName());
            // the ad gets the first banner by Sort (example data: 7) as an object extra
            BannerBean ad = new JsonServiceImpl().parseObject(started[1].getStringExtra("bannerBean"), BannerBean.class);
            assertEquals(7, ad.getId());
            assertTrue(welcome.get().isFinishing());
        }
    }

    @Test
    public void mainHoldsTheFourTabsAndLocatesThePhone() throws Exception {
        try (ActivityController<Main> controller = HomeData.startMain(backend)) {
            Main main = controller.get();
            ViewPager pager = main.findViewById(R.id.id_view_pager);
            FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
            // The four pages come from FragmentPagerAdapter.getItem. Page 1 is only checked to
            // exist, not checked for its class.
            assertEquals(4, tabs.getCount());
            assertTrue(tabs.getItem(0) instanceof Home2);
            assertNotNull(tabs.getItem(1));
            // tabs 2 and 3 are routed in group m_my
            assertEquals("Vip", tabs.getItem(2).getClass().getSimpleName());
            assertEquals("My2", tabs.getItem(3).getClass().getSimpleName());
            ((TabView) main.findViewById(R.id.id_tab)).getChildAt(3).performClick();
            assertEquals(3, pager.getCurrentItem());

            // the fix (Beijing) is reverse-geocoded by the stand-in and kept for every screen
            App app = (App) RuntimeEnvironment.getApplication();
            // The reverse-geocoded city and ad code are kept in App settings. The city is also
            // shown on btn_top_city.
            assertEquals("北京", app.getSettings().getCity());
            assertEquals("110105", app.getSettings().getAdCode());
            assertEquals("北京", ((TextView) main.findViewById(R.id.btn_top_city)).getText().toString());
        }
    }

    @Test
    public void linkCodesOpenATabTheWebOrTheLogin() throws Exception {
        try (ActivityController<Main> controller = HomeData.startMain(backend)) {
            Main main = controller.get();
            HomeData.started(Main.class); // forget what the start opened
            main.openRoute("22", ""); // codes 21-24: tabs 0-3
            // Following the mapping in the comment above, code 22 selects pager page 1.
            assertEquals(1, ((ViewPager) main.findViewById(R.id.id_view_pager)).getCurrentItem());

            main.openRoute("https://m.carapp.example/gift", "");
            // A web address opens CddBrowser with the address unchanged in defaultUrl.
            Intent web = HomeData.awaitStarted(CddBrowser.class);
            assertEquals("https://m.carapp.example/gift", web.getStringExtra("defaultUrl"));

            main.openRoute("71", ""); // signed out: the login screen
            // The come_from extra is "av_" followed by the link code.
            assertEquals("av_71", HomeData.awaitStarted(Login.class).getStringExtra("come_from"));

            ((App) RuntimeEnvironment.getApplication()).userKv.encode("token", "example-token-1");
            main.openRoute("ticket/5", ""); // a ticket link opens that ticket's detail, and no web page
            backend.settle();
            // The next queued start must be the detail screen, with orderId taken from the text
            // after "ticket/". The following null shows that nothing else was started.
            assertEquals("5", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("orderId"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
