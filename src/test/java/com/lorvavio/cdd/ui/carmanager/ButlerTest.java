/*
 * Drives the car butler screens under Robolectric against records seeded in the BackendRule store.
 * The seed holds a car whose insurance falls due in 30 days and its inspection in 100, and a
 * licence due in 10 days. Each test starts its screen fresh from that seed, reads rows through
 * AreaSteps.rows or changes data through clicks, then checks both the views and the store. Host
 * exists only to attach the CarManager2 fragment to an activity. findEditText walks a view tree to
 * reach the chat input without using an id.
 */
package com.lorvavio.cdd.ui.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.nearby.AreaSteps;
import com.lorvavio.testing.BackendRule;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C-1..C-5: the butler page and the reminder list show the reminders of the seeded car and
 * licence, soonest first; a reminder opens its detail; "我已换证" postpones the licence expiry in
 * the stand-in; the diary shows the seeded records; the chat sends a text through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ButlerTest {
    @Rule public final BackendRule backend = new BackendRule();

    /**
     * Taken once when the class loads, so every seeded date and every expected date comes from the
     * same day, even if a run crosses midnight.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** A plain screen to hold the butler page (nothing in the app hosts that fragment). */
    public static class Host extends AbsView {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The fragment transaction needs a container id, and a generated one cannot clash with
            // the ids in the app's layouts.
            root.setId(View.generateViewId());
            setContentView(root);
            // commitNow adds the fragment synchronously, so its views exist as soon as setup()
            // returns in the first test.
            getSupportFragmentManager().beginTransaction().add(root.getId(), new CarManager2(), "butler").commitNow();
        }
    }

    @Before
    public void seed() {
        // Clearing these three collections first keeps records left by an earlier test from adding
        // rows to the reminder counts.
        backend.clear("Cars", "Licenses", "ButlerRecords");
        // Sign-in and location are set up before any screen starts, because every test below
        // assumes a signed-in, located user.
        MyArea.signIn();
        AreaSteps.locate();
        // All dates are relative to TODAY: licence in 10 days, insurance in 30, inspection in 100.
        // This fixes the soonest-first order as licence, insurance, inspection.
        MyArea.seed(backend, "Cars", "{Id:7,UserId:1,PlateNo:'京A12345',BrandName:'大众',ModelName:'速腾',Selected:true,"
                + "InsuranceDate:'" + TODAY.plusDays(30) + "',InspectionDate:'" + TODAY.plusDays(100) + "',"
                + "InsuranceLink:'https://m.autocare.example/insurance?car=7'}");
        MyArea.seed(backend, "Licenses", "{UserId:1,LicenseType:1,LicenseChangeNum:0,LastInspectionTime:'" + TODAY.plusDays(10) + "'}");
        // ButlerShare goes directly on the store root as a single member, not as a record in a
        // collection.
        backend.store().root().add("ButlerShare", com.google.gson.JsonParser.parseString(
                "{shareChannel:'2',shareUrl:'https://m.autocare.example/s',shareTitle:'车管家'}"));
    }

    @Test
    public void theButlerPageShowsTheRemindersSoonestFirst() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // settle lets the backend replies reach the fragment before its list is read.
        backend.settle();
        List<String> rows = AreaSteps.rows((ListView) host.findViewById(R.id.mAbPullListView));
        assertEquals(3, rows.size());
        // The message argument is the row text itself, so a failure shows what the row actually
        // held.
        assertTrue(rows.get(0), rows.get(0).contains("驾驶证到期") && rows.get(0).contains("10天"));
        assertTrue(rows.get(1), rows.get(1).contains("车险到期") && rows.get(1).contains("京A12345"));
        assertTrue(rows.get(2), rows.get(2).contains("年检到期"));
        assertEquals("升级白金会员，让爱车更省钱省心", ((TextView) host.findViewById(R.id.head_name)).getText().toString());
    }

    @Test
    public void aReminderOpensItsDetailWhichShowsTheInsurancePricing() throws Exception {
        CarManagerRemind remind = MyArea.start(backend, CarManagerRemind.class, null);
        ListView list = remind.findViewById(R.id.mAbPullListView);
        assertEquals(3, AreaSteps.rows(list).size());
        // Adding the header count skips the list's header views. The +1 then picks the second
        // reminder, insurance (0 is licence, 1 insurance, 2 inspection).
        int insuranceRow = list.getHeaderViewsCount() + 1;
        // performItemClick needs a view for the position, and building it through the adapter
        // avoids depending on which rows happen to be laid out.
        list.performItemClick(list.getAdapter().getView(insuranceRow, null, list), insuranceRow, 0);
        // The click starts the detail through routing, so the test waits for the started intent
        // and then builds CarManagerModel from it by hand.
        Intent route = HomeData.awaitStarted(CarManagerModel.class);
        assertNotNull(route);
        CarManagerModel detail = MyArea.start(backend, CarManagerModel.class, route);
        // Shows that the detail asked the backend about car 7, the seeded car.
        assertTrue(MyArea.called(backend, "carId=7"));
        assertEquals("京A12345 车险", ((TextView) detail.findViewById(R.id.tv_info1)).getText().toString());
        assertEquals("立即在线算价", ((TextView) detail.findViewById(R.id.btn_chexian)).getText().toString());
    }

    @Test
    public void renewingTheLicenceIsKept() throws Exception {
        // With type 4 the detail opens on the licence directly and shows its seeded date, TODAY
        // plus 10 days.
        CarManagerModel detail = MyArea.start(backend, CarManagerModel.class, new Intent().putExtra("type", 4));
        TextView time = detail.findViewById(R.id.tv_info2);
        assertEquals(TODAY.plusDays(10).toString(), time.getText().toString());
        // The first renewal raises LicenseChangeNum in the store from 0 to 1 and moves the shown
        // expiry ten years on: TODAY+10 days, then +10 years.
        detail.findViewById(R.id.btn_chexian).performClick();
        backend.settle();
        JsonObject licence = backend.store().find("Licenses", "UserId", "1");
        assertEquals(1, licence.get("LicenseChangeNum").getAsInt());
        assertEquals(TODAY.plusDays(10).plusYears(10).toString(), time.getText().toString());

        // A second renewal shows 永久有效 and hides the button, so no third renewal can be tapped.
        detail.findViewById(R.id.btn_chexian).performClick();
        backend.settle();
        assertEquals("永久有效", time.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_chexian).getVisibility());
    }

    @Test
    public void theDiaryShowsTheSavingRecords() throws Exception {
        // Only records of Kind save belong on the diary with type 0. The consume record is seeded
        // to prove it stays out, which is why 3 records give 2 rows.
        MyArea.seed(backend, "ButlerRecords", "{UserId:1,Kind:'save',Title:'洗车省钱',Date:'2024-05-01',SaveMoney:'12.5',CreateTime:'2024-05-01 10:00'}");
        MyArea.seed(backend, "ButlerRecords", "{UserId:1,Kind:'save',Title:'保养省钱',Date:'2024-06-01',SaveMoney:'30',CreateTime:'2024-06-01 10:00'}");
        MyArea.seed(backend, "ButlerRecords", "{UserId:1,Kind:'consume',Title:'加油',Date:'2024-06-02',Price:'300',CreateTime:'2024-06-02 10:00'}");
        CarManagerDiary diary = MyArea.start(backend, CarManagerDiary.class, new Intent().putExtra("type", 0));
        List<String> rows = AreaSteps.rows((ListView) diary.findViewById(R.id.mAbPullListView));
        assertEquals(2, rows.size());
        // The more recent saving record, 保养省钱, is expected first.
        assertTrue(rows.get(0), rows.get(0).contains("保养省钱"));
        // head_price is the sum of the saved amounts with two decimals: 12.5 + 30 = 42.50. The
        // consume record's 300 is left out.
        assertEquals("42.50", ((TextView) diary.findViewById(R.id.head_price)).getText().toString());
        // A height above zero needs a layout pass with a real screen size, which the qualifiers in
        // @Config supply.
        assertTrue("a row's tap target holds its texts", diary.findViewById(R.id.rl_body).getHeight() > 0);
    }

    @Test
    public void theChatSendsATextThroughTheStandIn() throws Exception {
        CarManagerChat chat = MyArea.start(backend, CarManagerChat.class, new Intent().putExtra("toUserID", "carkeeper"));
        // Heights above zero show that the title bar and the chat container were both laid out
        // with room.
        assertTrue(chat.findViewById(R.id.title_bar).getHeight() > 0 && chat.findViewById(R.id.container).getHeight() > 0);
        // The input is reached by walking the decor view, not by id.
        EditText input = findEditText(chat.getWindow().getDecorView());
        input.setText("你好，车管家");
        MyArea.withText(chat.getWindow().getDecorView(), "发送").performClick();
        // The sent text is read back from the chat client's local conversation with carkeeper,
        // where the last message is the one just sent.
        List<EMMessage> sent = EMClient.getInstance().chatManager().getConversation("carkeeper").getAllMessages();
        assertEquals("你好，车管家", ((EMTextMessageBody) sent.get(sent.size() - 1).getBody()).getMessage());
    }

    /**
     * Depth-first search that returns the first EditText met in child order. It returns null when
     * the tree holds none, which would make the chat test fail at setText.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
