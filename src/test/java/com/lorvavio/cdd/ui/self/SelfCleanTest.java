/*
 * A Robolectric test of the SelfClean wash shop list, seeded through SelfSeeds with twelve shops
 * and a location. It checks the first page of ten shops nearest first, the footer that loads the
 * other two, and the district filter sent to the backend. It also checks that tapping a shop
 * starts the store with its entId, and that retrying a failed price call reloads the list instead
 * of adding to it.
 */
package com.lorvavio.cdd.ui.self;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;
import com.seltatro.prefs.UserInfoPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W-1: the wash shop list near the fix, its district filter, the next page and a tap on a shop. */
@RunWith(RobolectricTestRunner.class)
public class SelfCleanTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void nearestFirstPagedDistrictFilteredAndTapOpensStore() throws Exception {
        // Twelve shops make a first page of ten and a second page of two, after which the status
        // text changes.
        SelfSeeds.shops(backend.store(), 12);
        SelfSeeds.locate();
        // the signed-out interstitial was shown on an earlier visit, so the first start is the tapped store
        new UserInfoPrefs(RuntimeEnvironment.getApplication()).getIsShowCleanAd().put(false);
        SelfClean page = Robolectric.buildActivity(SelfClean.class).setup().get();
        ListView list = page.findViewById(R.id.mAbPullListView);
        TextView status = page.findViewById(R.id.tv_status);

        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 10));
        assertEquals(SelfSeeds.names("店1", "店2", "店3", "店4", "店5", "店6", "店7", "店8", "店9", "店10"), SelfSeeds.names(list));
        assertEquals("上滑加载更多", status.getText().toString());
        int card = BitmapFactory.decodeResource(page.getResources(), R.drawable.clean_card_bg).getPixel(0, 0); // the card under 使用帮助
        // The help text must have a contrast of more than 2 against the card background's corner
        // pixel.
        assertTrue(Screens.contrast(((TextView) page.findViewById(R.id.ticket_help)).getCurrentTextColor(), card) > 2);

        ((com.ab.view.pullview.AbPullListView) list).getFooterView().performClick(); // load more
        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 12));
        assertEquals("没有更多了哦", status.getText().toString());

        // district spinner: 全市, 朝阳区, 海淀区
        page.choose_sp1.togglePopup(page);
        ListView districts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 1 of the district popup is the first real district; picking it reloads the list
        // without 店5 and sends districtId=110105 in a backend call.
        districts.performItemClick(districts.getAdapter().getView(1, null, districts), 1, 1);
        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 10 && !SelfSeeds.names(list).contains("店5")));
        assertEquals("朝阳区", ((TextView) page.findViewById(R.id.head_choose1_name)).getText().toString());
        assertTrue(backend.backend().calls().stream().anyMatch(c -> c.contains("districtId=110105")));

        int first = list.getHeaderViewsCount();
        // The first row after the headers is the nearest shop, and the started intent carries its
        // entId, 101.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        Intent[] store = new Intent[1];
        // The one-element array lets the lambda pass out the started intent while idleUntil polls.
        assertTrue(idleUntil(() -> (store[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals("101", store[0].getStringExtra("entId"));
    }

    @Test
    public void retryingAFailedPriceReloadsTheShopsInsteadOfAppendingThem() throws Exception {
        SelfSeeds.shops(backend.store(), 12);
        SelfSeeds.locate();
        new UserInfoPrefs(RuntimeEnvironment.getApplication()).getIsShowCleanAd().put(false);
        SelfClean page = Robolectric.buildActivity(SelfClean.class).setup().get();
        ListView list = page.findViewById(R.id.mAbPullListView);
        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 10));
        backend.settle();

        // Reporting a failed price call with code 50104 shows the retry option that ticket_mode2
        // triggers.
        page.onResult2(50104, "价格获取失败"); // the voucher/price call failed: 洗车价格获取失败，重新获取
        page.findViewById(R.id.ticket_mode2).performClick();
        backend.settle();
        // After the retry the list holds the same ten shops, not twenty, so the retry reloaded the
        // list instead of adding a page.
        assertEquals(SelfSeeds.names("店1", "店2", "店3", "店4", "店5", "店6", "店7", "店8", "店9", "店10"), SelfSeeds.names(list));
    }
}
