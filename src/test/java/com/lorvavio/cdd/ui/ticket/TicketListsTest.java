/*
 * Checks the ticket lists by state against the tickets that WalletData.seed writes. Each test
 * starts a screen, or hosts the older TicketUnuseFragment in a bare FragmentActivity, and reads
 * row names through WalletData.names. Which seeded ticket ends up on which list follows from its
 * Status, UseTime, DateOutTime, ParentId and UserId.
 */
package com.lorvavio.cdd.ui.ticket;

import static com.lorvavio.cdd.ui.ticket.WalletData.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** T-2, T-3, T-4, T-12: the ticket lists by state, a package's tickets and the older fragment. */
@RunWith(RobolectricTestRunner.class)
public class TicketListsTest {
  @Rule public final BackendRule backend = new BackendRule();

  /**
   * Reads the list with id mAbPullListView on a started screen.
   */
  private static List<String> list(android.app.Activity screen) {
    return names((ListView) screen.findViewById(R.id.mAbPullListView));
  }

  @Test
  public void usableListShowsTheUnusedTicketsSoonestExpiringFirst() throws Exception {
    WalletData.seed(backend);
    TicketUnuse unuse = WalletData.start(backend, TicketUnuse.class, new Intent());
    // Ticket 110 expires 2099-01-01, 102 expires 2099-06-30 and 101 expires 2099-12-31, giving
    // this order. Tickets 103 to 105 are used or expired, 106 belongs to user 2, and 111 and 112
    // sit inside package 110, so none of them is listed.
    assertEquals(Arrays.asList("洗车套餐", "打蜡", "精致洗车"), list(unuse));
  }

  @Test
  public void aBannerReloadAfterSignInLeavesTheShownTicketsAsTheyAre() throws Exception {
    WalletData.seed(backend);
    TicketUnuse unuse = WalletData.start(backend, TicketUnuse.class, new Intent());
    EventBus.getDefault().post(new TaggedMessage(10103)); // Home2 after a sign-in
    // idle runs the main-thread work the event sets off before the list is read again.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("洗车套餐", "打蜡", "精致洗车"), list(unuse));
  }

  @Test
  public void usedAndExpiredTabsListOnlyTheirRecentTickets() throws Exception {
    WalletData.seed(backend);
    TicketTab tab = WalletData.start(backend, TicketTab.class, new Intent());
    List<Fragment> tabs = tab.getSupportFragmentManager().getFragments();
    // 105 was used years ago: only the history list holds it
    assertEquals(Arrays.asList("普洗"), names((ListView) tabs.get(0).getView().findViewById(R.id.mAbPullListView)));
    // The second fragment holds ticket 104, whose DateOutTime is one day before the seed.
    assertEquals(Arrays.asList("过期券"), names((ListView) tabs.get(1).getView().findViewById(R.id.mAbPullListView)));
  }

  @Test
  public void historyListHoldsOlderUsedTickets() throws Exception {
    WalletData.seed(backend);
    TicketList history = WalletData.start(backend, TicketList.class,
        new Intent().putExtra("status", "1").putExtra("title", "使用券历史"));
    // Status "1" lists the used tickets 103 and 105. Ticket 112 is also used but is not listed.
    assertEquals(Arrays.asList("普洗", "老券"), list(history));
  }

  @Test
  public void packageListShowsTheTicketsInsideIt() throws Exception {
    WalletData.seed(backend);
    TicketList inside = WalletData.start(backend, TicketList.class,
        new Intent().putExtra("serviceid", "110").putExtra("title", "洗车套餐"));
    // With serviceid 110 the list holds the package's children 111 and 112, including 112, which
    // is used.
    assertEquals(Arrays.asList("套餐洗车一", "套餐洗车二"), list(inside));
  }

  @Test
  public void olderFragmentListsUsableTicketsThroughTheLegacyCall() throws Exception {
    WalletData.seed(backend);
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    TicketUnuseFragment fragment = new TicketUnuseFragment();
    // commitNow attaches the fragment at once, so its view exists before settle waits for its
    // calls.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    backend.settle();
    // The legacy request is recognised by the path in the URLs the backend recorded.
    assertTrue(backend.backend().calls().stream().anyMatch(c -> c.contains("/cdd/User/UserCouponList4?")));
    assertEquals(Arrays.asList("洗车套餐", "打蜡", "精致洗车"),
        names((ListView) fragment.getView().findViewById(R.id.mAbPullListView)));
  }
}
