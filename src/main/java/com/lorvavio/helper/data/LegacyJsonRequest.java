package com.lorvavio.helper.data;

import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.g.j;
import com.yanzhenjie.nohttp.g.r;
import com.yanzhenjie.nohttp.w;

import java.util.Map;

/**
 * This matches WlJsonRequest: the body is sent only for POST, the JSON content type is always set,
 * and params are added when present.
 */
class LegacyJsonRequest extends j {
    private static final String TAG = "WLJsonUtil";

    private final int jobId;
    private Map<String, String> params = null;

    @Override
    public Object b(com.yanzhenjie.nohttp.j rawResponse, byte[] responseBody) throws Exception {
        return parseResponse(rawResponse, responseBody);
    }

    public LegacyJsonRequest(String path, w requestMethod, String requestBody, int jobId, Map<String, String> params) {
        super(path, requestMethod);
        this.jobId = jobId;
        this.params = params;
        // A body passed with GET is ignored.
        if (requestMethod == w.POST && requestBody != null) {
            j(requestBody);
        }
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
        // The response is decoded to a String and logged together with jobId.
        String result = r.c(rawResponse, responseBody);

        LogUtil.debug(TAG, "jobId=" + jobId);
        LogUtil.debug(TAG, result);

        return result;
    }
}
