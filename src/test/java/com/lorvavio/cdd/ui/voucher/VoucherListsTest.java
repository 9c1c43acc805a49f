/*
 * Checks the voucher screens against the data WalletData.seed puts in the backend. Each test
 * seeds, starts a screen through WalletData.start, and compares the names shown in its pull list.
 * For the gas pick, the test class itself is the EventBus subscriber, registered only around the
 * click, so picked holds just the message that click posts.
 */
package com.lorvavio.cdd.ui.voucher;

import static com.lorvavio.cdd.ui.ticket.WalletData.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.ticket.WalletData;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.testing.BackendRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** T-9, T-10, T-11: the voucher lists by state, and the gas vouchers to pick from. */
@RunWith(RobolectricTestRunner.class)
public class VoucherListsTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Filled by onEvent only while this object is registered, that is, during the click in the gas
   * test.
   */
  private final List<TaggedMessage> picked = new ArrayList<>();

  @Subscribe
  public void onEvent(TaggedMessage message) {
    picked.add(message);
  }

  @Test
  public void usableListShowsTheUsableVouchers() throws Exception {
    WalletData.seed(backend);
    MyVoucherUnuse unuse = WalletData.start(backend, MyVoucherUnuse.class, new Intent());
    // The usable list has exactly these two vouchers, in this order.
    assertEquals(Arrays.asList("加油代金券", "洗车代金券"), names((ListView) unuse.findViewById(R.id.mAbPullListView)));
  }

  @Test
  public void usedAndExpiredTabsListOnlyTheirVouchers() throws Exception {
    WalletData.seed(backend);
    MyVoucherTab tab = WalletData.start(backend, MyVoucherTab.class, new Intent());
    // The manager's fragments are in tab order: the used list first, then the expired one.
    List<Fragment> tabs = tab.getSupportFragmentManager().getFragments();
    assertEquals(Arrays.asList("用过的代金券"), names((ListView) tabs.get(0).getView().findViewById(R.id.mAbPullListView)));
    assertEquals(Arrays.asList("过期的代金券"), names((ListView) tabs.get(1).getView().findViewById(R.id.mAbPullListView)));
  }

  @Test
  public void gasListOffersOnlyGasVouchersAndHandsBackThePickedOne() throws Exception {
    WalletData.seed(backend);
    // Among the extras, status, StintType and StintItems narrow the list, and only the gas voucher
    // passes them.
    MyVoucherGas gas = WalletData.start(backend, MyVoucherGas.class, new Intent()
        .putExtra("title", "加油代金券").putExtra("status", "100").putExtra("StintType", "12").putExtra("StintItems", "78"));
    ListView list = gas.findViewById(R.id.mAbPullListView);
    assertEquals(Arrays.asList("加油代金券"), names(list));

    // Registering only now keeps messages from screen setup out of picked.
    EventBus.getDefault().register(this);
    try {
      list.performItemClick(null, 1, 1); // row 0 is the pull header
    } finally {
      EventBus.getDefault().unregister(this);
    }
    // The pick comes back as a TaggedMessage with type 700009 and text "201", and the screen then
    // closes itself.
    assertEquals(700009, picked.get(0).getType());
    assertEquals("201", picked.get(0).getText());
    assertTrue(gas.isFinishing());
  }
}
