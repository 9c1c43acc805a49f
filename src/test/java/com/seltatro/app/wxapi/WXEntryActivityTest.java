/*
 * Has WeChat's open SDK build the reply it would send after a mini-program launch, captures the
 * activity start that the reply triggers, then runs WXEntryActivity with that intent and checks
 * that it finishes.
 */
package com.seltatro.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PU-6: WeChat's answer to a mini-program launch reaches the entry activity, which closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aMiniProgramLaunchResponseIsHandledAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"from\":\"mini\"}";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle that becomes the message's extras.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // WeChat's own SDK writes the intent it sends back, checksum included
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The SDK addresses the reply to this package, so the start it records targets the app's
        // own entry activity.
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the start instead of launching it, so the intent is taken from the
        // queue.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());

        // setup runs the whole create-to-resume sequence with WeChat's intent; finishing during it
        // leaves isFinishing true.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(entry.isFinishing());
    }
}
