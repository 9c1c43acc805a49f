/*
 * Opens StoreDetail2 for the seeded store 101 and checks that each section container, bg1 to bg5,
 * is filled from the backend. It also checks that every section built in code holds one copy of
 * its layout, and that an unknown store shows the error. The call flow is covered too: tapping
 * call opens the phone panel with the signed-in mobile. A short number is refused and no
 * VirtualCalls record appears, while a valid one records one call and dials the store's virtual
 * number.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.click;
import static com.lorvavio.cdd.ui.store.StoreArea.signIn;
import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static com.lorvavio.cdd.ui.store.StoreArea.text;
import static com.lorvavio.cdd.ui.store.StoreArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** ST-1: the store page of a seeded store, its sections, and the call through the virtual number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreDetail2Test {
    @Rule public final BackendRule backend = new BackendRule();

    /** The first view a container holds: the section (or row) built in code. */
    private static ViewGroup first(View parent) {
        // The parent must be a ViewGroup with at least one child; otherwise the cast fails or a
        // null is cast.
        return (ViewGroup) ((ViewGroup) parent).getChildAt(0);
    }

    @Test
    public void storePageShowsInfoServicesActivitiesCardsWorkersAndComments() throws Exception {
        StoreDetail2 page = start(backend, StoreDetail2.class, new Intent().putExtra("entId", "101"));
        Screens.save(page, "store_detail2");
        assertEquals("示例汽车美容店", text(page, R.id.card_name));
        assertEquals("3", text(page, R.id.card_order_comment)); // three comments, mean star (5+3+1)/3
        // Three comments with 5, 3 and 1 stars: 9 / 3 = 3, shown with one decimal.
        assertEquals("3.0", text(page, R.id.card_order_fen));
        assertNotNull(withText(page.findViewById(R.id.bg1), "洗车年卡"));
        assertTrue(page.findViewById(R.id.bg1).findViewById(R.id.body).getHeight() > 0); // "全部会员卡" link
        assertTrue(page.findViewById(R.id.bg1).findViewById(R.id.img_body).getHeight() > 0); // the card
        assertNotNull(withText(page.findViewById(R.id.bg2), "新客立减10元"));
        assertNotNull(withText(page.findViewById(R.id.bg3), "标准洗车"));
        assertNotNull(withText(page.findViewById(R.id.bg3), "镀晶打蜡"));
        assertNotNull(withText(page.findViewById(R.id.bg4), "洗得很干净")); // newest first
        assertNotNull(withText(page.findViewById(R.id.bg5), "王师傅"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rank_icon).getVisibility()); // Rank 2
        assertEquals(View.VISIBLE, page.findViewById(R.id.guide_layout).getVisibility()); // the activity guide
        Screens.tap(page.findViewById(R.id.btn_guide_shop)); // 进店逛逛 takes the tap, not 立即购买 below it
        assertEquals(View.GONE, page.findViewById(R.id.guide_layout).getVisibility());
    }

    @Test
    public void sectionsBuiltInCodeHoldOneCopyOfTheirLayout() throws Exception {
        StoreDetail2 page = start(backend, StoreDetail2.class, new Intent().putExtra("entId", "101"));
        ViewGroup cards = first(page.findViewById(R.id.bg1));
        ViewGroup services = first(page.findViewById(R.id.bg3));
        ViewGroup info = first(page.findViewById(R.id.bg5));
        ViewGroup serviceRow = first(services.findViewById(R.id.ll_body));
        ViewGroup workerRow = first(info.findViewById(R.id.ll_worker));
        // Every count is 1, so a section or row added twice to its container would show up here as
        // 2.
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(cards.getChildCount(), services.getChildCount(),
                info.getChildCount(), serviceRow.getChildCount(), workerRow.getChildCount()));
    }

    @Test
    public void unknownStoreShowsTheError() throws Exception {
        // 999 is not a seeded store id; the seeded store is 101.
        StoreDetail2 page = start(backend, StoreDetail2.class, new Intent().putExtra("entId", "999"));
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        // With no store, no services are built into bg3.
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.bg3)).getChildCount());
    }

    @Test
    public void callGoesThroughTheStoresVirtualNumberForAValidMobile() throws Exception {
        signIn();
        StoreDetail2 page = start(backend, StoreDetail2.class, new Intent().putExtra("entId", "101"));
        click(page.findViewById(R.id.card_btn_call));
        // Tapping call opens the phone panel, filled with the signed-in user's mobile.
        assertEquals(View.VISIBLE, page.findViewById(R.id.phone_body).getVisibility());
        EditText mobile = page.findViewById(R.id.phone_et);
        assertEquals("13800000001", mobile.getText().toString());

        // Seven digits, too short to be a mobile number.
        mobile.setText("1380000");
        click(page.findViewById(R.id.phone_call));
        backend.settle();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // A refused number leaves the VirtualCalls list empty.
        assertTrue(backend.store().list("VirtualCalls").isEmpty());

        mobile.setText("13800000001");
        click(page.findViewById(R.id.phone_call));
        backend.settle();
        // The dial intent is started from the page, and its tel: data is the store's virtual
        // number, not the user's mobile.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals("tel:01088886666", dial.getData().toString());
        // Exactly one call record, from the valid attempt only.
        assertEquals(1, backend.store().list("VirtualCalls").size());
    }
}
