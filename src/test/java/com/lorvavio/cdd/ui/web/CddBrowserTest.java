/*
 * Runs CddBrowser with Robolectric's activity controller against pages that the BackendRule
 * serves. Because the web view executes no page script, the tests call the bridge's methods
 * directly, the way the page would. Each test opens the browser with open, gets the bridge back
 * from the shadow WebView under JS_BRIDGE_NAME, and checks either the javascript: URL the browser
 * loads in reply or the next activity the app starts. Routes start their screens from another
 * thread, so nextStarted polls for the intent instead of reading it once. The file input tests
 * drive the WebChromeClient's file chooser and feed activity results back to it.
 */
package com.lorvavio.cdd.ui.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.base.AbsWebView;
import com.lorvavio.store.LastGeoStore;
import com.lorvavio.testing.BackendRule;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * WB-1..WB-3: the browser (/web/main) on a page the stand-in serves, its bridge called as the page
 * calls it (Robolectric's web view runs no JavaScript), and the page's file input.
 */
@RunWith(RobolectricTestRunner.class)
public class CddBrowserTest {
    /**
     * The host of this address counts as the opened host in the link test, and the backend answers
     * it with a page that calls the bridge.
     */
    private static final String PAGE = "https://m.carapp.example/tip/index";
    @Rule public final BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setClass sets the component, so callers pass only extras; setup runs create through resume,
     * and the idle lets posted work such as the first page load finish.
     */
    private CddBrowser open(Intent intent) {
        ActivityController<CddBrowser> controller = Robolectric.buildActivity(CddBrowser.class,
                intent.setClass(app, CddBrowser.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static WebView webView(CddBrowser browser) {
        return browser.findViewById(R.id.web_view);
    }

    private static AbsWebView bridge(CddBrowser browser) {
        // Returns null while the browser has the interface removed, which the host test checks.
        return (AbsWebView) shadowOf(webView(browser)).getJavascriptInterface(CddBrowser.JS_BRIDGE_NAME);
    }

    /** The next activity the app starts (routes pass the interceptors on another thread first). */
    private Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled; the result of idleUntil
        // is not checked, so on a timeout this returns null.
        Intent[] next = {null};
        BackendRule.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void opensTheServedPageWhoseGetClientInfoIsAnsweredWithLocationAndToken() throws Exception {
        ((App) app).userKv.encode("token", "example-token-1");
        // The location saved here comes back in the reply as adCode, city, province and a coord
        // written lon first, then lat.
        LastGeoStore geo = new LastGeoStore();
        geo.setAdCode("110105");
        geo.setProvince("北京市");
        geo.setCity("北京市");
        geo.setLat(39.9087);
        geo.setLon(116.4605);
        ((App) app).saveSettings(geo);

        CddBrowser browser = open(new Intent().putExtra("defaultUrl", PAGE));
        assertEquals(PAGE, shadowOf(webView(browser)).getLastLoadedUrl());
        // the page the run serves calls the bridge under the name the browser gives it
        try (InputStream in = new URL(PAGE).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains(CddBrowser.JS_BRIDGE_NAME + ".getClientInfo()"));
        }

        // The answer is sent by loading a javascript: URL, so once the main looper idles it is the
        // web view's last loaded URL.
        bridge(browser).getClientInfo();
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView(browser)).getLastLoadedUrl();
        // Only the prefix is checked: coord is 116.4605,39.9087, and the token is the value stored
        // under token; anything after the token is not checked.
        assertTrue(js, js.startsWith("javascript:clientInfoCallback(\"{'adCode':'110105','city':'北京市',"
                + "'province':'北京市','coord':'116.4605,39.9087','token':'example-token-1',"));
    }

    @Test
    public void bridgeCallsOpenLoginTheBrowserALinkCodeAndClose() throws Exception {
        ((App) app).userKv.encode("token", ""); // signed out
        CddBrowser browser = open(new Intent().putExtra("defaultUrl", PAGE));
        AbsWebView bridge = bridge(browser);

        // login starts the Login screen through a route.
        bridge.login();
        assertEquals("com.lorvavio.cdd.ui.login.Login", nextStarted().getComponent().getClassName());

        // A first argument of "0" opens the address in another CddBrowser, passed as its
        // defaultUrl.
        bridge.openURL("0", "", "https://m.carapp.example/next");
        Intent web = nextStarted();
        assertEquals(CddBrowser.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.carapp.example/next", web.getStringExtra("defaultUrl"));
        bridge.openURLJson("{\"url\":\"https://m.carapp.example/json\",\"safari\":0}"); // in the app's browser: the page's address
        assertEquals("https://m.carapp.example/json", nextStarted().getStringExtra("defaultUrl"));

        // link codes 40 and up go through the app's link dispatcher: 63 = my orders
        bridge.redirectShopList(63);
        assertEquals("com.lorvavio.cdd.ui.pay.MyDan", nextStarted().getComponent().getClassName());

        // a signed-out user who uploads a photo is sent to login first
        bridge.uploadPhoto("1");
        assertEquals("com.lorvavio.cdd.ui.login.Login", nextStarted().getComponent().getClassName());

        // close takes effect only after the main looper runs, so the test idles before it checks
        // that the browser is finishing.
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void closingABrowserAPushOpenedWhileTheAppWasNotRunningStartsTheApp() throws Exception {
        // isRunning false marks a browser that was opened while the app was not running; its back
        // button then starts Welcome before the browser finishes.
        CddBrowser browser = open(new Intent().putExtra("defaultUrl", PAGE).putExtra("isRunning", false));
        browser.findViewById(R.id.btn_top_back).performClick();
        assertEquals("com.lorvavio.cdd.ui.welcome.Welcome", nextStarted().getComponent().getClassName());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void onlyLinksOnTheOpenedHostKeepTheBridge() {
        CddBrowser browser = open(new Intent().putExtra("defaultUrl", PAGE));
        WebViewClient client = shadowOf(webView(browser)).getWebViewClient();
        // Links on the opened host keep the interface, links to another host remove it, and going
        // back to the opened host adds it again.
        client.shouldOverrideUrlLoading(webView(browser), "https://m.carapp.example/next");
        assertSame(browser, bridge(browser));
        client.shouldOverrideUrlLoading(webView(browser), "https://pages.other.example/");
        assertNull(bridge(browser));
        client.shouldOverrideUrlLoading(webView(browser), "https://m.carapp.example/tip/index");
        assertSame(browser, bridge(browser));
        // A page on another host that starts without a link tap also loses the interface, and the
        // browser reloads once so the page loads without it.
        client.onPageStarted(webView(browser), "https://pages.other.example/", null); // through history, no link
        assertNull(bridge(browser));
        assertEquals(1, shadowOf(webView(browser)).getReloadInvocations()); // loads again without it
    }

    private static Uri[][] chooseFile(CddBrowser browser, int button) {
        // Starts as a one-element array that holds Uri.EMPTY, so a callback that answers null can
        // be told apart from no answer at all.
        Uri[][] answer = {new Uri[]{Uri.EMPTY}};
        WebChromeClient client = shadowOf(webView(browser)).getWebChromeClient();
        // The file chooser parameters are null; the browser shows its own dialog, and the given
        // button on it is tapped.
        client.onShowFileChooser(webView(browser), value -> answer[0] = value, null);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return answer;
    }

    @Test
    public void fileInputGalleryChoiceHandsThePickedPictureToThePage() {
        CddBrowser browser = open(new Intent().putExtra("defaultUrl", PAGE));
        Uri[][] answer = chooseFile(browser, R.id.btn_tu);
        ShadowActivity.IntentForResult pick = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(browser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The picked Uri reaches the page's callback as a one-element array.
        assertArrayEquals(new Uri[]{picture}, answer[0]);
    }

    @Test
    public void fileInputCameraChoiceShootsIntoTheAppsFilesAndACancelAnswersNothing() {
        CddBrowser browser = open(new Intent().putExtra("defaultUrl", PAGE));
        Uri[][] answer = chooseFile(browser, R.id.btn_pai);
        ShadowActivity.IntentForResult shoot = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        Uri output = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a Uri from this FileProvider authority, which places the picture in
        // the app's own files.
        assertEquals("com.seltatro.app.fileprovider", output.getAuthority());

        shadowOf(browser).receiveResult(shoot.intent, Activity.RESULT_CANCELED, null);
        // A cancel answers the page's callback with null, not with an empty array.
        assertNull(answer[0]);
    }
}
