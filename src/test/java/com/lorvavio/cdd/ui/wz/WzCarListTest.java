/*
 * Checks that tapping a row in WzCarList finishes it and makes a WzMain that is already open fill
 * its form with that car and query it. WzMain is opened first over seeded records and settled, so
 * its own start-up calls are answered before the list appears. The list is then given a JSON
 * string in the shape it takes, plus the plate to mark.
 */
package com.lorvavio.cdd.ui.wz;

import static com.lorvavio.testing.BackendRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvavio.cdd.more.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Z-2: picking a saved car in the car list fills the query form with it and queries it. */
@RunWith(RobolectricTestRunner.class)
public class WzCarListTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void pickedCarFillsTheForm() throws Exception {
        WzSeeds.seed(backend.store());
        Intent query = new Intent(RuntimeEnvironment.getApplication(), WzMain.class).putExtra("city", "北京");
        WzMain form = Robolectric.buildActivity(WzMain.class, query).setup().get();
        // Settling here separates WzMain's start-up traffic from the query that the pick triggers
        // later.
        backend.settle();

        // as /wz/car_list gets it from WzMain: the listUserCar answer as JSON, and the plate shown
        String cars = "{\"carList\":[{\"id\":2,\"plateNo\":\"沪B77777\",\"frameNo\":\"X\",\"engineNo\":\"Y\",\"city\":\"上海\"},"
                + "{\"id\":1,\"plateNo\":\"" + WzSeeds.PLATE + "\",\"frameNo\":\"" + WzSeeds.FRAME.toLowerCase()
                + "\",\"engineNo\":\"" + WzSeeds.ENGINE + "\",\"city\":\"北京\"}]}";
        // The frame number goes in lower-cased, so the later check against WzSeeds.FRAME shows the
        // form upper-cases what it receives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WzCarList.class)
                .putExtra("userCarListBean", cars).putExtra("defualtNo", "沪B77777");
        WzCarList list = Robolectric.buildActivity(WzCarList.class, intent).setup().get();
        // One row per entry of carList, in the order given.
        assertEquals(2, list.ll_carliast.getChildCount());

        // Child 1 is the second entry, the car with the seeded plate in 北京.
        list.ll_carliast.getChildAt(1).findViewById(R.id.item_body).performClick();
        assertTrue(list.isFinishing());
        // Two result rows: the seeded violations in 110000, without the one in 310000.
        assertTrue(idleUntil(() -> form.wz_result_exist.getChildCount() == 2));
        assertEquals(WzSeeds.FRAME, form.wz_query_vin.getText().toString());
        // The province field takes the plate's first character, 京 from 京A12345.
        assertEquals("京", form.wz_query_sheng.getText().toString());
    }
}
