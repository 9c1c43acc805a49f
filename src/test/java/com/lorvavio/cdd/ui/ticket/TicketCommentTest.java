/*
 * Walks the comment flow for tickets. openComment() opens used ticket 103's detail, checks it,
 * follows its comment button and starts the page that button opened. The first test sets stars and
 * text, saves, checks what Comments kept, and reopens the page to see the saved comment read-only.
 * The other two tests open the comment page from the code screen or with action "1". They check
 * that the text then goes to SavedComments as a draft, not to Comments. NATIVE graphics mode makes
 * text measure as it would be drawn, which the button height check relies on.
 */
package com.lorvavio.cdd.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavio.cdd.my.R;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** T-5, T-6: a used ticket's detail, and a comment on it that is kept and shown again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a long comment takes its real lines
public class TicketCommentTest {
  @Rule public final BackendRule backend = new BackendRule();

  private static String text(android.app.Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Opens the detail of used ticket 103, then its comment page the way its button does. */
  private TicketComment openComment() throws Exception {
    TicketDetail2 detail = WalletData.start(backend, TicketDetail2.class, new Intent().putExtra("orderId", "103"));
    assertEquals("普通洗车", text(detail, R.id.tv_name));
    assertEquals("朝阳洗车店", text(detail, R.id.tv_shop));
    detail.findViewById(R.id.btn_comment).performClick();
    Intent comment = WalletData.opened();
    assertEquals(TicketComment.class.getName(), comment.getComponent().getClassName());
    return WalletData.start(backend, TicketComment.class, comment);
  }

  @Test
  public void aNewCommentIsKeptAndShownWhenOpenedAgain() throws Exception {
    WalletData.seed(backend);
    TicketComment comment = openComment();
    assertTrue(comment.findViewById(R.id.btn_go).isEnabled());
    android.widget.ImageView addPhoto = comment.findViewById(R.id.pic_1);
    // The add-photo picture loads asynchronously, so the test waits until the image has a
    // drawable.
    assertTrue(BackendRule.idleUntil(() -> addPhoto.getDrawable() != null)); // its res:// picture shows
    ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
    ((EditText) comment.findViewById(R.id.et_comment)).setText("洗得很干净".repeat(44)); // 220 of the 300 allowed
    shadowOf(Looper.getMainLooper()).idle();
    android.view.View save = comment.findViewById(R.id.btn_go);
    // After the long text is laid out, the save button must still be at least its minimum height,
    // so a long comment does not squeeze it.
    assertTrue(save.getHeight() >= save.getMinimumHeight());
    ((EditText) comment.findViewById(R.id.et_comment)).setText("洗得很干净");
    comment.findViewById(R.id.btn_go).performClick();
    backend.settle();
    // isFinishing shows that the page closed itself once the save call had returned.
    assertTrue(comment.isFinishing());

    JsonObject kept = backend.store().find("Comments", "TicketId", "103");
    assertEquals(4, kept.get("Star").getAsInt());
    // EntId 7 is the store seeded on ticket 103, so the kept comment is tied to that ticket's
    // store.
    assertEquals(7, kept.get("EntId").getAsInt());

    TicketComment again = openComment();
    // The second open finds the kept comment: the button reads as already commented and is
    // disabled, and the four stars and the text come back.
    assertEquals("已评论", text(again, R.id.btn_go));
    assertFalse(again.findViewById(R.id.btn_go).isEnabled());
    assertEquals(4f, ((RatingBar) again.findViewById(R.id.ratingBar)).getRating(), 0f);
    assertTrue(text(again, R.id.tv_comment_has).contains("洗得很干净"));
  }

  @Test
  public void aCommentSavedFromTheCodePageIsOfferedAgainButNotKept() throws Exception {
    WalletData.seed(backend);
    TicketCode code = WalletData.start(backend, TicketCode.class, new Intent().putExtra("couponID", 101));
    code.findViewById(R.id.comment).performClick();
    Intent ahead = WalletData.opened();
    // The same intent is used for both starts, so the second page gets exactly the extras the code
    // screen's button put.
    TicketComment comment = WalletData.start(backend, TicketComment.class, ahead);
    ((EditText) comment.findViewById(R.id.et_comment)).setText("先写几句");
    comment.findViewById(R.id.btn_go).performClick();
    backend.settle();

    // The save from the code page must leave Comments without an entry for ticket 101.
    assertNull(backend.store().find("Comments", "TicketId", "101"));
    TicketComment again = WalletData.start(backend, TicketComment.class, ahead);
    // The draft comes back in the edit field on the next open.
    assertEquals("先写几句", ((EditText) again.findViewById(R.id.et_comment)).getText().toString());
  }

  @Test
  public void aCommentSavedFromTheCodePageGoesOutWithTheTicketsStore() throws Exception {
    WalletData.seed(backend);
    // Only for this test, ticket 101 gets a store id, which the saved draft must carry.
    backend.store().find("Tickets", "Id", "101").addProperty("EntId", 7);
    TicketComment comment = WalletData.start(backend, TicketComment.class,
        new Intent().putExtra("orderId", "101").putExtra("action", "1"));
    ((EditText) comment.findViewById(R.id.et_comment)).setText("先写几句");
    comment.findViewById(R.id.btn_go).performClick();
    backend.settle();

    // The draft in SavedComments carries the EntId read from the ticket record.
    assertEquals(7, backend.store().find("SavedComments", "TicketId", "101").get("EntId").getAsInt());
  }
}
