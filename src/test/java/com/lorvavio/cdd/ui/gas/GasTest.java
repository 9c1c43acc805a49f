/*
 * Checks the top-up screen Gas for a signed-in user whose GasCardId points at a seeded card, with
 * recharge settings that list three amounts. The @Before seed runs before every test. Tests then
 * start Gas plainly, or with isSpecial and a voucher id, and wait with idleUntil for views filled
 * from backend replies. The last test posts an event to force a reload and checks that the voucher
 * layout survives it.
 */
package com.lorvavio.cdd.ui.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.pay.PayArea;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G-1: the top-up screen shows the user's card and the stand-in's amounts, or a voucher's amount. */
@RunWith(RobolectricTestRunner.class)
public class GasTest {
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        PayArea.closeAll();
    }

    @Before
    public void seed() {
        PayArea.signIn(backend, 0);
        // Enabled decides what is on sale: 100 and 500 are on, 1000 is off. ServiceId 78 is the
        // same value as the voucher's StintItems in the voucher tests.
        PayArea.settings(backend, "GasRecharge", "{\"ServiceId\":78,\"SplitTip\":\"非整百面额将分次到账\","
                + "\"ChooseItem\":[{\"OirPrice\":100,\"Enabled\":1},{\"OirPrice\":500,\"Enabled\":1},{\"OirPrice\":1000,\"Enabled\":0}]}");
        PayArea.seed(backend, "GasCards", "{\"Id\":4,\"UserId\":1,\"CardNo\":\"9000112233445566\",\"DeleteFlag\":0}");
        // Linking user 1 to card 4 is what lets Gas show that card without the user choosing one.
        backend.store().find("Users", "Id", "1").addProperty("GasCardId", 4);
    }

    @Test
    public void showsTheCardAndTheAmountsOnSale() throws Exception {
        Gas gas = PayArea.start(backend, Gas.class, new Intent());
        TextView card = gas.findViewById(R.id.top_edit_tv);
        assertTrue(BackendRule.idleUntil(() -> "9000 1122 3344 5566".equals(card.getText().toString().trim())));
        // The second amount shows as 500元, so the buttons follow the order of ChooseItem.
        assertEquals("500元", ((TextView) gas.findViewById(R.id.gas_buy_mode2)).getText().toString());
        assertTrue(gas.findViewById(R.id.gas_buy_mode1).isEnabled());
        assertFalse(gas.findViewById(R.id.gas_buy_mode3).isEnabled());
        int behind = ((ColorDrawable) gas.findViewById(R.id.top_bg).getBackground()).getColor(); // while its picture is missing
        // A contrast ratio above 2 between the back button's text and the header colour keeps the
        // button readable.
        assertTrue(Screens.contrast(((TextView) gas.findViewById(R.id.btn_back)).getCurrentTextColor(), behind) > 2);
    }

    @Test
    public void aVoucherTopsUpItsOwnValue() throws Exception {
        // StintItems 78 is the same value as the ServiceId in the seeded settings.
        PayArea.seed(backend, "Vouchers", "{\"Id\":31,\"UserId\":1,\"Name\":\"加油直充券\",\"Value\":\"90\",\"StintType\":12,\"StintItems\":\"78\"}");
        // isSpecial plus the voucher id, passed as a string, opens Gas in voucher mode for voucher
        // 31.
        Gas gas = PayArea.start(backend, Gas.class, new Intent().putExtra("isSpecial", true).putExtra("id", "31"));
        TextView ticket = gas.findViewById(R.id.gas_ticket);
        // The ticket line shows the voucher's own Value, 90, not an amount from the list.
        assertTrue(BackendRule.idleUntil(() -> "加油直充90元".contentEquals(ticket.getText())));
        TextView tip = gas.findViewById(R.id.gas_zhichong_tip);
        // The tip text is SplitTip from the settings, and 90 is not a whole hundred.
        assertTrue(BackendRule.idleUntil(() -> "非整百面额将分次到账".contentEquals(tip.getText())));
    }

    @Test
    public void aVoucherKeepsTheFixedAmountsHiddenWhenTheRechargeInfoReloads() throws Exception {
        PayArea.seed(backend, "Vouchers", "{\"Id\":31,\"UserId\":1,\"Name\":\"加油直充券\",\"Value\":\"90\",\"StintType\":12,\"StintItems\":\"78\"}");
        Gas gas = PayArea.start(backend, Gas.class, new Intent().putExtra("isSpecial", true).putExtra("id", "31"));
        TextView ticket = gas.findViewById(R.id.gas_ticket);
        // Waiting for the voucher text first makes sure the voucher layout is in place before the
        // reload.
        assertTrue(BackendRule.idleUntil(() -> "加油直充90元".contentEquals(ticket.getText())));
        EventBus.getDefault().post(new TaggedMessage(700005)); // reloads the recharge info (700001)
        // settle lets the reload's reply arrive and be applied.
        backend.settle();
        // After the reload, the fixed amounts must still be hidden and the voucher line must still
        // show.
        assertEquals(View.GONE, gas.findViewById(R.id.gas_buy).getVisibility());
        assertEquals(View.VISIBLE, ticket.getVisibility());
    }
}
