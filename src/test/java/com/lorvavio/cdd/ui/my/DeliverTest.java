/*
 * Drives the mailing-address screens through the whole flow of M-7 and M-8 in one test. It signs
 * in, seeds one default address, adds a second through DeliverAdd and makes it the default from
 * Deliver's list. It then deletes that address in edit mode and edits the seeded one. Each step
 * clicks a view, lets BackendRule settle, and checks the DeliverAddresses records. Rows are
 * located by their visible text with MyArea.withText.
 */
package com.lorvavio.cdd.ui.my;

import static com.lorvavio.cdd.ui.my.MyArea.confirm;
import static com.lorvavio.cdd.ui.my.MyArea.seed;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static com.lorvavio.cdd.ui.my.MyArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.CityPickedEvent;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.testing.BackendRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M-7 and M-8: a mailing address is added, made the default and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DeliverTest {
    @Rule public final BackendRule backend = new BackendRule();

    /**
     * Looks a record up by AddresseeName. The result is null once that address has been deleted.
     */
    private JsonObject address(String name) {
        return backend.store().find("DeliverAddresses", "AddresseeName", name);
    }

    @Test
    public void addressIsAddedMadeDefaultAndDeleted() throws Exception {
        // Clearing first means the only addresses are the seeded one and the one added here. The
        // deliver_num count of 2 depends on this.
        backend.clear("DeliverAddresses");
        App app = signIn();
        // The seeded address belongs to UserId 1, is the default, and has an empty district.
        seed(backend, "DeliverAddresses", "{\"Id\":1,\"UserId\":1,\"AddresseeName\":\"李四\",\"PhoneNum\":\"13900000002\","
                + "\"ProvinceName\":\"北京市\",\"CityName\":\"北京市\",\"DistrictName\":\"\",\"AddressDetail\":\"建国路1号\",\"IsDefault\":true}");

        // add: the route always hands over an extras bundle, here an empty one
        DeliverAdd add = start(backend, DeliverAdd.class, new Intent().putExtras(new Bundle()));
        // A new address is prefilled with the mobile that signIn stored, not with any address's
        // number.
        assertEquals("13800000001", ((EditText) add.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_address)).setText("文三路90号");
        // Posting the event fills province, city and district without opening the picker.
        EventBus.getDefault().post(new CityPickedEvent("浙江省", "杭州市", "西湖区")); // what the city picker posts
        add.findViewById(R.id.btn_save).performClick();
        backend.settle();
        assertTrue(add.isFinishing());
        assertEquals("杭州市", address("张三").get("CityName").getAsString());
        // An added address is not made the default by saving it.
        assertFalse(address("张三").get("IsDefault").getAsBoolean());

        // make it the default by tapping its row
        Deliver list = start(backend, Deliver.class, null);
        // Deliver stores the address count it loaded: one seeded plus one added gives 2.
        assertEquals(2, app.userKv.decodeInt("deliver_num", 0));
        // A row shows province, city and detail joined with no district. So the district posted
        // above does not appear.
        View row = withText(list.mAbPullListView, "浙江省杭州市文三路90号");
        assertNotNull(row);
        // Clicking outside edit mode makes the tapped address the default, and the seeded one
        // loses the default flag.
        list.mAbPullListView.performItemClick(row, list.mAbPullListView.getPositionForView(row), 0);
        backend.settle();
        assertTrue(address("张三").get("IsDefault").getAsBoolean());
        assertFalse(address("李四").get("IsDefault").getAsBoolean());

        // delete it in edit mode
        list.findViewById(R.id.img_right).performClick();
        // The label is the name, two spaces, then the phone.
        View item = withText(list.mAbPullListView, "张三  13800000001");
        // Climbs from the matched TextView to the list's direct child, so btn_del is searched
        // inside that row only.
        while (item.getParent() != list.mAbPullListView) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.btn_del).performClick();
        // Deletion waits for confirmation in the "dialog" DialogTwoBtn.
        confirm(list, backend);
        assertNull(address("张三"));
        assertNull(withText(list.mAbPullListView, "浙江省杭州市文三路90号"));

        // edit 李四's address (still in edit mode): her number stays, not the account's
        View lisi = withText(list.mAbPullListView, "北京市北京市建国路1号");
        // In edit mode a row click opens DeliverAdd for that address. The intent that was started
        // is reused so its extras reach the screen.
        list.mAbPullListView.performItemClick(lisi, list.mAbPullListView.getPositionForView(lisi), 0);
        DeliverAdd edit = start(backend, DeliverAdd.class, HomeData.awaitStarted(DeliverAdd.class));
        // An existing address keeps its own number, not the signed-in account's mobile.
        assertEquals("13900000002", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        edit.findViewById(R.id.btn_save).performClick();
        backend.settle();
        assertEquals("13900000002", address("李四").get("PhoneNum").getAsString());
    }
}
