package com.lorvavio.cdd.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.home.widget.AdGallery;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.cdd.ui.store.StoreDetail2;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * H-1: the home tab shows what the run seeded (top banners, plate header, service grid, ticket
 * block, comments), reports the top banners' exposure, loads the next page of comments, and its
 * city button locates again (not without a network).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Home2Test {
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void forgetLocation() {
        HomeData.forgetLocation();
    }

    @Test
    public void showsTheSeededHomeAndLoadsTheNextPageOfComments() throws Exception {
        HomeData.seed(backend);
        try (ActivityController<Main> controller = HomeData.startMain(backend)) {
            Main main = controller.get();
            assertEquals("添加爱车", ((TextView) main.findViewById(R.id.carno_title)).getText().toString());
            assertEquals("今日限行 3 和 8", ((TextView) main.findViewById(R.id.btn_top_tip)).getText().toString());
            assertEquals("¥9.9", ((TextView) main.findViewById(R.id.shop_price_pay)).getText().toString());
            // model 74: the banner for users without label 1 is left out (everyone has label 1)
            assertEquals(2, ((GridView) main.findViewById(R.id.model_gridview)).getAdapter().getCount());
            assertEquals(1, ((ViewGroup) main.findViewById(R.id.ad_gallery)).getChildCount());
            int behind = ((ColorDrawable) main.findViewById(R.id.gallerypop).getBackground()).getColor(); // its picture is missing
            assertTrue(Screens.contrast(((TextView) main.findViewById(R.id.btn_top_city)).getCurrentTextColor(), behind) > 2);
            List<String> exposed = new ArrayList<>();
            for (JsonElement e : backend.store().list("BannerExposures")) {
                exposed.add(e.getAsJsonObject().get("BannerId").getAsString());
            }
            assertTrue(exposed.contains("100021") && exposed.contains("100022"));

            com.ab.view.pullview.AbPullListView list = main.findViewById(R.id.mAbPullListView);
            assertEquals(10, HomeData.comments(list));
            list.getFooterView().performClick(); // load more
            backend.settle();
            assertEquals(12, HomeData.comments(list));
        }
    }

    /** A comment without pictures opens its own store when tapped, also in a row that showed one with pictures. */
    @Test
    public void aCommentWithoutPicturesOpensItsStore() throws Exception {
        try (ActivityController<Main> controller = HomeData.startMain(backend)) {
            ListView list = controller.get().findViewById(R.id.mAbPullListView);
            View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list); // example data: store 101's comment with a picture
            row = list.getAdapter().getView(list.getHeaderViewsCount(), row, list); // the newest comment, store 102's, has none
            row.findViewById(R.id.ll_body).performClick();
            assertEquals("102", HomeData.awaitStarted(StoreDetail2.class).getStringExtra("entId"));
        }
    }

    @Test
    public void cityButtonLocatesAgainButNotOffline() throws Exception {
        try (ActivityController<Main> controller = HomeData.startMain(backend)) {
            TextView city = controller.get().findViewById(R.id.btn_top_city);
            assertEquals("北京", city.getText().toString());
            System.setProperty("baidu.location.lat", "31.2353"); // Shanghai, a place the example data holds
            System.setProperty("baidu.location.lng", "121.5058");
            city.performClick();
            assertEquals("定位中", city.getText().toString());
            backend.settle();
            assertEquals("上海", city.getText().toString());

            ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(net).setActiveNetworkInfo(null);
            city.performClick();
            assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
            assertEquals("上海", city.getText().toString());
        }
    }

    /** An AdGallery of two pictures whose timer steps are counted (instead of scrolled: README "Banners"); steps[0] counts them. */
    private static AdGallery countingGallery(int[] steps) {
        AdGallery gallery = new AdGallery(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                steps[0]++;
                return true;
            }
        };
        gallery.setup(new ArrayList<>(List.of(new CddAdBean(), new CddAdBean())), 2000, null, false, 0.6, 0, 1);
        return gallery;
    }

    /** The steps the banner's timer asked for within one and a half intervals. */
    private static int stepsWithinAnInterval(int[] steps) throws InterruptedException {
        steps[0] = 0;
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        return steps[0];
    }

    @Test
    public void aBannerStartedTwiceStepsOncePerInterval() throws Exception {
        int[] steps = {0};
        AdGallery gallery = countingGallery(steps);
        gallery.setRunFlag(true); // as AdGalleryHelper.startGallery does, twice
        gallery.startAutoScroll();
        gallery.startAutoScroll();
        assertEquals(1, stepsWithinAnInterval(steps));
        gallery.setRunFlag(false);
    }

    @Test
    public void aBannerStoppedWhileTouchedStartsAgain() throws Exception {
        int[] steps = {0};
        AdGallery gallery = countingGallery(steps);
        gallery.setRunFlag(true);
        gallery.startAutoScroll();
        gallery.onTouch(gallery, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)); // a finger on it stops the timer
        gallery.setRunFlag(false); // AdGalleryHelper.stopGallery before the finger lifts, then startGallery
        gallery.setRunFlag(true);
        gallery.startAutoScroll();
        assertEquals(1, stepsWithinAnInterval(steps));
        gallery.setRunFlag(false);
    }

    @Test
    public void aBannerTakenOffTheScreenStopsUntilItIsBack() throws Exception {
        int[] steps = {0};
        AdGallery gallery = countingGallery(steps);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(gallery);
        shadowOf(Looper.getMainLooper()).idle();
        gallery.setRunFlag(true);
        gallery.startAutoScroll();
        screen.setContentView(new View(screen));
        assertEquals(0, stepsWithinAnInterval(steps));
        screen.setContentView(gallery);
        assertEquals(1, stepsWithinAnInterval(steps));
        gallery.setRunFlag(false);
    }
}
