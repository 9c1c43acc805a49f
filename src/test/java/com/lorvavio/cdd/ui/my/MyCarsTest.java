/*
 * Checks the car list and car editor against a test backend whose store is rebuilt before each
 * test: the signed-in user 1 owns cars 1 and 2, with car 1 as the default, and user 2 owns car 3.
 * Each test drives a screen by clicks, by posted EventBus items or by activity results. It then
 * calls backend.settle() so the screen's calls finish, and reads the outcome from the store, the
 * app's sysKv or the last toast. The car helper reads a car record back by Id.
 */
package com.lorvavio.cdd.ui.my;

import static com.lorvavio.cdd.ui.my.MyArea.called;
import static com.lorvavio.cdd.ui.my.MyArea.confirm;
import static com.lorvavio.cdd.ui.my.MyArea.pick;
import static com.lorvavio.cdd.ui.my.MyArea.seed;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static com.lorvavio.cdd.ui.my.MyArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.AutoModelsItem;
import com.lorvavio.cdd.event.CarModelItem;
import com.lorvavio.cdd.my.R;
import com.lorvavio.common.webapi.bean.AutoModelsData;
import com.lorvavio.common.webapi.bean.other.CarModel;
import com.lorvavio.testing.BackendRule;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M-4 and M-5: the signed-in user's car list, adding, deleting and choosing the default car. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {
    /**
     * The rule's store holds every record the screens read and write, so assertions check the
     * store instead of the screen's own state.
     */
    @Rule public final BackendRule backend = new BackendRule();
    private App app;

    @Before
    public void seedCars() {
        // Clearing comes first so that ids 1 to 3 below are the only cars and the "find by Id"
        // lookups cannot hit an older record.
        backend.clear("Cars", "AutoModels");
        app = signIn();
        seed(backend, "Cars", "{\"Id\":1,\"UserId\":1,\"PlateNo\":\"京A12345\",\"Selected\":true}");
        seed(backend, "Cars", "{\"Id\":2,\"UserId\":1,\"PlateNo\":\"沪B67890\",\"Selected\":false}");
        // Car 3 belongs to user 2 and is its default, so the list must leave it out even though it
        // is selected.
        seed(backend, "Cars", "{\"Id\":3,\"UserId\":2,\"PlateNo\":\"粤C11111\",\"Selected\":true}");
    }

    private JsonObject car(int id) {
        // The Id is matched as a string. The result is null once the car has been deleted, which
        // deletedCarLeavesTheList relies on.
        return backend.store().find("Cars", "Id", String.valueOf(id));
    }

    @Test
    public void listShowsTheUsersCarsAndSetsTheDefault() throws Exception {
        MyCarList list = start(backend, MyCarList.class, null);
        // A stored plate is shown with the province and letter split from the digits, so "京A12345"
        // becomes "京A • 12345".
        assertNotNull(withText(list.mAbPullListView, "京A • 12345"));
        assertNotNull(withText(list.mAbPullListView, "沪B • 67890"));
        assertNull("another user's car", withText(list.mAbPullListView, "粤C • 11111"));

        // Making car 2 the default must clear car 1's flag in the store and keep 2 under hasCarId
        // in sysKv, where decodeInt answers 0 if the key is absent.
        withText(list.mAbPullListView, "设为默认").performClick();
        backend.settle();
        assertTrue(car(2).get("Selected").getAsBoolean());
        assertFalse(car(1).get("Selected").getAsBoolean());
        assertEquals(2, app.sysKv.decodeInt("hasCarId", 0));
    }

    @Test
    public void addedCarWithBrandAndDateIsListedAfter() throws Exception {
        seed(backend, "CarModels", "{\"Id\":77,\"Name\":\"朗逸\",\"BrandName\":\"大众\"}");
        seed(backend, "AutoModels", "{\"Id\":701,\"Name\":\"2020款 1.5L\"}");
        MyCar2 edit = start(backend, MyCar2.class, null);
        // Request code 1102 with "苏" as the intent's action stands for the province picker's
        // result, and it is joined with the typed "E54321" into the plate "苏E54321" that is looked
        // up below.
        edit.onActivityResult(1102, Activity.RESULT_OK, new Intent("苏")); // the province picker's answer
        ((EditText) edit.findViewById(R.id.et_chepaihao)).setText("E54321");
        Gson gson = new Gson(); // what the brand picker posts
        // The two posted items stand for the brand and model pickers, and their names come back as
        // ModelName and DetailName of the saved record.
        EventBus.getDefault().post(new CarModelItem(gson.fromJson("{\"Id\":77,\"Name\":\"朗逸\",\"BrandName\":\"大众\"}", CarModel.class), 0, 2));
        EventBus.getDefault().post(new AutoModelsItem(gson.fromJson("{\"Id\":701,\"Name\":\"2020款 1.5L\"}", AutoModelsData.class)));
        edit.findViewById(R.id.btn_car_date).performClick();
        // The saved RegistDate is expected to be today's date in yyyy-MM-dd, so the date that pick
        // settles on must be today's.
        pick(backend);
        edit.findViewById(R.id.btn_save).performClick();
        backend.settle();

        assertTrue(edit.isFinishing());
        JsonObject added = backend.store().find("Cars", "PlateNo", "苏E54321");
        // UserId is "1" because the record belongs to whoever signIn made current.
        assertEquals("1", added.get("UserId").getAsString());
        assertEquals("朗逸", added.get("ModelName").getAsString());
        assertEquals("2020款 1.5L", added.get("DetailName").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), added.get("RegistDate").getAsString());
        MyCarList list = start(backend, MyCarList.class, null);
        assertNotNull(withText(list.mAbPullListView, "苏E • 54321"));
    }

    @Test
    public void deletedCarLeavesTheList() throws Exception {
        MyCar2 edit = start(backend, MyCar2.class, new Intent().putExtra("carId", 2));
        // When a car is opened by carId, the plate field holds only the part after the province,
        // so car 2's "沪B67890" shows as "B • 67890".
        assertEquals("B • 67890", ((EditText) edit.findViewById(R.id.et_chepaihao)).getText().toString());
        // img_right asks to delete the car, and confirm accepts the dialog and lets the call run.
        edit.findViewById(R.id.img_right).performClick();
        confirm(edit, backend);

        assertTrue(edit.isFinishing());
        assertNull(car(2));
        MyCarList list = start(backend, MyCarList.class, null);
        assertNull(withText(list.mAbPullListView, "沪B • 67890"));
        assertNotNull(withText(list.mAbPullListView, "京A • 12345"));
    }

    @Test
    public void plateTheValidatorRefusesIsNotSent() throws Exception {
        MyCar2 edit = start(backend, MyCar2.class, null);
        ((EditText) edit.findViewById(R.id.et_chepaihao)).setText("123456");
        edit.findViewById(R.id.btn_save).performClick();
        backend.settle();

        assertEquals("车牌号格式错误", ShadowToast.getTextOfLatestToast());
        // The record of backend calls must not contain the update endpoint, and the screen stays
        // open.
        assertFalse(called(backend, "@updateCarInfoV2"));
        assertFalse(edit.isFinishing());
    }
}
