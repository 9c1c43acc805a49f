/*
 * Checks the platform popup on the home tab. The first test seeds one popup record, starts Main,
 * catches the intent that opened BannerActivity and builds that activity from it. A tap on the
 * picture must close the popup and switch Main's pager to the third tab. A second Main start in
 * the same test must not open the popup again. The second test gives the popup no picture and
 * expects it to finish during setup. The qualifier pins the screen size and density for layout.
 */
package com.lorvavio.cdd.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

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
 * H-2: the platform popup the stand-in holds opens over the home tab once; a tap on its picture
 * follows its link (here code 23: the third tab); with no picture the popup closes at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BannerActivityTest {
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void forgetLocation() {
        // Clears the location that HomeData keeps after each test, so the next test does not
        // inherit it.
        HomeData.forgetLocation();
    }

    @Test
    public void homePopupShowsOnceAndItsPictureFollowsTheLink() throws Exception {
        // The list holds only popup 3 afterwards, so the intent checked below can only come from
        // that record.
        backend.clear("PlatformBanners");
        HomeData.add(backend, "PlatformBanners", "{Id:3,Title:'新人礼包',Img:'https://img.vendor.example/popup/3.png',Action:'23',Type:1}");
        // The controller is closed at the end of the block, before Main is started again.
        try (ActivityController<Main> main = HomeData.startMain(backend)) {
            Intent route = HomeData.awaitStarted(BannerActivity.class);
            assertEquals("23", route.getStringExtra("Link"));
            assertEquals(3, route.getIntExtra("Id", 0));
            BannerActivity popup = Robolectric.buildActivity(BannerActivity.class, route).setup().get();
            popup.findViewById(com.lorvavio.cdd.tool.R.id.img).performClick();
            BackendRule.idleUntil(() -> true);
            assertTrue(popup.isFinishing());
            // getCurrentItem is zero-based, so 2 is the third tab.
            assertEquals(2, ((ViewPager) main.get().findViewById(com.lorvavio.cdd.main.R.id.id_view_pager)).getCurrentItem());
        }
        try (ActivityController<Main> again = HomeData.startMain(backend)) {
            // Null means no BannerActivity start was found for this second Main.
            assertNull(HomeData.started(BannerActivity.class)); // popup 3 was shown already
        }
    }

    @Test
    public void closesAtOnceWithoutAPicture() {
        Intent route = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class).putExtra("Link", "23");
        // The route has a Link but no picture, so the popup finishes during setup.
        assertTrue(Robolectric.buildActivity(BannerActivity.class, route).setup().get().isFinishing());
    }
}
