/*
 * Builds GET and POST JSON requests, queues them on the shared request queue, and reports each
 * outcome to an ApiCallback through onResult2. Every public overload calls execute. Missing
 * headers, query and body are passed as null, and the tag is an empty string except in the
 * seven-argument post. execute appends the query map to the URL and wraps everything in a
 * LegacyJsonRequest. It then registers a listener that turns success or failure into a single
 * onResult2 call, posted through ThreadUtil.
 */
package com.lorvavio.helper.data;

import android.content.Context;

import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.net.NetErrorMessages;
import com.lorvavio.net.RequestManager;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class LegacyJsonClient {

    private static final String TAG = "WLJsonUtil";
    private final Context context;

    public LegacyJsonClient(Context context) {
        this.context = context;
    }

    /**
     * 根据tag结束掉请求
     *
     * @param tag 请求标记
     */
    public void cancel(Object tag) {
        // Delegates to cancelBySign on the single queue that every client shares, so it can reach
        // requests queued by other callers too.
        RequestManager.getInstance().cancel(tag);
    }

    public void get(ApiCallback callback, String url, int jobId, Map<String, String> headers, Map<String, String> query) {
        execute(RequestMethod.GET, jobId, url, callback, headers, query, null, "");
    }

    public void get(ApiCallback callback, String url, int jobId) {
        execute(RequestMethod.GET, jobId, url, callback, null, null, null, "");
    }

    public void post(ApiCallback callback, String url, int jobId, Map<String, String> headers, Map<String, String> query, String body) {
        execute(RequestMethod.POST, jobId, url, callback, headers, query, body, "");
    }

    public void post(ApiCallback callback, String url, int jobId, Map<String, String> headers) {
        execute(RequestMethod.POST, jobId, url, callback, headers, null, null, "");
    }

    public void post(ApiCallback callback, String url, int jobId, Map<String, String> headers, Map<String, String> query, String body, String tag) {
        execute(RequestMethod.POST, jobId, url, callback, headers, query, body, tag);
    }


    private void execute(RequestMethod method, int jobId, String url, ApiCallback callback, Map<String, String> headers, Map<String, String> query, String body, String tag) {

        //将参数拼接成URL串
        StringBuilder url2 = new StringBuilder();
        url2.append(url);

        // The query map becomes the URL query. Values are encoded and keys are not. This assumes
        // url has no existing query.
        if (query != null) {
            // The first flag makes "?" appear once and "&" between later pairs, so {page, q}
            // becomes url?page=<encoded>&q=<encoded>. An empty or null map leaves the URL
            // unchanged.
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
        LegacyJsonRequest jsonReq = new LegacyJsonRequest(requestUrl, method, body, jobId, headers);

        // Every request is queued with what = 1, so the lambdas rely on the captured jobId and tag
        // to identify the call.
        RequestManager.getInstance().add(1, jsonReq, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                // On success the error argument is an empty string and the result is the body that
                // the request parsed.
                ThreadUtil.post(() -> callback.onResult2(jobId, "", result, tag));
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Exception ex = response.getException();

                // The message depends on the HTTP status code first and on the exception type
                // second. The result argument is null on failure.
                String msg = NetErrorMessages.getErrorMessage(ex, context, requestUrl, response.responseCode());
                LogUtil.debug(TAG, "请求失败：" + msg);

                ThreadUtil.post(() -> callback.onResult2(jobId, msg, null, tag));
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
