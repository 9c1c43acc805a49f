/*
 * Builds and starts intents for the app's pages in system settings: the details page for
 * permissions and the notification page. It also checks whether notifications are allowed.
 */
package com.lorvavio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Opens the system pages where the user grants what the app was refused.
 */
public final class PermissionSettings {

    private PermissionSettings() {
    }

    /** The app's own details page, where its permissions are switched on. */
    public static void open(Activity activity) {
        // The package: Uri naming this app selects the app's own details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean isNotificationEnabled(Context context) {
        // False when the user has turned off all notifications for the app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
