/*
 * Holds the single NoHttp RequestQueue that both JSON clients submit to. getInstance creates it on
 * first use, and add, cancel and cancelAll forward directly to that queue.
 */
package com.lorvavio.net;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * @desc NoHTTP主业务实现
 */
public class RequestManager {
    /**
     * 请求队列
     */
    private final RequestQueue requestQueue;

    /**
     * 私有的RequestManager实例
     */
    private static RequestManager instance;

    /**
     * 获取单例
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建请求队列
     */
    private RequestManager() {
        // The queue is created once with a thread pool size of 5, and that limit is shared by
        // every caller.
        requestQueue = NoHttp.newRequestQueue(5);
    }

    /**
     * 添加队列请求任务
     *
     * @param what      标识
     * @param request   访问请求
     * @param listener  任务监听器
     * @param <T>       返回内容
     */
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        requestQueue.add(what, request, listener);
    }

    /**
     * 取消队列中所有请求
     */
    public void cancelAll() {
        // Cancels everything on the shared queue, including requests added by other clients.
        requestQueue.cancelAll();
    }

    /**
     * 队列单项取消
     * @param sign 取消标记
     */
    public void cancel(Object sign) {
        requestQueue.cancelBySign(sign);
    }
}
