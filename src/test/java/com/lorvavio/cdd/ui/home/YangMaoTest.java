/*
 * Drives the credit card offers screen (YangMao) against a backend that each test seeds through
 * BackendRule, reading the list rows and the screens it starts. The first test taps an offer and
 * expects CddBrowser to open with a community page address built from that offer's HotSpotId. It
 * then picks bank 2 in the CheckBoxActivity filter and expects only bank 2's offer, from a request
 * carrying bankIds=2. The second test checks that a row reused for an offer without a Price shows
 * no leftover price.
 */
package com.lorvavio.cdd.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.nearby.AreaSteps;
import com.lorvavio.cdd.ui.util.CheckBoxActivity;
import com.lorvavio.cdd.ui.web.CddBrowser;
import com.lorvavio.testing.BackendRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** H-3: the card offers list all banks' offers, a tapped one opens its page; the bank chosen in the filter keeps only its offers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YangMaoTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void theOffersFollowTheChosenBank() throws Exception {
        // Both tables are emptied first, so the row counts below depend only on the rows seeded
        // here.
        backend.clear("CreditCardBanks", "CreditCardOffers");
        MyArea.seed(backend, "CreditCardBanks", "{Id:1,Name:'招商银行'}");
        MyArea.seed(backend, "CreditCardBanks", "{Id:2,Name:'建设银行'}");
        // Only offer 11 has a HotSpotId, and 3011 is the Id the expected page address ends with.
        MyArea.seed(backend, "CreditCardOffers", "{Id:11,BankId:1,Title:'招行周三五折洗车',Price:'5折',Pic:'https://img.vendor.example/o/11.png',HotSpotId:3011}");
        MyArea.seed(backend, "CreditCardOffers", "{Id:12,BankId:2,Title:'建行加油满100减20',Price:'减20',Pic:'https://img.vendor.example/o/12.png'}");

        YangMao offers = MyArea.start(backend, YangMao.class, null);
        ListView list = offers.findViewById(R.id.mAbPullListView);
        // With no bank chosen yet, the offers of both banks are listed.
        assertEquals(2, AreaSteps.rows(list).size());
        assertEquals(View.VISIBLE, offers.findViewById(R.id.btn_choose).getVisibility());
        // A height above zero shows the view was laid out; performClick alone would still fire on
        // a view of zero size.
        assertTrue(offers.findViewById(R.id.btn_choose).getHeight() > 0); // the bank filter can be tapped
        assertTrue(list.findViewById(R.id.item_body).getHeight() > 0); // and each offer row
        // The expected address carries 3011, so the first item_body found must belong to offer 11.
        list.findViewById(R.id.item_body).performClick(); // a tapped offer opens its community page
        assertEquals("https://m.carservice.example/community/content?Id=3011",
                HomeData.awaitStarted(CddBrowser.class).getStringExtra("defaultUrl"));

        offers.findViewById(R.id.btn_choose).performClick();
        Intent route = HomeData.awaitStarted(CheckBoxActivity.class);
        assertNotNull(route);
        // The filter screen is built from the Intent the offers screen started, so it gets the
        // extras YangMao put there.
        CheckBoxActivity filter = Robolectric.buildActivity(CheckBoxActivity.class, route).setup().get();
        MyArea.withText(filter.getWindow().getDecorView(), "建设银行").performClick();
        filter.findViewById(com.lorvavio.cdd.tool.R.id.btn_go).performClick();
        // Lets the refetch that the chosen filter starts finish before the rows are read again.
        backend.settle();

        List<String> rows = AreaSteps.rows(list);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("建行加油满100减20"));
        // The backend must also have been asked for bank 2 only; the rows alone would not show
        // that.
        assertTrue(MyArea.called(backend, "bankIds=2"));
    }

    @Test
    public void aRowReusedForAnOfferWithoutAPriceShowsNoOldPrice() throws Exception {
        backend.clear("CreditCardBanks", "CreditCardOffers");
        MyArea.seed(backend, "CreditCardBanks", "{Id:2,Name:'建设银行'}");
        MyArea.seed(backend, "CreditCardOffers", "{Id:11,BankId:1,Title:'招行周三五折洗车',Price:'5折',Pic:'https://img.vendor.example/o/11.png'}");
        // Offer 12 has no Price, unlike offer 11, which shows '5折'.
        MyArea.seed(backend, "CreditCardOffers", "{Id:12,BankId:2,Title:'建行加油满100减20',Pic:'https://img.vendor.example/o/12.png'}");
        YangMao offers = MyArea.start(backend, YangMao.class, null);
        ListView list = offers.findViewById(R.id.mAbPullListView);
        list.requestLayout(); // laid out again, as a phone does, so the list keeps rows to reuse
        backend.settle();
        // Before filtering, the first item_msg in the list shows offer 11's price.
        assertEquals("5折", ((TextView) list.findViewById(R.id.item_msg)).getText().toString());

        offers.findViewById(R.id.btn_choose).performClick();
        CheckBoxActivity filter = Robolectric.buildActivity(CheckBoxActivity.class, HomeData.awaitStarted(CheckBoxActivity.class)).setup().get();
        MyArea.withText(filter.getWindow().getDecorView(), "建设银行").performClick();
        filter.findViewById(com.lorvavio.cdd.tool.R.id.btn_go).performClick();
        backend.settle();
        // Only offer 12 remains after the filter, and without a Price its row must show empty text
        // rather than the '5折' from the row's earlier use.
        assertEquals("", ((TextView) list.findViewById(R.id.item_msg)).getText().toString());
    }
}
