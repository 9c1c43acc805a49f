/**
 * Stand-in for the UnionPay payment SDK (a payment service; no UnionPay or phone-pay app here):
 * nothing is paid and no payment screen opens. startPay and startSEPay answer -1, the stand-in's
 * value for "payment plugin not found"; getSEPayInfo reports onError on the main thread.
 */
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UPPayAssistEx {
    private static final int PLUGIN_NOT_FOUND = -1;

    /**
     * Always -1 in this stub and no screen opens, while UnionPay's SDK starts its payment plugin
     * when one is installed.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo,
                                 String mode, String seType) {
        return PLUGIN_NOT_FOUND;
    }

    public static int getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError("", "", "-1", "no phone pay app here");
                }
            });
        }
        return PLUGIN_NOT_FOUND;
    }
}
