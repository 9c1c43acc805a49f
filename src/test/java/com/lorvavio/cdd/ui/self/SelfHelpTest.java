/*
 * Opens the help screen twice, once with a ticket id extra and once without, and compares the two.
 * It checks the title that service 31 gives, that the help pictures are laid out with a real
 * height, and that the "see my tickets" button is visible only when the ticket extra is present.
 * No backend is involved: everything checked comes from the extras and the layout.
 */
package com.lorvavio.cdd.ui.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorvavio.cdd.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W-4: the help page opens; its "see my tickets" button shows only for a ticket. */
@RunWith(RobolectricTestRunner.class)
public class SelfHelpTest {

    @Test
    public void helpOpensAndShowsTicketButtonOnlyWithTicket() {
        Intent withTicket = new Intent(RuntimeEnvironment.getApplication(), SelfHelp.class)
                .putExtra("ticketIdForV8", 7).putExtra("serviceId", "31");
        SelfHelp help = Robolectric.buildActivity(SelfHelp.class, withTicket).setup().get();
        // The serviceId extra "31" is expected to give this title on its own, with no backend
        // call.
        assertEquals("特惠洗车", ((android.widget.TextView) help.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.btn_look).getVisibility());
        assertTrue(help.findViewById(R.id.img6).getHeight() > 0); // the help pictures show above the buy button

        // Same service but no ticketIdForV8 extra, so the ticket button's visibility is the only
        // thing that should differ.
        Intent noTicket = new Intent(RuntimeEnvironment.getApplication(), SelfHelp.class).putExtra("serviceId", "31");
        SelfHelp plain = Robolectric.buildActivity(SelfHelp.class, noTicket).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.btn_look).getVisibility());
    }
}
