/*
 * Drives the checkout screen PayModel, its choice screen PayChoose and its result screen PayResult
 * under Robolectric against records seeded into the BackendRule store, then checks both what the
 * screens show and what the store holds afterwards. Each test signs a user in and seeds the
 * collections it needs through PayArea before it starts a screen, because the screen loads its
 * order from those records when it starts. The store keeps money at a hundred times the amount
 * shown, so 95 on screen matches a RealPrice of 9500. The helpers choose and text read screen
 * state, choose through private fields read by reflection.
 */
package com.lorvavio.cdd.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lorvavio.cdd.ui.login.LoginTest.started;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvavio.cdd.event.CarModelItem;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.pay.adapter.PaySelectAdapter;
import com.lorvavio.cdd.ui.select.SelectBrandType;
import com.lorvavio.common.webapi.bean.other.CarModel;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** P-1 to P-3, P-6: checkout of a gas top-up order, its choices, paying it, and its result. */
@RunWith(RobolectricTestRunner.class)
public class PayModelTest {
    /**
     * A new rule for each test; its store() is where seeded records are kept and where the orders,
     * codes and users that the screens write are read back.
     */
    @Rule public final BackendRule backend = new BackendRule();

    /**
     * Runs after every test so that screens opened by one test do not carry over into the next.
     */
    @After
    public void close() {
        PayArea.closeAll();
    }

    /** The store of a 100 yuan gas top-up: service 78, two channels, a 5 yuan red packet. */
    private PayModel openGasCheckout(int balance, boolean redPacket) throws Exception {
        // Signs in user 1 with this balance, kept in hundredths: 3000 shows as 30 yuan, and 20000
        // less a 100 yuan order leaves the 10000 checked later.
        PayArea.signIn(backend, balance);
        return openGasCheckout(redPacket);
    }

