package org.android.agoo.xiaomi;

import android.content.Context;

/** Stand-in for Umeng's Xiaomi push channel (a device push service, not available here): does nothing. */
public class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
