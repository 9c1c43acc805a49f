/*
 * Starts Welcome and checks that the only exposure id it posts as a TextItem on EventBus is
 * "10007", which comes from the model-51 banner with the lowest Sort in the example records.
 * Registration happens inside the test, and unregistration sits in finally, so a failing assertion
 * still leaves the shared bus clean.
 */
package com.lorvavio.cdd.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.testing.BackendRule;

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

/** S-2: the splash asks the stand-in for its banner (model 51) and posts the exposure id of the first. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeBannerTest {
    @Rule public final BackendRule backend = new BackendRule();
    private final List<String> exposures = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(TextItem item) {
        exposures.add(item.getText());
    }

    @Test
    public void welcomeTakesTheSeededBannerFirstBySort() throws Exception {
        EventBus.getDefault().register(this);
        try (ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup()) {
            // Waits only for the first post; the exact-list check then also proves that no second
            // id arrived before that point.
            assertTrue(BackendRule.idleUntil(() -> !exposures.isEmpty()));
            // example data, model 51: Id 7 (Sort 1) comes before Id 5 (Sort 2); model 12's Id 9 is not asked for
            assertEquals(List.of("10007"), exposures);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
