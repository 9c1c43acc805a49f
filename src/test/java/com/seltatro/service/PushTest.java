/*
 * Robolectric tests of what an opened push notification does. The JPush test broadcasts the
 * notification-opened action with several extras, checks which activity each one starts, and
 * counts the reports written to the backend store. The vendor-channel tests start MipushActivity
 * with a message body and check that it starts Welcome and finishes. open sends the broadcast,
 * idles the main looper and takes the oldest started intent not yet taken.
 */
package com.seltatro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.web.CddBrowser;
import com.lorvavio.cdd.ui.welcome.Welcome;
import com.lorvavio.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PU-1 and PU-2: an opened push notification opens what its type says (the app not running). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Shared by every test so the started intents and the stored reports can be compared with it.
     */
    private static final String URL = "https://m.vendor.example/tip/voucher";
    @Rule public final BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts a JPush "notification opened" with these extras; returns what it started. */
    private Intent open(String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extras));
        // Receivers get the broadcast on the main looper, so it is idled before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // null when the broadcast started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOpenedJPushNotificationOpensWhatItsTypeSaysAndIsTracked() throws Exception {
        ((App) app).userKv.encode("token", "");
        // type 4 with the voucher page: the local gift notification Home2 schedules (PU-8)
        Intent web = open("{\"type\":\"4\",\"url\":\"" + URL + "\"}");
        assertEquals(CddBrowser.class.getName(), web.getComponent().getClassName());
        assertEquals(URL, web.getStringExtra("defaultUrl"));
        // The default of true means a missing extra fails the check.
        assertFalse(web.getBooleanExtra("isRunning", true));

        Intent tab = open("{\"type\":\"9\"}");
        assertEquals(Welcome.class.getName(), tab.getComponent().getClassName());
        // Type 9 starts Welcome and passes its value through name1.
        assertEquals("57", tab.getStringExtra("name1"));
        Intent link = open("{\"type\":\"10\",\"url\":\"" + URL + "\"}");
        // For type 10 the page arrives in name1 of the start, not in defaultUrl.
        assertEquals(URL, link.getStringExtra("name1"));
        // type 2 picks no screen and unreadable extras none either: both fall back to the app start
        assertEquals(Welcome.class.getName(), open("{\"type\":\"2\"}").getComponent().getClassName());
        assertEquals(Welcome.class.getName(), open("not json").getComponent().getClassName());

        // each opened notification with a type the app acts on is reported to the server
        assertTrue(BackendRule.idleUntil(() -> backend.store().list("BuriedPoints").size() == 3));
        int withUrl = 0;
        for (JsonElement e : backend.store().list("BuriedPoints")) {
            JsonObject point = e.getAsJsonObject();
            assertEquals("push", point.get("LogId").getAsString());
            assertEquals("onClick", point.get("LogStr3").getAsString());
            // toString on a JSON string includes its quotes, hence the quoted URL. A JSON null
            // prints as null and does not count.
            withUrl += point.get("LogStr2").toString().equals("\"" + URL + "\"") ? 1 : 0;
        }
        assertEquals(2, withUrl); // types 4 and 10 carry the page
    }

    @Test
    public void aVendorChannelNotificationWithALinkOpensTheAppOnIt() {
        Intent start = new Intent(app, MipushActivity.class)
                .putExtra("body", "{\"extra\":{\"type\":\"10\",\"url\":\"" + URL + "\"}}");
        Activity push = Robolectric.buildActivity(MipushActivity.class, start).setup().get();
        // Idled after setup so a start posted during creation has run before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(Welcome.class.getName(), welcome.getComponent().getClassName());
        assertEquals(URL, welcome.getStringExtra("name1"));
        assertTrue(push.isFinishing());
    }

    @Test
    public void aVendorChannelNotificationWithoutExtrasOpensTheApp() {
        // This body has no extra object at all, so there is neither a type nor a link.
        Intent start = new Intent(app, MipushActivity.class).putExtra("body", "{\"title\":\"hi\"}");
        Activity push = Robolectric.buildActivity(MipushActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Welcome.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }
}
