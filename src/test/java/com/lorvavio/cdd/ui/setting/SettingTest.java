/*
 * Exercises the settings screens with a signed-in user. Plain sign-out clears the stored token and
 * closes the screen, and signing out of all devices also removes the user's token record on the
 * backend. The version check shows a toast when the app is current and opens the update screen
 * once the backend's version is raised. The older Setting screen does both jobs, and the test
 * screen has its own layout and toggle checks. Each test signs in, starts the screen (which waits
 * for its first calls), taps, and then confirms or settles before asserting.
 */
package com.lorvavio.cdd.ui.setting;

import static com.lorvavio.cdd.ui.my.MyArea.confirm;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;
import com.lorvavio.update.UpdateActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M-3 and M-11: the settings screens sign out and check the app version. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Test
    public void signOutForgetsTheUser() throws Exception {
        App app = signIn();
        Setting2 setting = start(backend, Setting2.class, null);
        setting.findViewById(R.id.btn_account_out).performClick();
        // The sign-out effects are only checked after confirm, since the asserts below hold only
        // once the dialog step and its calls are done.
        confirm(setting, backend);

        assertTrue(setting.isFinishing());
        // With "" as the default, the assert passes whether the token key was removed or set to
        // empty.
        assertEquals("", app.userKv.decodeString("token", ""));
    }

    @Test
    public void signOutOfAllDevicesDropsTheTokenAtTheServer() throws Exception {
        App app = signIn();
        Setting2 setting = start(backend, Setting2.class, null);
        setting.findViewById(R.id.btn_device_out).performClick();
        confirm(setting, backend);

        // find returns null once no Users record holds the token, so the server side has dropped
        // it, not only the local copy.
        assertNull(backend.store().find("Users", "Token", "example-token-1"));
        assertEquals("", app.userKv.decodeString("token", ""));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void versionCheckSaysLatestOrOpensTheUpdate() throws Exception {
        App app = signIn();
        Setting2 setting = start(backend, Setting2.class, null);
        setting.findViewById(R.id.btn_version_check).performClick();
        // The toast comes from the version request's reply, so the test settles before reading it.
        backend.settle();
        assertEquals("已是最新版本!", ShadowToast.getTextOfLatestToast());

        // The backend's version is raised above the app's, so the same tap now takes the update
        // branch.
        backend.store().object("AppVersion").addProperty("Version", "9.0.0");
        setting.findViewById(R.id.btn_version_check).performClick();
        backend.settle();
        // The update screen is started through the application, so the test takes the next started
        // activity from its shadow.
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity2.class.getName(), update.getComponent().getClassName());
        // The update screen gets its download address as the url extra.
        assertEquals("https://m.cardemo.example/download/app.apk", update.getStringExtra("url"));
    }

    @Test
    public void oldSettingsSignOutAndCheckTheVersion() throws Exception {
        App app = signIn();
        Setting setting = start(backend, Setting.class, null);
        setting.findViewById(R.id.update).performClick();
        backend.settle();
        assertEquals("已是最新版本!", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.btn_loginout).performClick();
        confirm(setting, backend);
        assertTrue(setting.isFinishing());
        assertEquals("", app.userKv.decodeString("token", ""));
    }

    @Test
    public void theTestScreenShowsItsTitleOnTopItsStatusesAndNamedButtonsThatTakeATap() throws Exception {
        // The fully qualified name avoids a clash between this screen class, Test, and JUnit's
        // @Test annotation.
        com.lorvavio.cdd.ui.test.Test screen = start(backend, com.lorvavio.cdd.ui.test.Test.class, null);
        // A top of 0 means the title bar sits at the very top of its parent.
        assertEquals(0, screen.findViewById(R.id.title_bar).getTop());
        for (int id : new int[]{R.id.tv_app_info, R.id.tv_city, R.id.tv_json_url, R.id.tv_web_show}) {
            TextView status = screen.findViewById(id);
            // Each status text is at least as tall as its lines need, so none is clipped.
            assertTrue(status.getHeight() >= status.getLineCount() * status.getLineHeight());
        }
        TextView webShow = screen.findViewById(R.id.btn_web_show);
        assertEquals("切换弹幕状态", webShow.getText().toString());
        Screens.tap(webShow);
        // After the tap, the status line must read the switched-on state.
        assertEquals("已开启弹幕状态", ((TextView) screen.findViewById(R.id.tv_web_show)).getText().toString());
    }
}
