/*
 * Drives the API client against the backend rule and checks two things: what the caller's listener
 * receives and which result codes are broadcast on EventBus. Each test subscribes for its own run
 * and records the codes of events whose first value is 1. These are compared with the case the
 * backend is set to reject: a missing parameter, a wrong signing key, a version that is too low or
 * an unknown token. Two tests send nothing over the network: one parses an empty body directly,
 * and one checks the JSON header that the request builder makes.
 */
package com.lorvavio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavio.app.AppBase;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.event.PairHolder;
import com.lorvavio.net.SortedParams;
import com.lorvavio.net.header.RequestHeaderBuilder;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.util.crypto.HashUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiClient's signed calls and the envelope's answers, against the stand-in's checks. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static final String BANNERS = "https://api.service.example/api/user/@getBannersPlus";
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * Events may be posted from other threads while the test thread reads, so the list is
     * copy-on-write.
     */
    private final List<Integer> apiEvents = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(PairHolder pair) {
        // Only pairs whose first value is 1 are kept, and only their second value, the code, is
        // recorded.
        if (pair.getFirst() == 1) apiEvents.add(pair.getSecond());
    }

    @Before
    public void listen() {
        // Registering for each test and unregistering after it keeps one test from collecting
        // another's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** The error text the caller gets ("" on success). */
    private String call(TreeMap<String, String> params) throws InterruptedException {
        // A one-element array lets the lambda store the answer; it stays null until the listener
        // runs.
        String[] error = new String[1];
        AppBase.getApiClient().get((id, objs) -> error[0] = (String) objs[0], BANNERS, 1, params);
        // Blocks until the listener has run, and fails the test if idleUntil gives up first.
        assertTrue(BackendRule.idleUntil(() -> error[0] != null));
        return error[0];
    }

    @Test
    public void refusedCallGivesItsMessageToTheCaller() throws Exception {
        assertEquals("缺少参数modelIds", call(SortedParams.buildSortedMap("mi", "1288")));
        // A plain refusal broadcasts no code; only the cases below do.
        assertEquals(List.of(), apiEvents);
    }

    @Test
    public void querySignPassesWithTheSharedKeyAndFailsWithCode4Else() throws Exception {
        assertEquals("", call(SortedParams.buildSortedMap("modelIds", "51", "mi", "1288")));
        // Changes the key the backend signs with, so the next call's signature no longer matches.
        backend.store().root().addProperty("SignKey", "another-key");
        assertEquals("签名错误，请升级到最新版本", call(SortedParams.buildSortedMap("modelIds", "51")));
        // Only the signature failure is broadcast, as code 4; the successful first call adds
        // nothing.
        assertEquals(List.of(4), apiEvents);
    }

    @Test
    public void oldVersionGivesCode3AndUnknownTokenCode2() throws Exception {
        // Raising the minimum above the app's 8.7.0 makes the backend refuse the version with code
        // 3; setting it back to 8.7.0 lets the call through.
        backend.store().object("AppVersion").addProperty("MinVersion", "8.7.1");
        assertEquals("当前版本过低，请升级到最新版本", call(SortedParams.buildSortedMap("modelIds", "51")));
        backend.store().object("AppVersion").addProperty("MinVersion", "8.7.0");
        // The backend knows this token, so the call succeeds; the next token is unknown and gives
        // code 2.
        AppBase.getInstance().userKv.encode("token", "example-token-1");
        assertEquals("", call(SortedParams.buildSortedMap("modelIds", "51")));
        AppBase.getInstance().userKv.encode("token", "stale-token");
        assertEquals("登录已失效，请重新登录", call(SortedParams.buildSortedMap("modelIds", "51")));
        // Codes arrive in call order: 3, then 2.
        assertEquals(List.of(3, 2), apiEvents);
    }

    @Test
    public void emptyAnswerGivesCodeMinus5WithTheRetryMessage() {
        // Parses an empty body directly without sending a request; the timestamp matches the one
        // in the header test.
        ComJsonModel answer = new JsonApiRequest(BANNERS, RequestMethod.GET, "1700000000000", 1, null, 1)
                .parseResponse(new Headers(), new byte[0]);
        assertEquals(-5, answer.getCode());
        assertEquals("获取接口数据失败，请返回重试", answer.getMsg());
    }

    @Test
    public void headerCarriesDeviceAndUserAndSignsThem() {
        AppBase app = AppBase.getInstance();
        app.userKv.encode("token", "example-token-1");
        JsonObject head = JsonParser.parseString(RequestHeaderBuilder.buildHeaderJson("1700000000000", 1)).getAsJsonObject();
        JsonObject device = head.getAsJsonObject("DeviceParams");
        JsonObject sign = head.getAsJsonObject("SignParams");
        assertEquals("official", device.get("AppSource").getAsString());
        assertEquals("8.7.0.276", device.get("AppVersion").getAsString());
        assertEquals("example-token-1", head.getAsJsonObject("UserParams").get("Token").getAsString());
        assertEquals("1700000000000", sign.get("TimeStamp").getAsString());
        // The signed text joins the sign key, token, timestamp, second device id and location with
        // hyphens, in this order. Changing the order or the separator in the builder fails this
        // assertion.
        assertEquals(HashUtil.hash("YOUR_SIGN_KEY-example-token-1-1700000000000-" + app.getDeviceId2() + "-" + app.getLonLat()),
                sign.get("HeaderSign").getAsString());
    }
}
