/*
 * Checks that the beauty list starts on the first service of its category and reloads when another
 * service is picked from the filter popup. It seeds six shops and a location fix, opens the screen
 * for category 6, and waits for the first service's shops. It then taps the first filter tab,
 * picks the second row of the popup's service list, and waits for the other half of the shops to
 * replace them.
 */
package com.lorvavio.cdd.ui.self;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W-6: the beauty list shows the shops of the first service of the category; another service switches it. */
@RunWith(RobolectricTestRunner.class)
public class SelfCosmetologyTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void listFollowsTheChosenService() throws Exception {
        // Six shops split by service: odd ones carry detail 31 and even ones detail 32, so the two
        // services give 店1/3/5 and 店2/4/6.
        SelfSeeds.shops(backend.store(), 6);
        // The fix is saved before the activity is built, so it is already there on the screen's
        // first load.
        SelfSeeds.locate();
        // category 6 (wash): 标准洗车 (31) first, then 精致洗车 (32)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfCosmetology.class).putExtra("type", 6);
        SelfCosmetology page = Robolectric.buildActivity(SelfCosmetology.class, intent).setup().get();
        ListView list = page.findViewById(R.id.mAbPullListView);

        // The list fills asynchronously, so the test waits for three rows before checking which
        // shops they are.
        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 3));
        assertEquals(SelfSeeds.names("店1", "店3", "店5"), SelfSeeds.names(list));
        // The first child of the filter bar is the service tab, and its label names the service
        // now in use.
        ToggleButton serviceTab = (ToggleButton) page.filter.getChildAt(0);
        assertEquals("标准洗车", serviceTab.getText().toString());

        serviceTab.performClick();
        // Tapping the tab opens the service menu as a popup window; the first child of its content
        // holds the list of services.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView services = ((ViewGroup) menu.getChildAt(0)).findViewById(R.id.listView);
        // The row view that the popup's adapter builds for position 1 is clicked, which picks the
        // second service, 精致洗车 (detail 32).
        services.getAdapter().getView(1, null, services).performClick();
        // The whole list is compared, so the wait lasts until the refresh has replaced every old
        // row, not just until some rows exist.
        assertTrue(idleUntil(() -> SelfSeeds.names(list).equals(SelfSeeds.names("店2", "店4", "店6"))));
        assertEquals("精致洗车", serviceTab.getText().toString());
    }
}
