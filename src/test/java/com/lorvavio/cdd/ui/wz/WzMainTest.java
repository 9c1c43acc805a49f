/*
 * Opens WzMain with plate, frame number, engine number and city as extras, then checks the
 * violation query against records from WzSeeds. For 北京 (110000), both violations there are listed
 * with behavior, fine and spaced plate, and a fine with cents keeps its decimals. A missing engine
 * number stops the query with a toast. A city without a rules record shows a toast until the
 * picker chooses one. Each test seeds first, because WzMain starts loading during setup(). The
 * last test reaches the private cityPicker field by reflection.
 */
package com.lorvavio.cdd.ui.wz;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.wz.widget.picker.CityPickerDialog;
import com.lorvavio.testing.BackendRule;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Z-1: a car's numbers and a city query the violations seeded for it; the city's rules are checked first. */
@RunWith(RobolectricTestRunner.class)
public class WzMainTest {
    @Rule public final BackendRule backend = new BackendRule();

    /**
     * Every query here uses the seeded plate, the seeded frame number and 北京; only the engine
     * number varies.
     */
    private WzMain open(String engineNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WzMain.class)
                .putExtra("carNo", WzSeeds.PLATE).putExtra("frameNo", WzSeeds.FRAME)
                .putExtra("engineNo", engineNo).putExtra("city", "北京");
        return Robolectric.buildActivity(WzMain.class, intent).setup().get();
    }

    @Test
    public void queryListsTheCarsViolationsInThatCity() throws Exception {
        WzSeeds.seed(backend.store());
        WzMain page = open(WzSeeds.ENGINE);

        // Two rows, because the third seeded violation is in 310000.
        assertTrue(idleUntil(() -> page.wz_result_exist.getChildCount() == 2));
        assertEquals(View.VISIBLE, page.wz_result_exist.getVisibility());
        View first = page.wz_result_exist.getChildAt(0);
        assertEquals("闯红灯", ((TextView) first.findViewById(R.id.tv_action)).getText().toString());
        // The stored "200.0" is shown as "200": a zero fraction is dropped, and the next test
        // checks that real cents are kept.
        assertEquals("200", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        // The plate is split after its two-character prefix with " • ": 京A12345 becomes 京A •
        // 12345.
        assertEquals("京A • 12345", page.wz_result_no.getText().toString());
        // The detail request carries cityId 110000, the code of the rules record for 北京.
        assertTrue(backend.backend().calls().stream().anyMatch(c -> c.contains("@getWzDetailV3") && c.contains("cityId=110000")));
    }

    @Test
    public void aFineWithCentsKeepsItsDecimalPoint() throws Exception {
        WzSeeds.seed(backend.store());
        // Amount is set to "10.05" on the 闯红灯 record before the page opens, so the query already
        // sees the new value.
        backend.store().find("Violations", "Behavior", "闯红灯").addProperty("Amount", "10.05");
        WzMain page = open(WzSeeds.ENGINE);

        assertTrue(idleUntil(() -> page.wz_result_exist.getChildCount() == 2));
        View first = page.wz_result_exist.getChildAt(0);
        assertEquals("闯红灯", ((TextView) first.findViewById(R.id.tv_action)).getText().toString());
        assertEquals("10.05", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void cityThatNeedsTheEngineNumberRefusesTheQueryWithoutIt() throws Exception {
        WzSeeds.seed(backend.store());
        // An empty engine number, while the 110000 rules set Engine to 1.
        WzMain page = open("");

        assertTrue(idleUntil(() -> "请填写发动机号".equals(ShadowToast.getTextOfLatestToast())));
        // The query form stays on screen so the number can be entered.
        assertEquals(View.VISIBLE, page.wz_query.getVisibility());
        // The 6 in the tip comes from EngineNo in the city rules.
        assertEquals("发动机号（后6位）", page.wz_query_engine_tip.getText().toString());
        // No detail request at all, so the refusal happens before any call is made.
        assertFalse(backend.backend().calls().stream().anyMatch(c -> c.contains("@getWzDetailV3")));
    }

    @Test
    public void cityPickedInTheDialogLoadsThatCitysRules() throws Exception {
        WzSeeds.seed(backend.store());
        // 上海 has no WzCities record after seeding, so the screen reports the city as unsupported.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WzMain.class).putExtra("city", "上海");
        WzMain page = Robolectric.buildActivity(WzMain.class, intent).setup().get();
        assertTrue(idleUntil(() -> "该城市暂不支持违章查询".equals(ShadowToast.getTextOfLatestToast())));

        page.findViewById(R.id.wz_query_city_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick(); // first row: 北京市
        // The vin tip changes once the picked city's rules arrive; its 6 is ClassNo of the 110000
        // record.
        assertTrue(idleUntil(() -> "车架号（后6位）".equals(page.wz_query_vin_tip.getText().toString())));
        assertEquals("北京市", page.wz_query_city_tv.getText().toString());
        // The picked city is asked for by its code, cId=110000.
        assertTrue(backend.backend().calls().stream().anyMatch(c -> c.contains("@getWzCityV3") && c.contains("cId=110000")));
    }

    @Test
    public void cityPickerOpenedOnHongKongReportsHongKong() throws Exception {
        WzSeeds.seed(backend.store());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WzMain.class).putExtra("city", "上海");
        WzMain page = Robolectric.buildActivity(WzMain.class, intent).setup().get();
        assertTrue(idleUntil(() -> "该城市暂不支持违章查询".equals(ShadowToast.getTextOfLatestToast())));

        // Reflection, because cityPicker is private and the reopened picker is reachable only
        // through it.
        Field picker = WzMain.class.getDeclaredField("cityPicker"); // as the screen reopens it after 中国香港 was picked
        picker.setAccessible(true);
        ((CityPickerDialog) picker.get(page)).show("中国香港", "中国香港", false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        // The picked value goes into the city field as it stands.
        assertEquals("中国香港", page.wz_query_city_tv.getText().toString());
    }
}
