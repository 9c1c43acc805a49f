/**
 * Stand-in for the Alipay payment SDK (a payment service, not reachable here): nothing is paid.
 * payV2 answers at once as if the user cancelled: resultStatus "6001", with memo and result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are ignored, unlike Alipay's payV2, which shows its payment screen.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
