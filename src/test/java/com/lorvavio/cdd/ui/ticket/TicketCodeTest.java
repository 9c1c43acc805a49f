/*
 * Seeds the wallet through WalletData and opens the ticket code screen by "couponID", then reads
 * the code text, the state text and the QR image. Four cases are covered: a usable ticket, the
 * same ticket marked used and refreshed by a tap on the QR, a ticket that was already used, and
 * ticket 102, which needs the holder's position before it shows a code.
 */
package com.lorvavio.cdd.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.my.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-7, T-8: a usable ticket's code and QR, and its use description. */
@RunWith(RobolectricTestRunner.class)
public class TicketCodeTest {
  @Rule public final BackendRule backend = new BackendRule();

  /**
   * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id is
   * missing from the layout.
   */
  private static String text(android.app.Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void codeScreenShowsTheCodeAndItsQr() throws Exception {
    WalletData.seed(backend);
    TicketCode code = WalletData.start(backend, TicketCode.class, new Intent().putExtra("couponID", 101));
    assertEquals("381624907513", text(code, R.id.code));
    assertEquals("精致洗车", text(code, R.id.tv_shop));
    // A BitmapDrawable on img_code shows that a bitmap was set for the QR.
    assertTrue(((ImageView) code.findViewById(R.id.img_code)).getDrawable() instanceof BitmapDrawable);

    code.findViewById(R.id.btn_more).performClick();
    // opened() returns null after its wait runs out, and then getComponent() would throw
    // NullPointerException instead of failing the assertion clearly.
    Intent info = WalletData.opened();
    assertEquals(TicketCodeInfo.class.getName(), info.getComponent().getClassName());
    TicketCodeInfo shown = WalletData.start(backend, TicketCodeInfo.class, info);
    assertEquals("仅限五座轿车", text(shown, R.id.desc));
  }

  @Test
  public void aRefreshAfterTheTicketWasUsedTakesTheCodeAway() throws Exception {
    WalletData.seed(backend);
    TicketCode code = WalletData.start(backend, TicketCode.class, new Intent().putExtra("couponID", 101));
    assertEquals("381624907513", text(code, R.id.code));
    // This edits the stored record in place to mark ticket 101 used. The screen sees it only after
    // the tap on the QR makes it load again and settle waits for that call.
    backend.store().find("Tickets", "Id", "101").addProperty("Status", 1);
    code.findViewById(R.id.img_code).performClick();
    backend.settle();
    assertEquals("", text(code, R.id.code));
    assertEquals("券已使用", text(code, R.id.code_desc));
    // A used ticket clears the image, so no old QR stays visible.
    assertNull(((ImageView) code.findViewById(R.id.img_code)).getDrawable());
  }

  @Test
  public void aUsedTicketHasNoCode() throws Exception {
    WalletData.seed(backend);
    TicketCode code = WalletData.start(backend, TicketCode.class, new Intent().putExtra("couponID", 103));
    assertEquals("", text(code, R.id.code));
    assertEquals("券已使用", text(code, R.id.code_desc));
    assertNull(((ImageView) code.findViewById(R.id.img_code)).getDrawable());
  }

  @Test
  public void aTicketCheckedByPositionNeedsTheHoldersPosition() throws Exception {
    WalletData.seed(backend);
    Intent forced = new Intent().putExtra("couponID", 102).putExtra("IsForceCoord", true);
    // With IsForceCoord set and no position in the settings, the screen shows only the prompt to
    // turn on positioning.
    assertEquals("请开启定位后查看券码", text(WalletData.start(backend, TicketCode.class, forced), R.id.code_desc));

    // Latitude and longitude are set on the shared settings before the second start. Ticket 102 is
    // seeded without a Code, so the expected value is read from the store after the screen has
    // asked for it.
    AppBase.getInstance().getSettings().setLat(39.9087);
    AppBase.getInstance().getSettings().setLon(116.4605);
    TicketCode code = WalletData.start(backend, TicketCode.class, forced);
    // the code is issued on first ask and kept
    assertEquals(backend.store().find("Tickets", "Id", "102").get("Code").getAsString(), text(code, R.id.code));
    assertNotNull(((ImageView) code.findViewById(R.id.img_code)).getDrawable());
  }
}
