/*
 * Drives the store ranking screen, opened with rankType 1, against the comments the BackendRule
 * serves. The @Before saves a city into the app settings first, so that city is set before the
 * screen's first requests and its QR scene. ranking() turns the screen's rows into store names,
 * top row first, by searching each row for the known names. One test reads the weekly order,
 * switches to the monthly tab and reads it again. The other shares, checks the recorded QR scene
 * and waits for the share dialog.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.click;
import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static com.lorvavio.cdd.ui.store.StoreArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvavio.R;
import com.lorvavio.cdd.app.App;
import com.lorvavio.store.LastGeoStore;
import com.lorvavio.testing.BackendRule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** ST-7: the store ranking of the week and of the month, and the QR code of its share picture. */
@RunWith(RobolectricTestRunner.class)
public class StoreRankTest {
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * Only these names can show up in ranking(), so a store missing from this array is skipped
     * silently and never breaks an order assertion.
     */
    private static final String[] NAMES = {"示例汽车美容店", "二号洗车店", "三号洗车店"};

    @Before
    public void seed() throws Exception {
        // Runs before each test starts its screen. The settings object is changed and then saved
        // back through saveSettings.
        App app = (App) RuntimeEnvironment.getApplication();
        LastGeoStore place = app.getSettings();
        place.setCity("北京市");
        app.saveSettings(place);
    }

    /** The store names the visible ranking lists, top first. */
    private static List<String> ranking(StoreRank screen) {
        ViewGroup body = screen.findViewById(R.id.info_body);
        List<String> names = new ArrayList<>();
        // Row i adds every name from NAMES found under it, in NAMES order. A row with none adds
        // nothing, so the result counts recognised rows, not all rows.
        for (int i = 0; i < body.getChildCount(); i++) {
            for (String name : NAMES) {
                if (withText(body.getChildAt(i), name) != null) names.add(name);
            }
        }
        return names;
    }

    @Test
    public void weeklyThenMonthlyRankingInTheStandInsOrder() throws Exception {
        StoreRank rank = start(backend, StoreRank.class, new Intent().putExtra("rankType", 1));
        // week 2025-05-01..07: both stores have two comments, 二号 the better mean star
        assertEquals(List.of("二号洗车店", "示例汽车美容店"), ranking(rank));
        ViewGroup top = (ViewGroup) ((ViewGroup) rank.findViewById(R.id.info_body)).getChildAt(0);
        // A positive height shows that the top row was laid out with a visible body, not collapsed
        // to zero.
        assertTrue(top.findViewById(R.id.body).getHeight() > 0); // the row the user taps

        // The tap on top_bang_tv switches to the monthly ranking. settle waits for its backend
        // calls before the rows are read again.
        click(rank.findViewById(R.id.top_bang_tv));
        backend.settle();
        // April: 三号 has three comments, 示例 one
        assertEquals(List.of("三号洗车店", "示例汽车美容店"), ranking(rank));
    }

    @Test
    public void sharingDrawsThePictureWithTheQrCodeOfTheWeeksScene() throws Exception {
        StoreRank rank = start(backend, StoreRank.class, new Intent().putExtra("rankType", 1));
        click(rank.findViewById(R.id.top_share_tv));
        backend.settle();
        // scene 76;1;city code;start;end, Beijing is 110000
        assertEquals("76;1;110000;20250501;20250507", backend.store().list("QrCodes").get(0).getAsJsonObject().get("Scene").getAsString());

        // the QR code lands in the share layout, which is drawn 2 s later and handed to the share board
        ImageView qr = rank.findViewById(R.id.share_img_week);
        // idleUntil keeps idling until the QR image has a drawable. The 2 s idle then runs the
        // delayed drawing, after which the latest dialog must be a showing AlertDialog.
        assertTrue(BackendRule.idleUntil(() -> qr.getDrawable() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
