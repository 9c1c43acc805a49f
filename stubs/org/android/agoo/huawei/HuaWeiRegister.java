package org.android.agoo.huawei;

import android.content.Context;

/** Stand-in for Umeng's Huawei push channel (a device push service, not available here): does nothing. */
public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
