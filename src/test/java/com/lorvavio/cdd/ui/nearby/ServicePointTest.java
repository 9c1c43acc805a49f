/*
 * Checks the service point list, its type filter and its map against the station types and
 * stations seeded around the AreaSteps fix. The list is read again from the same ListView after
 * the filter screen returns, so the filter must refresh the adapter in place. The last test
 * installs a package for the AMap app, opens Main, and follows the map's navigation choice down to
 * the started intent's query parameters. The fix saved by HomeData is dropped in a finally block.
 */
package com.lorvavio.cdd.ui.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.util.CheckBoxActivity;
import com.lorvavio.testing.BackendRule;

import java.util.List;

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
 * N-3, N-4 (and U-5): service points nearest first; the type filter (the check-box screen) keeps
 * the points of the checked type; the map gets the points of its area and shows the nearest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServicePointTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Before
    public void seed() {
        // Both collections are cleared so the filter groups and the station list hold only what is
        // seeded here.
        backend.clear("StationTypes", "Stations");
        AreaSteps.locate();
        // numeric type ids, as the example data holds them: they must reach the filter as "1", not "1.0"
        MyArea.seed(backend, "StationTypes", "{Name:'车管业务',Items:[{TypeId:1,Name:'车管所'},{TypeId:2,Name:'检测站'}]}");
        MyArea.seed(backend, "StationTypes", "{Name:'驾驶证业务',Items:[{TypeId:3,Name:'驾照考场'}]}");
        // The eastward offsets 0.03, 0.02 and 0.01 put 双井检测站 nearest and 朝阳车管所 farthest.
        station(1, "朝阳车管所", 0.03, "1", "车管所");
        station(2, "东坝检测站", 0.02, "2", "检测站");
        station(3, "双井检测站", 0.01, "2", "检测站");
    }

    private void station(int id, String name, double east, String types, String typeName) {
        // Position is written as "lng,lat", longitude first. TypeIds is a string of type ids, and
        // the phone number ends with the id.
        MyArea.seed(backend, "Stations", "{Id:" + id + ",Name:'" + name + "',Address:'朝阳路" + id + "号',Position:'"
                + (AreaSteps.LNG + east) + "," + AreaSteps.LAT + "',Tel:'010-8000000" + id + "',WorkTime:'9:00-17:00',TypeIds:'"
                + types + "',TypeName:'" + typeName + "'}");
    }

    @Test
    public void listsNearestFirstAndFiltersByTheCheckedType() throws Exception {
        ServicePoint screen = MyArea.start(backend, ServicePoint.class, null);
        ListView list = screen.findViewById(R.id.mAbPullListView);
        List<String> rows = AreaSteps.rows(list);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("双井检测站"));
        assertTrue(rows.get(2), rows.get(2).contains("朝阳车管所"));

        screen.findViewById(R.id.btn_choose).performClick();
        // btn_choose starts CheckBoxActivity. The intent is captured so it can be built here, and
        // it must carry jobId 200102.
        Intent route = HomeData.awaitStarted(CheckBoxActivity.class);
        assertNotNull(route);
        assertEquals(200102, route.getIntExtra("jobId", 0));
        CheckBoxActivity filter = Robolectric.buildActivity(CheckBoxActivity.class, route).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // both groups and the go button show on the screen
        ViewGroup groups = filter.findViewById(com.lorvavio.cdd.tool.R.id.body);
        // The second group and the go button must have real sizes, otherwise the clicks below
        // would reach views the user could not see.
        assertTrue(groups.getChildAt(1).getWidth() > 0 && filter.findViewById(com.lorvavio.cdd.tool.R.id.btn_go).getHeight() > 0);
        // Checking 车管所 selects type id 1, and go returns the choice to the list screen, which
        // queries again.
        MyArea.withText(filter.getWindow().getDecorView(), "车管所").performClick();
        filter.findViewById(com.lorvavio.cdd.tool.R.id.btn_go).performClick();
        backend.settle();

        rows = AreaSteps.rows(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("朝阳车管所"));
        // The request must carry "typeIds=1" exactly, which would fail if the numeric id had been
        // sent as "1.0".
        assertTrue(MyArea.called(backend, "typeIds=1"));
    }

    @Test
    public void theMapGetsThePointsOfItsAreaAndShowsTheNearest() throws Exception {
        ServicePointMap map = MyArea.start(backend, ServicePointMap.class, null);
        // The map loads its points through getNearStationsForMap, and its card shows the nearest
        // one, station 3 on 朝阳路3号.
        assertTrue(MyArea.called(backend, "@getNearStationsForMap"));
        assertEquals("双井检测站", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("朝阳路3号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void theChosenMapAppIsOpenedByTheHomeTabWithThePointAsTheEnd() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        // Installing the AMap package lets the navigation dialog offer AMap, which btn_gaode then
        // picks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        try (ActivityController<Main> home = HomeData.startMain(backend)) {
            // The fix is saved again once Main is running, before the map screen starts.
            AreaSteps.locate();
            ServicePointMap map = MyArea.start(backend, ServicePointMap.class, null);
            map.findViewById(R.id.btn_navigation).performClick();
            BackendRule.idleUntil(() -> map.getSupportFragmentManager().findFragmentByTag("dialog") != null);
            ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog()
                    .findViewById(com.lorvavio.R.id.btn_gaode).performClick();
            Uri navi = null;
            // Every started intent is drained in turn, and the data of the last one aimed at the
            // AMap package is kept as the navigation URI.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if ("com.autonavi.minimap".equals(next.getPackage())) navi = next.getData();
            }
            // 双井检测站 (0.01 east of here) in AMap's coordinates
            assertEquals(39.9030, Double.parseDouble(navi.getQueryParameter("lat")), 1e-4);
            assertEquals(116.4639, Double.parseDouble(navi.getQueryParameter("lon")), 1e-4);
        } finally {
            // Runs even when an assertion fails, so the saved location does not leak into later
            // tests.
            HomeData.forgetLocation();
        }
    }
}
