/*
 * A Robolectric test that starts SelfCom with a title extra, over twelve seeded shops and a
 * location. It checks that the first request asks for ten rows and shows the nearest shop first.
 * Clicking the footer then loads the remaining two, and the status text changes once all twelve
 * are shown.
 */
package com.lorvavio.cdd.ui.self;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W-5: the nearby merchant list comes ten at a time, nearest first, until all are shown. */
@RunWith(RobolectricTestRunner.class)
public class SelfComTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void merchantsPageByTen() throws Exception {
        SelfSeeds.shops(backend.store(), 12);
        SelfSeeds.locate();
        // The title extra is what the screen shows in tv_title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfCom.class).putExtra("title", "可用商户");
        SelfCom page = Robolectric.buildActivity(SelfCom.class, intent).setup().get();
        ListView list = page.findViewById(R.id.mAbPullListView);
        TextView status = page.findViewById(R.id.tv_status);

        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 10));
        assertEquals("店1", SelfSeeds.names(list).get(0));
        assertEquals("上滑加载更多", status.getText().toString());
        // The first backend call must ask for a page of ten, matching the ten rows shown.
        assertTrue(backend.backend().calls().get(0).contains("limit=10"));

        ((AbPullListView) list).getFooterView().performClick();
        assertTrue(idleUntil(() -> SelfSeeds.names(list).size() == 12));
        // Twelve shops fit in two pages, so after the second load the status says no more are
        // left.
        assertEquals("没有更多了哦", status.getText().toString());
        assertEquals("可用商户", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
