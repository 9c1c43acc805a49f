/*
 * Searches the wash shops by keyword. It seeds three numbered shops plus one named 洗车宝. It first
 * taps search with an empty box and expects the refusal toast. It then searches for a keyword
 * padded with spaces and expects only 洗车宝 back. Finally it counts the backend's calls to the
 * nearby-shop search to show that the empty attempt sent nothing.
 */
package com.lorvavio.cdd.ui.self;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** W-2: searching the wash shops by keyword; an empty keyword is refused and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class SelfSearchTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void keywordFindsShopByNameAndEmptyKeywordIsRefused() throws Exception {
        SelfSeeds.shops(backend.store(), 3);
        // The extra shop carries only an id, name, point and district; its name is the only one
        // containing 车宝, so a hit proves the search matches on the name.
        backend.store().list("Shops").add(JsonParser.parseString(
                "{\"EID\":200,\"Name\":\"洗车宝\",\"Point\":\"116.47,39.91\",\"DistrictId\":110105}").getAsJsonObject());
        SelfSeeds.locate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfSearch.class).putExtra("fromType", 1);
        SelfSearch page = Robolectric.buildActivity(SelfSearch.class, intent).setup().get();
        ListView list = page.findViewById(R.id.mAbPullListView);

        page.findViewById(R.id.btn_search).performClick();
        // The toast is posted through the main looper, so the looper is drained before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());

        // The leading and trailing spaces must not stop the keyword from matching.
        page.et_content.setText(" 车宝 ");
        page.findViewById(R.id.btn_search).performClick();
        assertTrue(idleUntil(() -> !SelfSeeds.names(list).isEmpty()));
        assertEquals(SelfSeeds.names("洗车宝"), SelfSeeds.names(list));
        // Both heights must be above zero, so the search box and the result list are really laid
        // out.
        assertTrue(page.et_content.getHeight() > 0 && list.getHeight() > 0); // the box and the results show
        // One call in total: the empty search made none and the keyword search made one, which
        // also shows that opening the screen sent no such request.
        assertEquals(1, backend.backend().calls().stream().filter(c -> c.contains("getNearEnterpriseForWashCar")).count());
    }
}
