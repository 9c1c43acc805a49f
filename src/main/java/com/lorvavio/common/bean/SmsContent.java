/*
 * Queries the given SMS content URI for sender and body, sorted by date descending, and copies
 * each row into an SmsInfo; the result is a new list on every call.
 */
package com.lorvavio.common.bean;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the messages of an SMS folder (e.g. content://sms/inbox), newest first. Needs READ_SMS;
 * without it the query throws and the caller (SmsContentObserver) logs the failure.
 */
public class SmsContent {
    private final Activity activity;
    private final Uri uri;

    public SmsContent(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public List<SmsInfo> getSmsInfo() {
        List<SmsInfo> infos = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{"address", "body"}, null, null, "date desc");
        // A null cursor gives an empty list rather than an exception.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    SmsInfo info = new SmsInfo();
                    info.setPhoneNumber(cursor.getString(0));
                    info.setSmsbody(cursor.getString(1));
                    infos.add(info);
                }
            } finally {
                // Closed in finally so that a failure while reading a row does not leave the
                // cursor open.
                cursor.close();
            }
        }
        return infos;
    }
}
