/*
 * Covers writing a comment on store 101 and the comment tabs sorted by rating. Every test starts
 * signed in. write opens StoreComment with the extras the comment list would pass. The tests then
 * set stars, tags and text, tap send, settle, and check the backend's Comments records, the
 * toasts, and the tab screen. tabs gathers each tab fragment's rows into the list slot given by
 * that fragment's startype.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.click;
import static com.lorvavio.cdd.ui.store.StoreArea.signIn;
import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static com.lorvavio.cdd.ui.store.StoreArea.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.CommentList;
import com.lorvavio.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ST-4 and ST-5: writing a store comment, and the comment tabs by rating. */
@RunWith(RobolectricTestRunner.class)
public class StoreCommentTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Before
    public void seed() throws Exception {
        signIn();
    }

    /** Opens the comment screen of store 101, service 501, as the comment list routes it. */
    private StoreComment write() throws Exception {
        // The extras keep these keys and types (entID a string, serviceid an int); the saved
        // record is expected to carry 101 and 501.
        return start(backend, StoreComment.class, new Intent().putExtra("entID", "101").putExtra("serviceid", 501));
    }

    /** The comment texts each tab (all, good, medium, bad) lists, by the tab's star type. */
    private static List<List<String>> tabs(StoreCommentTab screen) {
        // Four preset slots, so startype 0 to 3 each have a list; any other startype would throw
        // IndexOutOfBoundsException.
        List<List<String>> tabs = new ArrayList<>(List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Every fragment on the tab screen's manager is assumed to be a StoreCommentFragment.
            ListAdapter adapter = ((StoreCommentFragment) f).mAbPullListView.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof CommentList) {
                    tabs.get(f.getArguments().getInt("startype")).add(((CommentList) adapter.getItem(i)).getComment());
                }
            }
        }
        return tabs;
    }

    private JsonObject kept(String text) {
        // Looks the comment up by its saved text; null if none was kept.
        return backend.store().find("Comments", "Comment", text);
    }

    @Test
    public void commentWithStarsTagAndTextIsKept() throws Exception {
        StoreComment screen = write();
        assertTrue(screen.findViewById(R.id.pic_1).getHeight() > 0); // the first photo slot shows
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(2f); // switches to the bad-experience tags
        // Searches the tag area for the checkbox whose label reads 服务态度差.
        CheckBox tag = (CheckBox) withText(screen.findViewById(R.id.breakLayout), "服务态度差");
        tag.setChecked(true);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("洗车太慢了");
        click(screen.findViewById(R.id.btn_send));
        backend.settle();
        // The saved text is the tag wrapped in # signs followed by the typed text: "#服务态度差#" +
        // "洗车太慢了".
        JsonObject comment = kept("#服务态度差#洗车太慢了");
        assertNotNull(comment);
        assertEquals(101, comment.get("EntId").getAsInt());
        assertEquals(501, comment.get("ServiceId").getAsInt());
        // The stored star count equals the rating set on the bar.
        assertEquals(2, comment.get("Star").getAsInt());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void overlongCommentIsRefusedBeforeSending() throws Exception {
        StoreComment screen = write();
        StringBuilder text = new StringBuilder();
        // 301 characters; the expected "超了1个" toast means a 300-character limit, since 301 − 300 =
        // 1.
        for (int i = 0; i < 301; i++) text.append('好');
        ((EditText) screen.findViewById(R.id.et_comment)).setText(text);
        // The call count is taken before the tap, so an unchanged count proves nothing was sent.
        int calls = backend.backend().calls().size();
        click(screen.findViewById(R.id.btn_send));
        backend.settle();
        assertEquals("哎呀，评论字数超了1个", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, backend.backend().calls().size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void commentTabsListTheStoresCommentsByRatingWithTheNewOne() throws Exception {
        backend.store().find("Users", "Id", "1").remove("Name"); // a writer without a name: the phone, its middle hidden
        StoreComment screen = write();
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(3f);
        ((EditText) screen.findViewById(R.id.et_comment)).setText("价格有点贵");
        click(screen.findViewById(R.id.btn_send));
        backend.settle();

        // This screen takes entId as an int, unlike the comment screen's string entID.
        StoreCommentTab tabs = start(backend, StoreCommentTab.class, new Intent().putExtra("entId", 101).putExtra("title", "示例汽车美容店"));
        List<List<String>> lists = tabs(tabs);
        // Slot 1 is the good tab, 2 the medium one, 3 the bad one, and 0 lists all comments.
        assertEquals(List.of("洗得很干净"), lists.get(1));
        assertEquals(List.of("价格有点贵", "一般般"), lists.get(2)); // medium: 3 stars, newest first
        assertEquals(List.of("排队太久"), lists.get(3));
        // Three seeded comments plus the new one make four in the all tab.
        assertEquals(4, lists.get(0).size());
        // The medium tab's title carries its count, which is 2 after the new comment.
        assertNotNull(withText(tabs.findViewById(R.id.mAbSlidingTabView), "中评(2)"));
        // The nameless writer of the new comment shows as their mobile number with the middle
        // digits masked.
        assertNotNull(withText(tabs.getWindow().getDecorView(), "138****0001"));
        assertNotNull(withText(tabs.getWindow().getDecorView(), "李女士")); // the name of the writer's user record
    }
}
