/*
 * init, stopPush, resumePush and the local-notification calls do nothing here; JPush itself
 * registers the device, pauses and resumes delivery, and schedules or cancels notifications.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Set;

/**
 * Stand-in for the JPush SDK (a push service, not available here): nothing registers or goes
 * over the network, no notification is shown, and alias/tags calls answer the callback, later on
 * the main thread, with a failure code.
 */
public class JPushInterface {
    /** Failure code given to TagAliasCallback: there is no push service. */
    private static final int NO_PUSH_SERVICE = -1;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.gotResult(NO_PUSH_SERVICE, alias, tags));
        }
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
    }

    public static void removeLocalNotification(Context context, long notificationId) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
