package com.lorvavio.helper.db;

/**
 * args are the error message, the result and the tag, in that order.
 */
public interface JsonCallback {
    /**
     * 直调最终回调
     * @param jobId 请求ID
     * @param args 错误原因、返回数据、请求标记
     */
    void onEvent(int jobId, Object... args);
}
