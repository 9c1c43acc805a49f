/*
 * Checks that three store sub-screens build their rows from the store JSON passed in the
 * "storeDetail" extra. Each test writes a minimal store JSON holding only the array that screen
 * reads. It starts the screen through StoreArea.start and then looks for rows under the ll_body
 * container by their text with StoreArea.withText. A null from withText means no view under that
 * container shows the text, which is why each row check uses assertNotNull.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static com.lorvavio.cdd.ui.store.StoreArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ST-8, ST-9, ST-10: the store's activities, member cards and workers, from the page's store record. */
@RunWith(RobolectricTestRunner.class)
public class StoreListsTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own rule
     * instance, which it hands to StoreArea.start.
     */
    @Rule public final BackendRule backend = new BackendRule();

    /** The store bean as the store page routes it ("storeDetail", JSON of StoreDetail2Bean). */
    private static Intent store(String json) {
        // The JSON holds only the fields a test names, so every other field the screen might read
        // is absent from the bean it parses.
        return new Intent().putExtra("storeDetail", json);
    }

    @Test
    public void activitiesListsEveryShopActivity() throws Exception {
        StringBuilder list = new StringBuilder();
        // Six entries are joined with a leading comma from the second one on, giving
        // {"ShopActivities":[{...活动1...},...,{...活动6...}]}. Finding the sixth title proves the
        // list is not cut off at five.
        for (int i = 1; i <= 6; i++) { // more than the page's five
            list.append(i > 1 ? "," : "").append("{\"CouponTitle\":\"活动").append(i).append("\",\"CouponSummary\":\"满50可用\"}");
        }
        StoreDetail2Activity screen = start(backend, StoreDetail2Activity.class, store("{\"ShopActivities\":[" + list + "]}"));
        assertNotNull(withText(screen.findViewById(R.id.ll_body), "活动1"));
        assertNotNull(withText(screen.findViewById(R.id.ll_body), "活动6"));
    }

    @Test
    public void cardsListTheMemberCardsAndAStoreWithoneShowsEmpty() throws Exception {
        StoreDetail2Card screen = start(backend, StoreDetail2Card.class,
                store("{\"Banners\":[{\"Title\":\"洗车年卡\",\"Img\":\"https://img.vendor.example/card/1.jpg\"}]}"));
        // One banner gives one card row, found by its title.
        assertNotNull(withText(screen.findViewById(R.id.ll_body), "洗车年卡"));

        StoreDetail2Card none = start(backend, StoreDetail2Card.class, store("{\"Banners\":[]}"));
        // An empty Banners array must leave the body with no children at all, and the empty view
        // carries the message instead.
        assertEquals(0, ((LinearLayout) none.findViewById(R.id.ll_body)).getChildCount());
        assertNotNull(withText(none.findViewById(R.id.empty_error_view), "暂无店铺会员卡..."));
    }

    @Test
    public void workersListEveryWorkerWithoutTitles() throws Exception {
        StoreDetail2Workers screen = start(backend, StoreDetail2Workers.class,
                store("{\"Employees\":[{\"Name\":\"王师傅\",\"Title\":\"高级技师\"},{\"Name\":\"李师傅\",\"Title\":\"技师\"}]}"));
        LinearLayout body = screen.findViewById(R.id.ll_body);
        // Two employees give exactly two rows. The title text still sits in a row, so withText
        // finds it, and the check is that the view is GONE, not that it is absent.
        assertEquals(2, body.getChildCount());
        assertNotNull(withText(body, "李师傅"));
        assertEquals(View.GONE, withText(body, "高级技师").getVisibility());
    }
}