    /** That checkout for whoever is signed in. */
    private PayModel openGasCheckout(boolean redPacket) throws Exception {
        // Orders starts empty, so the order a tap creates is the first and only record that tests
        // count and read.
        PayArea.seed(backend, "Orders", "[]");
        // The service has Price 0, and the checkout still shows 100 or 95, so the amount due comes
        // from the billprice extra.
        PayArea.seed(backend, "Services", "{\"Id\":78,\"Name\":\"加油卡充值\",\"Price\":0}");
        // The order matters: payWay 3 comes first, and the paying test taps pay while that first
        // channel is still selected.
        PayArea.seed(backend, "PayChannels", "[{\"payWay\":3,\"name\":\"支付宝\"},{\"payWay\":4,\"name\":\"微信支付\"}]");
        // The voucher's Value 5 with a Limit of 50 fits the 100 yuan bill, so with redPacket the
        // amount due opens at 100 - 5 = 95; without it the list is an empty array.
        PayArea.seed(backend, "Vouchers", redPacket ? "{\"Id\":21,\"UserId\":1,\"Name\":\"加油红包5元\",\"Value\":\"5\",\"Limit\":\"50\"}" : "[]");
        // the extras Gas puts on /pay/main for its 100 yuan button
        PayModel pay = PayArea.start(backend, PayModel.class, new Intent().putExtra("type", 1).putExtra("title", "加油充值")
                .putExtra("serviceid", "78").putExtra("memo", "9000112233445566_0").putExtra("billprice", "100")
                .putExtra("myTicketId", "0"));
        // Waits until the loaded order reaches the screen; seeing 95 rather than 100 also proves
        // that the red packet was applied without any tap.
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.top_money).equals(redPacket ? "95" : "100")));
        return pay;
    }

    @Test
    public void checkoutShowsTheOrderTheStandInMade() throws Exception {
        PayModel pay = openGasCheckout(0, true);
        // top_name comes from the service record seeded under id 78, body_msg1 is the bill amount
        // with its unit, and body_msg2 is the name of the voucher that was applied.
        assertEquals("加油卡充值", text(pay, R.id.top_name));
        assertEquals("100元", text(pay, R.id.body_msg1));
        assertEquals("加油红包5元", text(pay, R.id.body_msg2));
    }

    @Test
    public void withoutARedPacketItsRowStillReadsRightOfItsLabel() throws Exception {
        PayModel pay = openGasCheckout(0, false);
        // With no voucher the icon collapses to GONE; the edge check then makes sure the message
        // still begins to the right of the label's right edge.
        assertEquals(View.GONE, pay.findViewById(R.id.body_icon2).getVisibility());
        assertTrue(pay.findViewById(R.id.body_msg2).getLeft() > pay.findViewById(R.id.body_name2).getRight());
    }

    @Test
    public void aRedPacketOrTheBalanceChosenInPayChooseChangesTheAmountDue() throws Exception {
        // A 30 yuan balance is less than the 95 due, so using it lowers the amount but does not
        // cover it.
        PayModel pay = openGasCheckout(3000, true);
        // Choice type 1 is the red packet list, with voucher 21 passed as current; tapping row 0
        // removes it, so the amount goes back from 95 to 100.
        choose(pay, 1, "21", 0); // row 0: no red packet
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.top_money).equals("100")));
        // Choice type 2 is the balance list; row 1 takes the 30 yuan balance off the 100 due,
        // giving 70.
        choose(pay, 2, "-2", 1); // row 1: use the 30 yuan balance
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.top_money).equals("70")));
    }

    @Test
    public void payingThroughAStandInChannelLeavesTheOrderUnpaidAndTheResultSaysSo() throws Exception {
        PayModel pay = openGasCheckout(0, true);
        pay.findViewById(R.id.btn_pay).performClick(); // Alipay, the channel picked first
        // The first channel's payment does not complete in this run, and the screen reports that
        // with this toast.
        assertTrue(BackendRule.idleUntil(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // The tap still wrote the order: Status 0 means unpaid, and RealPrice 9500 is the 95 due
        // after the red packet, in hundredths.
        JsonObject order = backend.store().list("Orders").get(0).getAsJsonObject();
        assertEquals(0, order.get("Status").getAsInt());
        assertEquals(9500, order.get("RealPrice").getAsInt());

        // The result screen gets only the order id and loads the order itself.
        PayResult result = PayArea.start(backend, PayResult.class, new Intent().putExtra("orderId", order.get("Id").getAsString()));
        // Runs up to two seconds of the result screen's delayed main-looper work before polling
        // for the failure text.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(BackendRule.idleUntil(() -> "订单尚未支付".equals(text(result, R.id.tv_fail))));
        assertEquals(View.VISIBLE, result.findViewById(R.id.body_fail).getVisibility());
    }

    @Test
    public void aPhoneNotYetKnownToBeBoundCanPayOnceTheAccountInfoSaysItIs() throws Exception {
        // signIn returns the app, so the phone binding flag can be set to -1 before the checkout
        // opens; the order appearing afterwards shows the tap got past that unknown state.
        PayArea.signIn(backend, 0).userKv.encode("phonestatus", -1); // binding not yet known here
        PayModel pay = openGasCheckout(false);
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("Orders").size() == 1));
    }

    @Test
    public void anOrderTheBalanceCoversIsPaidOnlyWithTheSmsCode() throws Exception {
        // A 200 yuan balance covers the 100 yuan order in full.
        PayModel pay = openGasCheckout(20000, false);
        choose(pay, 2, "-2", 1);
        // Once the balance covers the whole amount, the SMS code area becomes visible.
        assertTrue(BackendRule.idleUntil(() -> pay.findViewById(R.id.sms_all).getVisibility() == View.VISIBLE));
        pay.findViewById(R.id.sms_btn).performClick();
        // The SMS button makes the backend store exactly one code, and the test reads it back so
        // it knows the right value.
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("PayCodes").size() == 1));
        String code = backend.store().list("PayCodes").get(0).getAsJsonObject().get("Code").getAsString();

        ((EditText) pay.findViewById(R.id.sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(BackendRule.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong code creates no order at all.
        assertEquals(0, backend.store().list("Orders").size());

        Thread.sleep(1100); // the pay button ignores a second tap within a second
        ((EditText) pay.findViewById(R.id.sms_code)).setText(code);
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("Orders").size() == 1));
        // Status 1 means paid, and taking 10000 for the 100 yuan order out of 20000 leaves a
        // balance of 10000.
        assertEquals(1, backend.store().list("Orders").get(0).getAsJsonObject().get("Status").getAsInt());
        assertEquals(10000, backend.store().find("Users", "Id", "1").get("Balance").getAsInt());
    }

    /** The pay-bill checkout with these vouchers, opened with the extras MyDan puts on /pay/main for merchant 801. */
    private PayModel openBill(String vouchers) throws Exception {
        // Type 2 is the bill screen, where the user types the amount; entid 801 matches the EntId
        // of the shop voucher the bill tests seed.
        return openCheckout(vouchers, new Intent().putExtra("type", 2).putExtra("title", "闪电买单")
                .putExtra("serviceid", "100001032").putExtra("entid", "801"));
    }

    /** Checkout for user 1 (no balance, no orders yet) with these vouchers, started with these extras. */
    private PayModel openCheckout(String vouchers, Intent extras) throws Exception {
        PayArea.signIn(backend, 0);
        PayArea.seed(backend, "Orders", "[]");
        // vouchers may be a single record or a JSON array, since callers pass both.
        PayArea.seed(backend, "Vouchers", vouchers);
        return PayArea.start(backend, PayModel.class, extras);
    }

    @Test
    public void aBillLoweredBelowTheShopDiscountLimitIsPaidWithoutTheDiscount() throws Exception {
        // A shop voucher worth 30 that needs a bill of at least 50.
        PayModel pay = openBill("{\"Id\":22,\"UserId\":1,\"EntId\":801,\"Name\":\"店铺满50减30\",\"Value\":\"30\",\"Limit\":\"50\"}");
        EditText amount = pay.findViewById(R.id.et_money);
        amount.setText("58.8");
        pay.findViewById(R.id.btn_pay).performClick(); // a new amount: this tap asks for the order at it
        // At 58.8, which is over the 50 limit, the shop voucher is applied and named in body_msg4.
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.body_msg4).equals("店铺满50减30")));
        // 20 is below the 50 limit, so the next tap asks for a new order at that amount.
        amount.setText("20");
        Thread.sleep(1100); // the pay button ignores a second tap within a second
        pay.findViewById(R.id.btn_pay).performClick();
        // The full 20 is due, because the voucher no longer qualifies.
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.top_money).equals("20")));
        Thread.sleep(1100);
        // The amount has not changed, so this tap pays instead of asking for the order again.
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("Orders").size() == 1));
        JsonObject order = backend.store().list("Orders").get(0).getAsJsonObject();
        // 2000 is 20 yuan in hundredths, and the empty ShopTicketId shows that no voucher was sent
        // with the order.
        assertEquals(2000, order.get("RealPrice").getAsInt());
        assertEquals("", order.get("ShopTicketId").getAsString());
    }

    @Test
    public void aBillsPurposesReadWholeAndOtherSendsTheTypedTextAsItsMemo() throws Exception {
        PayModel pay = openBill("[]");
        // Each purpose tab must be at least as wide as its padding plus the measured width of its
        // text, or of its hint when the text is empty, so no word is cut off.
        for (int id : new int[]{R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6}) {
            TextView tab = pay.findViewById(id);
            CharSequence word = tab.getText().length() > 0 ? tab.getText() : tab.getHint();
            assertTrue(word + " reads whole", tab.getWidth() >= tab.getCompoundPaddingLeft()
                    + tab.getPaint().measureText(word.toString()) + tab.getCompoundPaddingRight());
        }
        Screens.tap(pay.findViewById(R.id.tab6));
        // Tapping the last tab opens a dialog, and the latest dialog Robolectric saw is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_message)).setText("补胎");
        // Confirming puts the typed text on the tab itself.
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("补胎", text(pay, R.id.tab6));

        ((EditText) pay.findViewById(R.id.et_money)).setText("58.8");
        pay.findViewById(R.id.btn_pay).performClick(); // a new amount: this tap asks for the order at it
        // Children in the channel list show that the order at 58.8 has loaded, so the next tap
        // pays it.
        assertTrue(BackendRule.idleUntil(() -> ((ViewGroup) pay.findViewById(R.id.pay_channel)).getChildCount() > 0));
        Thread.sleep(1100); // the pay button ignores a second tap within a second
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("Orders").size() == 1));
        // The text typed for the last tab is sent as the order's Memo.
        assertEquals("补胎", backend.store().list("Orders").get(0).getAsJsonObject().get("Memo").getAsString());
    }

    @Test
    public void aServiceWithAPartnerForTheOtherCarSizeSwitchesToItsPriceAndPaysIt() throws Exception {
        // the extras StoreDetail2's buy button puts on /pay/main for store 101's service 501 (small car, partner 506)
        PayModel pay = openCheckout("[]", new Intent().putExtra("type", 1).putExtra("serviceid", "501")
                .putExtra("entid", "101").putExtra("billprice", "0"));
        // 25 is the price of service 501 for a small car, shown once the order loads.
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.top_money).equals("25")));
        // The car size switch is visible, with both sizes labelled.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.top_car).getVisibility());
        assertEquals("小车", text(pay, R.id.tv_car_small));
        assertEquals("大车", text(pay, R.id.tv_car_big));
        Screens.tap(pay.findViewById(R.id.btn_car_big));
        // Picking the big car switches to the partner service's price of 35.
        assertTrue(BackendRule.idleUntil(() -> text(pay, R.id.top_money).equals("35")));

        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("Orders").size() == 1));
        JsonObject order = backend.store().list("Orders").get(0).getAsJsonObject();
        // The order goes out for partner 506 rather than the 501 the screen was opened with, at
        // 3500, which is 35 yuan.
        assertEquals("506", order.get("ServiceId").getAsString());
        assertEquals(3500, order.get("RealPrice").getAsInt());
    }

    @Test
    public void aPaidOrderShowsTheResultPartsItsRecordsCallForAndLeavingCommentsOnIt() throws Exception {
        PayArea.signIn(backend, 0);
        // order 1 of the example data: paid at shop 801, the user has no car
        PayArea.seed(backend, "Comments", "[]");
        // The user has no car, so the car form part shows.
        PayArea.seed(backend, "Cars", "[]");
        // A ticket tied to order 1 gives the result screen a ticket button to show.
        PayArea.seed(backend, "Tickets", "{\"Id\":601,\"UserId\":1,\"OrderId\":1,\"Name\":\"精致洗车券\"}");
        // A banner under ModelId 3 feeds the ad gallery; the wait below relies on it.
        PayArea.seed(backend, "Banners", "{\"Id\":31,\"ModelId\":3,\"Sort\":1,\"Img\":\"https://img.vendor.example/banner/31.jpg\",\"Link\":\"\"}");
        PayResult result = PayArea.start(backend, PayResult.class, new Intent().putExtra("orderId", "1"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(BackendRule.idleUntil(() -> result.findViewById(R.id.ad_gallery).getVisibility() == View.VISIBLE));
        for (int part : new int[]{R.id.btn_ticket, R.id.body_carinfo, R.id.body_comment}) {
            assertEquals(View.VISIBLE, result.findViewById(part).getVisibility());
        }
        // the car form: a series picked in /select/brand, then its models come from the stand-in
        EventBus.getDefault().post(new CarModelItem(new Gson().fromJson("{Id:21,BrandID:2,Name:'速腾',BrandName:'大众'}", CarModel.class), 0, 1));
        result.findViewById(R.id.tv_carinfo2).performClick();
        // Tapping the model field starts SelectBrandType with the fetched model list as text, and
        // one of the seeded models must be in it.
        assertTrue(started(SelectBrandType.class).getStringExtra("listAutoModelsDetailBean").contains("2020款 1.2T 舒适型"));

        PayArea.closeAll(); // leaving the page sends its comment
        // The Comments count rising from 0 to 1 is what shows the comment was sent when the page
        // closed.
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("Comments").size() == 1));
        PayResult again = PayArea.start(backend, PayResult.class, new Intent().putExtra("orderId", "1"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Reopened, the same order shows the success part but not the comment part, now that a
        // comment is stored for it.
        assertTrue(BackendRule.idleUntil(() -> again.findViewById(R.id.body_success).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, again.findViewById(R.id.body_comment).getVisibility());
    }

    /** Opens /pay/choose as PayModel does (its order as JSON, the choice type, the current id) and taps a row. */
    private void choose(PayModel pay, int type, String current, int row) throws Exception {
        // Reads PayModel's private payInfo and turns it into JSON; the cast to Object picks Gson's
        // toJson(Object) overload for the generically typed field value.
        String order = new Gson().toJson((Object) ReflectionHelpers.getField(pay, "payInfo"));
        PayChoose choose = PayArea.start(backend, PayChoose.class, new Intent()
                .putExtra("payInfoBean", order).putExtra("type", type).putExtra("id", current));
        // Builds a row straight from the private adapter; passing null for the convert view and
        // the parent makes getView inflate a new row.
        PaySelectAdapter rows = ReflectionHelpers.getField(choose, "adapter");
        rows.getView(row, null, null).findViewById(R.id.btn_item).performClick();
        // A pick finishes the choice screen, and waiting for that keeps the caller from polling
        // the checkout before the choice is made.
        assertTrue(BackendRule.idleUntil(choose::isFinishing));
    }

    /**
     * The view with this id must be a TextView or a subclass of it; a missing id ends in a
     * NullPointerException.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
