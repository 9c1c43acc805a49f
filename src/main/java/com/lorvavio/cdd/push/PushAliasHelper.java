/*
 * Registers the device with JPush using the user id as its alias and a tag set built from login
 * state, app version, city and province. One shared callback only logs the outcome, treating code
 * 0 as success and 6002 as a timeout.
 */
package com.lorvavio.cdd.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lorvavio.util.LogUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 推送别名
 */
public abstract class PushAliasHelper {
    private final static String TAG = "";
    /**
     * Shared by every call. It logs and never retries, so after a 6002 timeout the tags stay unset
     * until setAliasAndTags is called again.
     */
    private final static TagAliasCallback aliasCallback = (code, alias, tags) -> {
        switch (code) {
            case 0:
                LogUtil.info(TAG, "Set tag and alias success");

                break;
            case 6002:
                LogUtil.info(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                break;
            default:
                String logs = "Failed with errorCode = " + code;
                LogUtil.error(TAG, logs);
                break;
        }
    };

    public static void setAliasAndTags(Context context, String uid, Boolean isLogin, String versionName, String city, String province) {
        Set<String> tags = new HashSet<>();
        // isLogin is unboxed here, so it must not be null.
        if (isLogin) {
            tags.add("login");
        } else {
            tags.add("unlogin");
        }
        // Dots become underscores, so version 3.2.1 gives the tag 3_2_1.
        String versionTag = versionName.replace(".", "_");
        tags.add(versionTag);
        // Tags go into a HashSet, so a city equal to its province leaves a single tag instead of
        // two.
        tags.add(city);
        tags.add(province);
        JPushInterface.setAliasAndTags(context, uid, tags, aliasCallback);
    }
}
