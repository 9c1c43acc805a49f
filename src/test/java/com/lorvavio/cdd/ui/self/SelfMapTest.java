/*
 * Seeds twelve shops in a row east of a fixed location, opens the map screen, and waits until
 * markers appear. It then checks that only the shops inside the visible span became markers. It
 * also checks that the info card shows 店1, and that a five-digit order count stays on one line
 * left of the navigation button. The fixed screen qualifier pins the map's pixel width, and that
 * width fixes how many degrees are in view.
 */
package com.lorvavio.cdd.ui.self;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** W-3: the map asks for the shops in its view and shows them as markers, the nearest one picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfMapTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void shopsInViewBecomeMarkers() throws Exception {
        SelfSeeds.shops(backend.store(), 12);
        SelfSeeds.locate();
        // Giving 店1 a five-digit order count makes the layout check at the end meaningful: a wide
        // count must still fit on one line.
        backend.store().list("Shops").get(0).getAsJsonObject().addProperty("Orders", 12345); // 店1, a busy shop
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfMap.class).putExtra("fromType", 1);
        SelfMap page = Robolectric.buildActivity(SelfMap.class, intent).setup().get();
        MapView map = page.findViewById(R.id.bmapView);
        // These bounds cover almost the whole globe, so every marker is returned whatever the
        // map's current view; the test itself decides which shops were shown.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-80, -179)).include(new LatLng(80, 179)).build();

        assertTrue(idleUntil(() -> !map.getMap().getMarkersInBounds(world).isEmpty()));
        // 720 px at zoom 13 span 0.12° of longitude around the fix: shops 1 to 6 (0.01° apart) are in view
        Set<Long> eastOfFix = new TreeSet<>();
        for (Marker marker : map.getMap().getMarkersInBounds(world)) {
            // Turns each marker's offset from the fix back into a shop number. Shops sit i × 0.01°
            // east, so a marker at LNG + 0.03 gives 0.03 × 100 = 3; rounding absorbs the
            // floating-point error.
            eastOfFix.add(Math.round((marker.getPosition().longitude - SelfSeeds.LNG) * 100));
        }
        // Exactly shops 1 to 6: shops 7 to 12 lie past the visible span and the 上海 shop is far
        // away, so none of them may become a marker.
        assertEquals(new TreeSet<>(java.util.Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L)), eastOfFix);
        assertEquals("店1", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        TextView orders = page.findViewById(R.id.orders);
        int[] at = new int[2], nav = new int[2];
        orders.getLocationInWindow(at);
        page.findViewById(R.id.btn_navigation).getLocationInWindow(nav);
        // A line count of 1 means the number did not wrap, and a right edge (left + width) no
        // greater than the button's left means the two do not overlap.
        assertTrue(orders.getLineCount() == 1 && at[0] + orders.getWidth() <= nav[0]); // 12345 whole, left of 导航
    }
}
