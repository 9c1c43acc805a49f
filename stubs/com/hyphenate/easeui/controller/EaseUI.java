/** Stand-in for the EaseUI kit controller (the Hyphenate chat service is not reachable here): init keeps the context and connects nothing. */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static EaseUI instance;
    private Context appContext;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        appContext = context == null ? null : context.getApplicationContext();
        return true;
    }
}
