/*
 * Sends GET and POST JSON requests through the shared RequestManager queue and delivers each
 * outcome to a JsonCallback as onEvent(jobId, error, data, tag). All public overloads route to
 * execute, which passes null for missing headers, query and body, and an empty tag unless the
 * seven-argument post is used. execute builds the final URL from the query map and creates a
 * WlJsonRequest. It then registers a listener whose success and failure branches each post one
 * onEvent call through ThreadUtil. The stored Context is used only to turn a failure into a
 * message.
 */
package com.lorvavio.helper.db;

import android.content.Context;

import com.lorvavio.task.ThreadUtil;
import com.lorvavio.net.NetErrorMessages;
import com.lorvavio.net.RequestManager;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class JsonClient {

    private static final String TAG = "WLJsonUtil";
    private final Context context;

    public JsonClient(Context context) {
        this.context = context;
    }

    /**
     * 根据tag结束掉请求
     *
     * @param tag 请求标记
     */
    public void cancel(Object tag) {
        // Forwards to cancelBySign on the queue that all clients share, so its effect is not
        // limited to requests from this instance.
        RequestManager.getInstance().cancel(tag);
    }

    public void get(JsonCallback callback, String url, int jobId, Map<String, String> headers, Map<String, String> query) {
        execute(RequestMethod.GET, jobId, url, callback, headers, query, null, "");
    }

    /**
     * No headers and no query are added, so the URL is requested exactly as given.
     */
    public void get(JsonCallback callback, String url, int jobId) {
        execute(RequestMethod.GET, jobId, url, callback, null, null, null, "");
    }

    public void post(JsonCallback callback, String url, int jobId, Map<String, String> headers, Map<String, String> query, String body) {
        execute(RequestMethod.POST, jobId, url, callback, headers, query, body, "");
    }

    public void post(JsonCallback callback, String url, int jobId, Map<String, String> headers) {
        execute(RequestMethod.POST, jobId, url, callback, headers, null, null, "");
    }

    public void post(JsonCallback callback, String url, int jobId, Map<String, String> headers, Map<String, String> query, String body, String tag) {
        execute(RequestMethod.POST, jobId, url, callback, headers, query, body, tag);
    }

    /**
     * 发起Json请求
     *
     * @param url      URL
     * @param jobId    请求ID
     * @param callback 回调类
     */
    private void execute(RequestMethod method, int jobId, String url, JsonCallback callback, Map<String, String> headers, Map<String, String> query, String body, String tag) {

        //将参数拼接成URL串
        StringBuilder url2 = new StringBuilder();
        url2.append(url);

        // The query map is appended to the URL as a query string. Values are
        // URL-encoded and keys are not. The order follows the map's iteration order.
        if (query != null) {
            // For example, "/item" with {id="7"} becomes "/item?id=" followed by the encoded
            // value. Any further entry is joined with "&".
            boolean first = true;
            for (Map.Entry<String, String> entry : query.entrySet()) {
                if (first) {
                    url2.append("?");
                    first = false;
                } else {
                    url2.append("&");
                }
                url2.append(entry.getKey());
                url2.append("=");
                url2.append(StringUtils.urlEncode(entry.getValue()));
            }
        }

        String requestUrl = url2.toString();
        LogUtil.debug(TAG, requestUrl);
        WlJsonRequest jsonReq = new WlJsonRequest(requestUrl, method, body, jobId, headers);

        // what is always 1, so the jobId and tag captured in the lambdas are what tell one
        // request's events from another's.
        RequestManager.getInstance().add(1, jsonReq, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                // Arguments follow the order documented on JsonCallback: an empty error, then the
                // response body, then the tag.
                ThreadUtil.post(() -> callback.onEvent(jobId, "", result, tag));
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Exception ex = response.getException();

                // The error text comes from the status code or, failing that, the exception type.
                // On failure the data argument is null.
                String msg = NetErrorMessages.getErrorMessage(ex, context, requestUrl, response.responseCode());
                LogUtil.debug(TAG, "请求失败：" + msg);

                ThreadUtil.post(() -> callback.onEvent(jobId, msg, null, tag));
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
