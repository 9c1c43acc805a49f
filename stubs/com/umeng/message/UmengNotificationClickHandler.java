/** Stand-in for the Umeng push notification click handler (Umeng push is not served here): no notification ever arrives to call it. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
