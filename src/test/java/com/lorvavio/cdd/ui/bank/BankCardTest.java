/*
 * Seeds the backend with two cards, one owned by the signed-in user and one by another user, then
 * drives the list screen and the unbind screen. The list test checks that only the user's card
 * shows. The unbind test confirms through the dialog, then checks that the card row is gone and
 * that an unbind row was recorded.
 */
package com.lorvavio.cdd.ui.bank;

import static com.lorvavio.cdd.ui.my.MyArea.answer;
import static com.lorvavio.cdd.ui.my.MyArea.seed;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static com.lorvavio.cdd.ui.my.MyArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavio.cdd.my.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M-9 and M-10: the signed-in user's bank cards are listed, and one is unbound. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * The card as JSON; cardIsUnbound passes this same text to the screen as its extra.
     */
    private static final String CARD = "{\"Id\":5,\"BankId\":3,\"BankName\":\"招商银行\",\"BankImg\":\"\",\"CardType\":\"储蓄卡\","
            + "\"CardNo\":\"6225 **** **** 1234\",\"Bg\":\"#C4161C\"}";

    @Before
    public void seedCards() {
        // Empties the table first so that cards left by earlier tests do not change the counts.
        backend.clear("BankCards");
        signIn();
        JsonObject mine = seed(backend, "BankCards", CARD);
        // Owner 1 is the signed-in user, the same id the unbind row records below.
        mine.addProperty("UserId", 1);
        // Belongs to user 2, so the list must leave it out.
        seed(backend, "BankCards", "{\"Id\":6,\"UserId\":2,\"BankName\":\"建设银行\",\"CardType\":\"信用卡\",\"CardNo\":\"4367 **** 9999\"}");
    }

    @Test
    public void listShowsTheUsersCards() throws Exception {
        BankCard list = start(backend, BankCard.class, null);
        // Only one row is shown, because the other user's card is left out.
        assertEquals(1, list.body.getChildCount());
        assertNotNull(withText(list.body, "招商银行"));
        // The other user's bank name must not appear.
        assertNull(withText(list.body, "建设银行"));
    }

    @Test
    public void cardIsUnbound() throws Exception {
        // the list hands the card over as the route's object extra (JSON)
        BankCardCancel cancel = start(backend, BankCardCancel.class, new Intent().putExtra("cardInfo", CARD));
        // The name is CardType followed by the last four characters of CardNo, here "1234".
        assertEquals("储蓄卡1234", ((TextView) cancel.findViewById(R.id.tv_name)).getText().toString());
        // Opens the confirmation dialog; nothing is unbound yet.
        cancel.findViewById(R.id.btn_cancel).performClick();
        answer(cancel, backend, com.lorvavio.R.id.dialog_cancel); // the unbinding is the dialog's second button

        // The screen closes itself once the unbinding succeeds.
        assertTrue(cancel.isFinishing());
        // The card row is gone from the store.
        assertNull(backend.store().find("BankCards", "Id", "5"));
        JsonObject unbind = backend.store().find("BankCardUnbinds", "CardId", "5");
        // The unbind is recorded against the signed-in user's id.
        assertEquals("1", unbind.get("UserId").getAsString());
        assertEquals("", unbind.get("Reason").getAsString()); // the screen sends no reason of its own
    }
}
