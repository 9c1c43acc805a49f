/*
 * Two stateless telephony helpers: one builds a dialer intent for a number, and the other maps the
 * leading digits of a subscriber id to one of the operator constants.
 */
package com.lorvavio.util;

import android.content.Intent;
import android.net.Uri;

/**
 * 手机操作相关工具类
 *
 */

public final class PhoneUtils {
    /** 中国移动 **/
    public static final int OPERATOR_CMCC = 0;
    /** 中国联通 **/
    public static final int OPERATOR_CUCC = 2;
    /** 中国电信 **/
    public static final int OPERATOR_CTCC = 3;
    /** 无法识别 **/
    private static final int NO_OPERATOR = -1;

    /**
     * 拨打电话
     * @param phoneNumber 电话号码
     * @return Intent
     */
    public static Intent dialIntent(String phoneNumber) {
        // Opens the dialer with the number filled in but does not place the call. The number is
        // appended raw to the tel: scheme.
        return new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
    }

    /**
     * 返回运行商类型
     * @param subscriberId SubscriberId
     * @return OPERATOR_CMCC,OPERATOR_CUCC,OPERATOR_CTCC或NO_OPERATOR
     */
    public static int operatorType(String subscriberId) {
        // A null id, or any prefix other than the four checked, gives NO_OPERATOR (-1). Both 46000
        // and 46002 map to OPERATOR_CMCC, so "460021234" returns 0.
        if (subscriberId != null) {
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                return OPERATOR_CMCC;
            }
            if (subscriberId.startsWith("46001")) {
                return OPERATOR_CUCC;
            }
            if (subscriberId.startsWith("46003")) {
                return OPERATOR_CTCC;
            }
        }
        return NO_OPERATOR;
    }
}
