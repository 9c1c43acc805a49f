/*
 * Checks the nearby list for place types 7 and 1 against records seeded around the fix that
 * AreaSteps.locate sets. poi places each record at the fix's latitude and shifts it east by the
 * given degrees, so the offsets decide both the order and which places fall in the radius. The
 * first test then follows a row's map button into NearByMap and its navigation dialog. The window
 * size, density and native graphics are set so that line counts and sizes are real.
 */
package com.lorvavio.cdd.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * N-5, N-6: the nearby list shows the places of the chosen type, nearest first (other kinds and
 * places beyond the radius left out, a brand's 4S shops for type 1); a place opens on the map,
 * which shows it with its call and navigation buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NearByTextTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Before
    public void seed() {
        // The collection is cleared first so that only the six places below are candidates.
        backend.clear("Pois");
        AreaSteps.locate();
        // At this latitude 0.005 degrees east is about 427 m and 0.02 degrees about 1.7 km, which
        // gives the 426米 and 1.7km shown. 0.5 degrees is left out as too far, and the parking lot
        // is left out as another kind.
        poi("中石化建国路加油站", "加油站", 0.02, "010-65000001");
        poi("中石油双井加油站", "加油站", 0.005, "");
        poi("远郊加油站", "加油站", 0.5, "");
        poi("国贸停车场", "停车场", 0.001, "");
        poi("一汽大众4S店", "4S店", 0.03, "010-65000009");
        poi("宝马4S店", "4S店", 0.01, "");
    }

    private void poi(String name, String tag, double east, String tel) {
        // Builds lenient JSON with single quotes, so a name or phone number that contains a quote
        // would break the record.
        MyArea.seed(backend, "Pois", "{Name:'" + name + "',Tag:'" + tag + "',Address:'" + name + "路口',Tel:'" + tel
                + "',Lat:" + AreaSteps.LAT + ",Lng:" + (AreaSteps.LNG + east) + "}");
    }

    private static Intent type(int type) {
        return new Intent().putExtra("type", type);
    }

    @Test
    public void listsTheFillingStationsNearestFirstAndOpensOneOnTheMap() throws Exception {
        NearByText screen = MyArea.start(backend, NearByText.class, type(7));
        ListView list = screen.findViewById(R.id.mAbPullListView);
        List<String> rows = AreaSteps.rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("1.中石油双井加油站") && rows.get(0).contains("426米"));
        assertTrue(rows.get(1), rows.get(1).startsWith("2.中石化建国路加油站") && rows.get(1).contains("1.7km"));
        Screens.save(screen, "nearby_text");
        // getChildAt returns a laid-out row, unlike adapter.getView, and only a laid-out view has
        // a meaningful getLineCount.
        View first = list.getChildAt(list.getHeaderViewsCount());
        assertEquals(1, ((TextView) first.findViewById(R.id.btn_call)).getLineCount()); // "电话" whole on its 40dp button
        assertEquals(1, ((TextView) first.findViewById(R.id.btn_map)).getLineCount()); // and "地图"

        // Position headers + 1 is the second row, the 1.7km station, so the map must open with
        // that place.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        row.findViewById(R.id.btn_map).performClick();
        // awaitStarted answers the intent that started NearByMap, and the map is then built from
        // that same intent so it gets the row's extras.
        Intent route = HomeData.awaitStarted(NearByMap.class);
        assertNotNull(route);
        NearByMap map = Robolectric.buildActivity(NearByMap.class, route).setup().get();
        // Idling the main looper lets the map's load finish, which closes its loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the map's loading dialog closes", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("中石化建国路加油站", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, map.findViewById(R.id.btn_call).getVisibility());
        map.findViewById(R.id.btn_navigation).performClick();
        // The navigation choice is shown as a DialogFragment tagged "dialog" that appears later,
        // so the test polls until it exists.
        BackendRule.idleUntil(() -> map.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().isShowing());
    }

    @Test
    public void typeOneListsTheShopsOfTheBrand() throws Exception {
        // With type 1 the brand JSON narrows the 4S shops to those of 大众, which leaves out 宝马4S店
        // although it is nearer.
        NearByText screen = MyArea.start(backend, NearByText.class,
                type(1).putExtra("mCarBrand", "{\"Id\":5,\"Name\":\"大众\"}"));
        List<String> rows = AreaSteps.rows((ListView) screen.findViewById(R.id.mAbPullListView));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("1.一汽大众4S店"));
    }
}
