/*
 * Checks the store service tab screen and the service detail screen against the services and
 * comments the BackendRule serves. tabs() walks every fragment in the tab screen's support
 * fragment manager and reads the service names from each one's pull list adapter. It keys them by
 * the fragment's "status" argument, so one Map equality compares the whole tab layout. One test
 * opens the tabs with business types, one without, and one destroys the screen while a reload
 * posted on the EventBus is still pending. The last test reads the detail texts and the comment
 * list of service 501.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static com.lorvavio.cdd.ui.store.StoreArea.text;
import static com.lorvavio.cdd.ui.store.StoreArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreServiceList;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ST-2 and ST-3: a store's service tabs by business type, and a service's detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreServiceTest {
    @Rule public final BackendRule backend = new BackendRule();

    /** The service names each tab's list shows, by the tab's business type. */
    private static Map<Integer, List<String>> tabs(StoreServiceTab screen) {
        // TreeMap keeps the types sorted, so a failure message prints the tabs in type order.
        // Equality with Map.of does not depend on order.
        Map<Integer, List<String>> tabs = new TreeMap<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            List<String> names = new ArrayList<>();
            // The cast expects every fragment in the manager to be a StoreServiceFragment; any
            // other fragment would throw ClassCastException here.
            ListAdapter adapter = ((StoreServiceFragment) f).mAbPullListView.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Items that are not StoreServiceList are skipped, so only service rows are
                // counted.
                if (adapter.getItem(i) instanceof StoreServiceList) {
                    names.add(((StoreServiceList) adapter.getItem(i)).getName());
                }
            }
            // Two fragments with the same status would overwrite each other's names, leaving one
            // entry for both.
            tabs.put(f.getArguments().getInt("status"), names);
        }
        return tabs;
    }

    @Test
    public void serviceTabsListTheStoresServicesOfEachBusinessType() throws Exception {
        // as the store page routes it: the store's business types, opened on type 1 ("美容")
        StoreServiceTab screen = start(backend, StoreServiceTab.class, new Intent()
                .putExtra("title", "示例汽车美容店").putExtra("id", 1).putExtra("serviceId", 501).putExtra("entId", "101")
                .putExtra("dataList", "[0,1]").putExtra("nameList", "[\"洗车\",\"美容\"]"));
        // dataList [0,1] yields two tabs, keyed 0 and 1. Type 0 holds two washes and type 1 holds
        // one waxing service.
        assertEquals(Map.of(0, List.of("标准洗车", "精致洗车"), 1, List.of("镀晶打蜡")), tabs(screen));
        assertNotNull(withText(screen.findViewById(R.id.mAbSlidingTabView), "美容"));
    }

    @Test
    public void storeWithoutBusinessTypesGetsOneTabOfAllServices() throws Exception {
        StoreServiceTab screen = start(backend, StoreServiceTab.class, new Intent().putExtra("entId", "101"));
        // With only entId given, there is a single tab keyed -1, and it holds all three services
        // in the adapter's order.
        assertEquals(Map.of(-1, List.of("标准洗车", "镀晶打蜡", "精致洗车")), tabs(screen));
    }

    @Test
    public void leavingTheTabsRightAfterAPaymentDropsTheDelayedReload() throws Exception {
        // Built with buildActivity rather than start, so the controller is kept and the screen can
        // be taken down step by step afterwards.
        ActivityController<StoreServiceTab> tabs = Robolectric.buildActivity(StoreServiceTab.class, new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), StoreServiceTab.class.getName())
                .putExtra("entId", "101")).setup();
        backend.settle();
        EventBus.getDefault().post(new TaggedMessage(160006)); // as PayResult posts it: reload in 2 s
        // The screen is destroyed before the 2 s delay runs out. Idling 3 s then lets the pending
        // reload run after destruction, and the test passes only if nothing throws.
        tabs.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the reload's turn, no crash
    }

    @Test
    public void serviceDetailShowsTheServiceItsPriceAndComments() throws Exception {
        StoreServiceDetail detail = start(backend, StoreServiceDetail.class, new Intent().putExtra("serviceId", 501));
        assertEquals("标准洗车", text(detail, R.id.tv_name));
        assertEquals("￥25", text(detail, R.id.tv_new_price));
        assertEquals("88", text(detail, R.id.tv_order)); // seeded SellNum, no paid orders yet
        assertEquals("2", text(detail, R.id.tv_comment));
        assertEquals("示例汽车美容店", text(detail, R.id.shop_name));
        // comments of this service only, newest first: 9001 (5 stars) then 9003 (1 star)
        assertNotNull(withText(detail.findViewById(R.id.comment_body), "洗得很干净"));
        assertNotNull(withText(detail.findViewById(R.id.comment_body), "排队太久"));
        // A null from withText means no view under comment_body shows this text.
        assertEquals(null, withText(detail.findViewById(R.id.comment_body), "一般般"));
    }
}
