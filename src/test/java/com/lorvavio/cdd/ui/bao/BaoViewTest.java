/*
 * Checks the card wallet screen BaoView under Robolectric, using the records WalletData seeds into
 * the BackendRule store. The first test checks the count texts and the row counts of usable
 * tickets and vouchers. The second taps a ticket row and checks that TicketCode opens with that
 * ticket's id.
 */
package com.lorvavio.cdd.ui.bao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.ticket.TicketCode;
import com.lorvavio.cdd.ui.ticket.WalletData;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-1: the card wallet of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class BaoViewTest {
  @Rule public final BackendRule backend = new BackendRule();

  @Test
  public void walletCountsOnlyTheUsersUsableTicketsAndVouchers() throws Exception {
    WalletData.seed(backend);
    // Seeding comes before starting so that the records already exist when BaoView first loads the
    // wallet.
    BaoView bao = WalletData.start(backend, BaoView.class, new Intent());

    // usable: tickets 102, 101 and package 110 (not 103 used, 104 expired, 106 another user's);
    // vouchers 201, 202
    assertEquals("（3张可用）", ((TextView) bao.findViewById(R.id.ticket_left)).getText().toString());
    assertEquals("（2张可用）", ((TextView) bao.findViewById(R.id.voucher_left)).getText().toString());
    LinearLayout tickets = bao.findViewById(R.id.ticket_body);
    // ticket_body holds one child per usable ticket or package, so its child count matches the 3
    // in the count text.
    assertEquals(3, tickets.getChildCount());
    assertEquals(2, ((LinearLayout) bao.findViewById(R.id.voucher_body)).getChildCount());
  }

  @Test
  public void tappingAUsableTicketOpensItsCode() throws Exception {
    WalletData.seed(backend);
    BaoView bao = WalletData.start(backend, BaoView.class, new Intent());

    // rows by expiry: 110 (2099-01-01), 102 (2099-06-30), 101 (2099-12-31)
    LinearLayout tickets = bao.findViewById(R.id.ticket_body);
    // Index 2 is the third row by expiry, ticket 101, which is why the intent below must carry
    // couponID 101.
    tickets.getChildAt(2).findViewById(R.id.btn_body).performClick();

    Intent opened = WalletData.opened();
    assertNotNull(opened);
    assertEquals(TicketCode.class.getName(), opened.getComponent().getClassName());
    // With a default of 0, a missing extra fails the check instead of passing by chance.
    assertEquals(101, opened.getIntExtra("couponID", 0));
  }
}
