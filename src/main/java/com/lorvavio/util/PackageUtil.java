/*
 * Answers package queries through PackageManager: whether an app is installed, and the version
 * strings of this app or of WeChat. Failed lookups become false, "" or "0". The constants are
 * package names of payment, chat and map apps for callers to test.
 */
package com.lorvavio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtil {

    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static final String TENCENT_MAP_PACKAGE = "com.tencent.map";

    public static boolean isPackageInstalled(Context context, String pkgName) {

        // Null or "" names are rejected before any PackageManager call.
        if (StringUtils.isEmpty(pkgName)) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();

        try {
            // GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept, so such an
            // app still counts as installed; only NameNotFoundException means absent.
            ApplicationInfo info = packageManager.getApplicationInfo(pkgName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return StringUtils.nullToEmpty(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    public static String getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }


    public static String getFullVersion(Context context) {
        // Joins name and code with a dot; if both lookups fail their fallbacks give ".0".
        return getVersionName(context) + "." + getVersionCode(context);
    }


    public static String getWeChatVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return StringUtils.nullToEmpty(packageInfo.versionName);
        } catch (Exception e) {
            return "";
        }
    }
}
