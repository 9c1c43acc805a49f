/*
 * Tests adding, refusing and deleting gas cards in GasEdit, and showing the chosen card in Gas,
 * all against GasCards records in the BackendRule store. Each test signs in through PayArea, seeds
 * the card list, and starts GasEdit with either onlyAdd or the cardInfos JSON. It then acts
 * through clicks, waits with BackendRule.idleUntil for the views to change, and checks the store.
 */
package com.lorvavio.cdd.ui.gas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.pay.PayArea;
import com.lorvavio.testing.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G-2: the user's gas cards (at most three) are added, edited and listed through GasEdit and Gas. */
@RunWith(RobolectricTestRunner.class)
public class GasCardsTest {
    @Rule public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        // Closes the screens PayArea opened so that none outlives its test.
        PayArea.closeAll();
    }

    /**
     * Two live cards of user 1. Tests use this list as it is or extend it with a third card.
     */
    private static final String CARDS = "[{\"Id\":1,\"UserId\":1,\"CardNo\":\"1000113300001234567\",\"CardType\":1,\"DeleteFlag\":0},"
            + "{\"Id\":2,\"UserId\":1,\"CardNo\":\"9000112233445566\",\"CardType\":2,\"DeleteFlag\":0}]";

    @Test
    public void addedCardIsTheOneGasTopsUp() throws Exception {
        PayArea.signIn(backend, 0);
        PayArea.seed(backend, "GasCards", "[]");
        GasEdit edit = PayArea.start(backend, GasEdit.class, new Intent().putExtra("onlyAdd", true));
        // Both number fields get the same value, so the two entries always match here.
        addCard(edit, "1000113300001234567");
        // The screen finishing is taken as the sign that the card was accepted.
        assertTrue(BackendRule.idleUntil(edit::isFinishing));

        Gas gas = PayArea.start(backend, Gas.class, new Intent());
        TextView card = gas.findViewById(R.id.top_edit_tv);
        // Gas groups the number in fours, so 1000113300001234567 shows as 1000 1133 0000 1234 567.
        // trim() ignores any trailing space.
        assertTrue(BackendRule.idleUntil(() -> "1000 1133 0000 1234 567".equals(card.getText().toString().trim())));
    }

    @Test
    public void aFourthCardIsRefused() throws Exception {
        PayArea.signIn(backend, 0);
        // replace splices a third card in before the closing bracket, giving three live cards, the
        // limit.
        PayArea.seed(backend, "GasCards", CARDS.replace("}]", "},{\"Id\":3,\"UserId\":1,\"CardNo\":\"9000112233445577\",\"DeleteFlag\":0}]"));
        GasEdit edit = PayArea.start(backend, GasEdit.class, new Intent().putExtra("onlyAdd", true));
        addCard(edit, "9000112233445588");
        TextView tip = edit.findViewById(R.id.add_tip);
        assertTrue(BackendRule.idleUntil(() -> "加油卡号最多添加3张".contentEquals(tip.getText())));
        // Still three records in the store shows the refused card was never written.
        assertEquals(3, backend.store().list("GasCards").size());
    }

    @Test
    public void deletingACardInEditModeRelistsTheRest() throws Exception {
        PayArea.signIn(backend, 0);
        PayArea.seed(backend, "GasCards", CARDS);
        GasEdit edit = PayArea.start(backend, GasEdit.class, new Intent().putExtra("cardInfos", CARDS));
        // Edit mode is entered before the row's delete button is tapped.
        edit.findViewById(R.id.edit_title2).performClick();
        ViewGroup first = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.edit_body)).getChildAt(0);
        first.findViewById(R.id.edit_del).performClick();

        TextView number = first.findViewById(R.id.edit_num);
        // The same first row now shows card 2's number, so the list is redrawn from the remaining
        // cards rather than the row being removed.
        assertTrue(BackendRule.idleUntil(() -> "9000 1122 3344 5566".equals(number.getText().toString().trim())));
        // Deletion sets DeleteFlag to 1 on card 1's record, and the record itself stays in the
        // store.
        JsonElement deleted = backend.store().find("GasCards", "Id", "1").get("DeleteFlag");
        assertEquals(1, deleted.getAsInt());
    }

    /**
     * Types the number into both fields and taps add_ok. Callers wait for the outcome themselves.
     */
    private static void addCard(GasEdit edit, String number) {
        ((EditText) edit.findViewById(R.id.add_num1)).setText(number);
        ((EditText) edit.findViewById(R.id.add_num2)).setText(number);
        edit.findViewById(R.id.add_ok).performClick();
    }
}
