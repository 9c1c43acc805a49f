package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * Stand-in for the JD Kepler SDK (a JD commerce service, not available here): init always
 * reports onFailure, and a page is never opened by JD (status -1), so callers fall back to
 * their own handling. Answers arrive later on the main thread; nothing goes over the network.
 */
public class KeplerApiManager {
    /** Non-zero status: JD could not open the page. */
    private static final int STATUS_NOT_OPENED = -1;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
                                    final AsyncInitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onFailure);
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, final String url,
                                   KeplerAttachParameter parameter, final OpenAppAction action) {
        if (action != null) new Handler(Looper.getMainLooper()).post(() -> action.onStatus(STATUS_NOT_OPENED, url));
    }
}
