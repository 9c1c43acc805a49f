/*
 * Checks that the profile screen shows the signed-in user's name and phone, counts only that
 * user's delivery addresses, and shows the default car's series.
 */
package com.lorvavio.cdd.ui.my;

import static com.lorvavio.cdd.ui.my.MyArea.seed;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static org.junit.Assert.assertEquals;

import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M-2: the profile shows the signed-in user, their car's series and counts their addresses. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        // With the collection cleared, the address count depends only on the two records seeded
        // here.
        backend.clear("DeliverAddresses");
        signIn();
        // The name is set on the stored user record after sign-in, so the screen must read it from
        // the backend.
        backend.store().find("Users", "Id", "1").addProperty("Name", "老王");
        seed(backend, "DeliverAddresses", "{\"Id\":1,\"UserId\":1,\"AddresseeName\":\"李四\"}");
        // This address belongs to user 2 and must not be counted, so the count reads "1个" and not
        // "2个".
        seed(backend, "DeliverAddresses", "{\"Id\":2,\"UserId\":2,\"AddresseeName\":\"别人\"}");
        MyInfo info = start(backend, MyInfo.class, null);
        assertEquals("老王", info.tv_name.getText().toString());
        assertEquals("13800000001", info.tv_mobile.getText().toString());
        assertEquals("1个", info.tv_deliver.getText().toString());
        assertEquals("速腾", info.tv_car.getText().toString()); // the series of the default car (example data)
    }
}
