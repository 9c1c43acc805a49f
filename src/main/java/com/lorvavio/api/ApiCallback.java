package com.lorvavio.api;

/**
 * Receives both success and failure; objs holds the error text (empty on success), the model or
 * null, then "T" or "F".
 */
public interface ApiCallback {
    /**
     * 回调返回对象
     *
     * @param requestId
     * @param objs 依次为 结果(String),对象(ComJsonModel),操作标识
     */
    void onResult2(int requestId, Object... objs);
}
