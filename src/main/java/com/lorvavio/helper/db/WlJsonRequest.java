package com.lorvavio.helper.db;

import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.g.j;
import com.yanzhenjie.nohttp.g.r;
import com.yanzhenjie.nohttp.w;

import java.util.Map;

/**
 * This is a JSON request whose body is sent only for POST and whose response is decoded to a
 * String.
 */
class WlJsonRequest extends j {
    private static final String TAG = "WLJsonUtil";

    private final int jobId;
    private Map<String, String> params = null;

    @Override
    public Object b(com.yanzhenjie.nohttp.j rawResponse, byte[] responseBody) throws Exception {
        return parseResponse(rawResponse, responseBody);
    }

    public WlJsonRequest(String path, w requestMethod, String requestBody, int jobId, Map<String, String> params) {
        super(path, requestMethod);
        this.jobId = jobId;
        this.params = params;
        // A body passed with GET is ignored. Params are still added in a().
        if (requestMethod == w.POST && requestBody != null) {
            j(requestBody);
        }
        // The content type is set to JSON even when there is no body.
        d("application/json");
    }

    @Override
    public void a() {
        // A null params map adds no parameters.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                a(entry.getKey(), entry.getValue());
            }
        }
    }

    public String parseResponse(com.yanzhenjie.nohttp.j rawResponse, byte[] responseBody) {
        // The response body is decoded to a String by the library.
        String result = r.c(rawResponse, responseBody);

        LogUtil.debug(TAG, "jobId=" + jobId);
        LogUtil.debug(TAG, result);

        return result;
    }
}
