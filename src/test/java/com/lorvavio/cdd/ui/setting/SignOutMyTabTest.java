/*
 * Puts the "my" tab fragment into a bare AbsView host and checks that top_login shows while signed
 * in. It then stops the host, signs out through Setting2, and resumes the host. After that,
 * top_loginout must show and top_login must be gone. The pause, stop, start and resume sequence
 * copies leaving the main screen for the settings and coming back, so the test only passes if the
 * tab picks up the sign-out when its host returns.
 */
package com.lorvavio.cdd.ui.setting;

import static com.lorvavio.cdd.ui.my.MyArea.confirm;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.my.My2;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M-3 with M-1: after signing out in the settings, the "my" tab shows the login prompt again. */
@RunWith(RobolectricTestRunner.class)
public class SignOutMyTabTest {
    @Rule public final BackendRule backend = new BackendRule();

    /** The tab's host as the main screen is: an AbsView. */
    public static class Host extends AbsView {
    }

    @Test
    public void myTabShowsTheLoginPromptAfterSignOut() throws Exception {
        signIn();
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        My2 tab = new My2();
        // commitNow attaches the fragment at once, so its views exist before settle and
        // findViewById.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        backend.settle();
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.top_login).getVisibility());

        // The host is paused and stopped before Setting2 starts, as if Setting2 covered it.
        host.pause().stop();
        Setting2 setting = start(backend, Setting2.class, null);
        setting.findViewById(R.id.btn_account_out).performClick();
        confirm(setting, backend);
        // Coming back to the foreground is the only chance the tab gets to notice the sign-out.
        host.start().resume();
        backend.settle();
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.top_loginout).getVisibility());
        assertEquals(View.GONE, host.get().findViewById(R.id.top_login).getVisibility());
    }
}
