/*
 * Turns an Alipay payment result into user feedback on an activity that the handler holds only
 * weakly. The result arrives as a Message whose obj is a map of result fields. Status "9000" shows
 * a loading indicator, calls onDataReady and toasts success. Every other status toasts a matching
 * failure text, logs the code and sends it as an analytics event. Any exception raised while
 * handling is caught and its stack trace printed, so it does not propagate out of handleMessage.
 */
package com.lorvavio.pay.result;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.lorvavio.ui.ActivityBase;
import com.lorvavio.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理支付宝支付结果并提示用户
 */
public class PayResultHandler extends Handler {
     /**
      * Held weakly so that a queued message does not keep a finished activity reachable.
      */
     private WeakReference<ActivityBase> activityRef;
    /**
     * Senders must set msg.what to this value; messages with any other what are ignored.
     */
    public static final int MSG_PAY_RESULT = 1;
    private final static String TAG = "a";
    public PayResultHandler(ActivityBase activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages without a payload are dropped before what is even examined.
        if (msg.obj != null) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    try {
                        // Null once the activity has been collected.
                        ActivityBase activity = activityRef.get();
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultCode = payResult.getResultStatus();
                        // TextUtils.equals accepts null, so a missing status matches none of the
                        // codes and ends in the generic failure toast.
                        if (TextUtils.equals(resultCode, "9000")) {
                            // 支付成功
                            activity.showLoading("支付处理中…");
                            activity.onDataReady();
                            activity.showToast("支付成功");

                        } else {
                            if (TextUtils.equals(resultCode, "8000")) {
                                // 支付处理中
                                activity.showToast("支付结果确认中");
                            } else if (TextUtils.equals(resultCode, "6001")) {
                                // 用户中途取消
                                activity.showToast("用户取消支付");
                            } else if (TextUtils.equals(resultCode, "6002")) {
                                // 网络连接断开
                                activity.showToast("网络连接异常");
                            } else if (TextUtils.equals(resultCode, "4000")) {
                                // 系统异常
                                activity.showToast("系统异常，支付失败");
                            } else if (TextUtils.equals(resultCode, "4001")) {
                                // 订单参数错误
                                activity.showToast("订单参数错误，支付失败");
                            } else {
                                // 其它支付结果
                                activity.showToast("支付失败");
                            }

                            //支付失败回调上传
                            HashMap<String, String> map_alipay_error = new HashMap<>();
                            // The status is the map's only value, under a fixed label; for
                            // example, a cancelled payment sends that label mapped to "6001".
                            map_alipay_error.put("支付宝失败", resultCode + "");
                            LogUtil.verbose(TAG, "支付宝失败code：" + resultCode);
                            //用友盟统计
                            MobclickAgent.onEvent(activity, "130", map_alipay_error);
                        }
                    } catch (Exception e) {
                        // The failure is only printed; the user gets no toast for it.
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                    break;
            }
        }
    }
}
