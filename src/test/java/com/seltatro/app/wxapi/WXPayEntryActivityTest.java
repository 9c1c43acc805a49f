/*
 * Runs WXPayEntryActivity with a hand-built WeChat pay reply and checks the EventBus events and
 * toast it leaves. Each test instance registers itself on the default EventBus before its test and
 * unregisters after, so onEvent collects the TypeEvent types posted while the activity is set up.
 * open builds the extras and checksum that WeChat's app sends back.
 */
package com.seltatro.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.lorvavio.event.TypeEvent;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** PU-7: WeChat's pay reply: paid posts TypeEvent(3) for the checkout, anything else says it failed. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    /**
     * The default thread mode delivers on the posting thread, so events posted during setup are
     * already in the list when open returns.
     */
    @Subscribe
    public void onEvent(TypeEvent event) {
        events.add(event.getType());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // The default EventBus is static and outlives each test, so an instance left registered
        // would keep collecting later tests' events.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void paidReplyTellsTheCheckout() throws Exception {
        WXPayEntryActivity entry = open(0);
        // List equality compares elements, so exactly one event with type 3 must have arrived.
        assertEquals(List.of(3), events);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledReplyOnlySaysItFailed() throws Exception {
        // Any errCode other than 0 takes the failure path; cancelling is one such code.
        WXPayEntryActivity entry = open(PayResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(events.isEmpty());
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    /** Starts the screen with the intent the WeChat app sends back after a pay request. */
    private static WXPayEntryActivity open(int errCode) throws Exception {
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code.
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000000;
        String pkg = "com.tencent.mm";
        // The content, SDK version and package must be the same values that go into the checksum
        // below, or the activity would not match them.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", checksum(content + sdkVersion + pkg + "mMcShCsTr"));
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        return controller.get();
    }

    /** WeChat's message checksum: the MD5 hex of characters 1 to 8 of the signed text, as bytes. */
    private static byte[] checksum(String signed) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.substring(1, 9).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as a positive number. %032x pads it to 32 hex
        // digits, so a digest starting with a zero byte keeps its leading zeros.
        return String.format("%032x", new BigInteger(1, md5)).getBytes(StandardCharsets.UTF_8);
    }
}
