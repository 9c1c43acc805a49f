/*
 * Checks that the pay-bill screen picks the nearest merchant that accepts bills, after the test
 * sets the fix and seeds three merchants.
 */
package com.lorvavio.cdd.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.store.LastGeoStore;
import com.lorvavio.testing.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P-4: the pay-bill screen shows the pay-bill merchant nearest to the last location fix. */
@RunWith(RobolectricTestRunner.class)
public class MyDanTest {
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        // Every screen PayArea started is destroyed after each test, so none stays subscribed to
        // the event bus.
        PayArea.closeAll();
    }

    @Test
    public void showsTheNearestPayBillMerchant() throws Exception {
        App app = PayArea.signIn(backend, 0);
        LastGeoStore fix = app.getSettings();
        // The fix is set on the object that getSettings returns, before the screen starts and
        // reads it.
        fix.setCity("北京市");
        fix.setAdCode("110105");
        fix.setLat(39.9087);
        fix.setLon(116.4605);
        // Merchant 7 is nearest but has PayBill false. Merchant 9 is about 1.3 km away and
        // merchant 8 about 9.6 km, so 9 must win.
        PayArea.seed(backend, "Enterprises", "["
                + "{\"Id\":7,\"Name\":\"国贸洗车\",\"Address\":\"建国路1号\",\"Lat\":39.9090,\"Lng\":116.4610,\"PayBill\":false},"
                + "{\"Id\":8,\"Name\":\"望京汽修\",\"Address\":\"望京街10号\",\"Lat\":39.9950,\"Lng\":116.4700,\"PayBill\":true},"
                + "{\"Id\":9,\"Name\":\"大望路养护\",\"Address\":\"西大望路3号\",\"Lat\":39.9100,\"Lng\":116.4750,\"PayBill\":true}]");

        MyDan dan = PayArea.start(backend, MyDan.class, null);
        TextView name = dan.findViewById(R.id.tv_name);
        // The name may be filled only after later callbacks, so the test polls instead of reading
        // it once.
        assertTrue(BackendRule.idleUntil(() -> "大望路养护".contentEquals(name.getText())));
        assertEquals("西大望路3号", ((TextView) dan.findViewById(R.id.tv_add)).getText().toString());
    }
}
