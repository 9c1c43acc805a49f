/*
 * Opens the older double-pull StoreDetail page and checks how back is handled. After the body is
 * pulled open by setting an offset, the first back returns it to SHOW without finishing. A second
 * back then finishes the page.
 */
package com.lorvavio.cdd.ui.store;

import static com.lorvavio.cdd.ui.store.StoreArea.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ST-11: the old double-pull store page opens; back closes a pulled-open body before the page. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void backFirstPutsThePulledBodyBack() throws Exception {
        StoreDetail page = start(backend, StoreDetail.class, new Intent().putExtra("entId", "101"));
        page.mBodyRelativeLayout.setPullOffset(100); // what the top info button does
        // An offset of 100 leaves the body in the HIDE state, which is the state back has to undo.
        assertEquals(PullState.HIDE, page.mBodyRelativeLayout.getState());
        page.onBackPressed();
        assertEquals(PullState.SHOW, page.mBodyRelativeLayout.getState());
        assertFalse(page.isFinishing());
        // The body is already in SHOW, so this back falls through to closing the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
