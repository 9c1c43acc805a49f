package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Tencent X5/TBS QbSdk (the real one downloads the X5 core and sends config
 * and log traffic to Tencent hosts): nothing is downloaded or sent; the X5 core is never ready,
 * so this package's WebView is the system android.webkit one.
 */
public class QbSdk {
    private QbSdk() {
    }

    /** Told when the web view setup is done; isX5Core is always false here. */
    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) callback.onViewInitFinished(false);
    }

    public static void preInit(Context context, PreInitCallback callback) {
        if (callback != null) callback.onViewInitFinished(false);
    }

    public static boolean isTbsCoreInited() {
        return false;
    }
}
