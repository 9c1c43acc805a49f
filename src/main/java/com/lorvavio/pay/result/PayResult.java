package com.lorvavio.pay.result;

import java.util.Map;

/**
 * Alipay result as PayTask.payV2 returns it (keys resultStatus, memo, result); only the status
 * code is read: "9000" paid, "8000" being confirmed, "6001" cancelled, others failed.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
