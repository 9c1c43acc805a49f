/*
 * Robolectric tests that launch WelcomeAd with or without a banner extra, drive the main looper
 * through BackendRule.idleUntil, then check the backend store, the recorded backend calls and the
 * event types caught from the default EventBus. The test instance subscribes itself before each
 * test and unsubscribes after, so messages holds only what is posted during one test. Each
 * activity is built in try-with-resources so its controller is closed when the test ends.
 */
package com.lorvavio.cdd.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.router.service.JsonServiceImpl;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * S-3: the splash ad shows the banner Welcome passes (an object extra, as JSON from
 * JsonServiceImpl), reports its exposure and closes after the banner's duration; with no banner it
 * closes by itself. Each close posts TaggedMessage 800009.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WelcomeAdTest {
    /**
     * Supplies the stored banners, the BannerExposures list and the log of backend calls that the
     * assertions read.
     */
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * JUnit 4 makes a new instance per test, so this starts empty each time; the copy-on-write
     * list lets EventBus add from any thread while the test thread streams it.
     */
    private final List<Integer> messages = new CopyOnWriteArrayList<>();

    /**
     * Keeps only the type of each TaggedMessage, which is all the assertions compare.
     */
    @Subscribe
    public void onEvent(TaggedMessage message) {
        messages.add(message.getType());
    }

    @Before
    public void listen() {
        // Registration must come before setup(), or a close message posted while the activity
        // starts would be missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void showsTheSeededBannerReportsItsExposureAndCloses() throws Exception {
        // example data: banner 7 of model 51, image https://img.vendor.example/banner/7.jpg
        BannerBean banner = new Gson().fromJson(backend.store().find("Banners", "Id", "7"), BannerBean.class);
        // Shortens the stored duration so the timed close arrives while idleUntil is still
        // polling.
        banner.setDuration(800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeAd.class)
                .putExtra("bannerBean", new JsonServiceImpl().object2Json(banner));
        try (ActivityController<WelcomeAd> controller = Robolectric.buildActivity(WelcomeAd.class, intent).setup()) {
            // Polls rather than checking once, since the exposure row may appear only after the
            // looper has run.
            assertTrue(BackendRule.idleUntil(() -> backend.store().list("BannerExposures").size() == 1));
            assertEquals("10007", backend.store().list("BannerExposures").get(0).getAsJsonObject().get("BannerId").getAsString());
            // the image is asked for with the screen's density name appended (720 px wide: xhdpi)
            assertTrue(BackendRule.idleUntil(() -> backend.backend().calls().stream()
                    .anyMatch(line -> line.startsWith("GET img.vendor.example/banner/7.jpg_xhdpi"))));
            // Turns true only once the activity has called finish after the banner's duration.
            assertTrue(BackendRule.idleUntil(() -> controller.get().isFinishing()));
            assertTrue(messages.contains(800009));
        }
    }

    @Test
    public void closesByItselfWithNoBanner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeAd.class);
        try (ActivityController<WelcomeAd> controller = Robolectric.buildActivity(WelcomeAd.class, intent).setup()) {
            assertTrue(BackendRule.idleUntil(() -> controller.get().isFinishing()));
            assertTrue(messages.contains(800009));
            // With no banner there is nothing to expose, so no row may be written.
            assertTrue(backend.store().list("BannerExposures").isEmpty());
        }
    }

    @Test
    public void aTapClosesWithOneCloseMessageThoughTheFallbackRunsLater() throws Exception {
        // The stored duration is kept, so the tap comes first and only the fallback runs
        // afterwards.
        BannerBean banner = new Gson().fromJson(backend.store().find("Banners", "Id", "7"), BannerBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeAd.class)
                .putExtra("bannerBean", new JsonServiceImpl().object2Json(banner));
        try (ActivityController<WelcomeAd> controller = Robolectric.buildActivity(WelcomeAd.class, intent).setup()) {
            controller.get().findViewById(com.lorvavio.cdd.main.R.id.tv_close).performClick();
            // The fallback still fires after the tap has closed the ad; a count of exactly 1
            // checks it posts no second close message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the 5 s fallback
            assertEquals(1, messages.stream().filter(type -> type == 800009).count());
        }
    }
}
