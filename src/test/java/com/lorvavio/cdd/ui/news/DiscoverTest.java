/*
 * Tests the discover tab of Main against banners written straight into the shared appInfo cache
 * under "AD_ALL". cacheBanners writes that cache, and openTab switches the ViewPager and waits
 * until the tab's fragment has a view. The first test also registers this class on EventBus so
 * that onLink collects the links of type 10006 messages. It checks which sections show for the
 * banners' ModelIds and that a tap posts the banner's link. The second test checks that a 10103
 * refresh leaves a single gallery child.
 */
package com.lorvavio.cdd.ui.news;

import static com.lorvavio.cdd.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.app.AppBase;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** N-1: the discover tab shows the banners the home tab cached; a tap goes to the link dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * A list that takes adds from whichever thread posts the message while the test thread reads
     * it.
     */
    private final List<String> links = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onLink(TaggedMessage message) {
        // Only type 10006 is recorded; any other message posted during the run is ignored.
        if (message.getType() == 10006) links.add(message.getText());
    }

    /**
     * Puts banners (BannerBean JSON) where the home tab caches what the stand-in answered it
     * (appInfo "AD_ALL"), which the other tabs read.
     */
    public static void cacheBanners(String json) {
        // The TypeToken keeps the element type, so Gson builds BannerBean objects rather than
        // maps.
        ArrayList<BannerBean> banners = new Gson().fromJson(json, new TypeToken<ArrayList<BannerBean>>() {}.getType());
        AppBase.getInstance().appInfo.put("AD_ALL", banners, 3600);
    }

    /** Opens Main, then its tab at index, and answers the tab's fragment once its view is there. */
    public static <T extends Fragment> T openTab(ActivityController<Main> main, int index, Class<T> type) throws InterruptedException {
        ViewPager pager = main.get().findViewById(com.lorvavio.cdd.main.R.id.id_view_pager);
        // false switches without the paging animation.
        pager.setCurrentItem(index, false);
        // A one-element array lets the lambda hand back the fragment, since a captured local must
        // be effectively final.
        final Fragment[] tab = {null};
        assertTrue(await(() -> {
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, because the tests call findViewById
                // on that view.
                if (type.isInstance(f) && f.getView() != null) tab[0] = f;
            }
            return tab[0] != null;
        }));
        return type.cast(tab[0]);
    }

    @Test
    public void showsTheCachedBannersAndATapReachesTheLinkDispatcher() throws Exception {
        // Banner 41 (ModelId 111) carries the title and link checked below, 42 has ModelId 112,
        // and 43 and 44 share ModelId 110 with Sort 1 and 2.
        cacheBanners("[{Id:41,ModelId:111,Sort:1,Img:'',Title:'会员专享价',Link:'https://m.carapp.example/price',BgColor:'#ffffff'},"
                + "{Id:42,ModelId:112,Sort:1,Img:'',Title:'精选洗车店',Link:'44',BgColor:'#ffffff'},"
                + "{Id:43,ModelId:110,Sort:1,Img:'',Link:'45'},{Id:44,ModelId:110,Sort:2,Img:'',Link:'46'}]");
        // Registered before Main starts, so nothing posted during setup is missed; the finally
        // block unregisters it even when an assertion fails.
        EventBus.getDefault().register(this);
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            View tab = openTab(main, 1, Discover.class).getView();
            View price = tab.findViewById(com.lorvavio.R.id.my_price);
            assertEquals(View.VISIBLE, price.getVisibility());
            assertEquals("会员专享价", ((TextView) tab.findViewById(com.lorvavio.cdd.more.R.id.price_title)).getText().toString());
            assertEquals(View.VISIBLE, tab.findViewById(com.lorvavio.R.id.good_shop).getVisibility());
            assertEquals(View.GONE, tab.findViewById(com.lorvavio.R.id.nearby_query).getVisibility());
            assertTrue("the banner marks sit in their bar", tab.findViewById(com.lorvavio.R.id.home_pop).getHeight() > 0);
            tab.findViewById(com.lorvavio.cdd.more.R.id.price_body).performClick();
            // The tap must post exactly one 10006 message, carrying banner 41's Link.
            assertEquals(List.of("https://m.carapp.example/price"), links);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The home tab's banner refresh (message 10103) replaces the discover banner; it does not add a second one. */
    @Test
    public void aBannerRefreshReplacesTheBanner() throws Exception {
        // A single ModelId 110 banner, so one gallery child is right before and after the refresh.
        cacheBanners("[{Id:43,ModelId:110,Sort:1,Img:'',Link:'45'}]");
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            View tab = openTab(main, 1, Discover.class).getView();
            EventBus.getDefault().post(new TaggedMessage(10103));
            // Checked straight after the post, with no waiting, so the refresh must already have
            // replaced the gallery's content.
            assertEquals(1, ((ViewGroup) tab.findViewById(com.lorvavio.R.id.ad_gallery)).getChildCount());
        }
    }
}
