package com.lorvavio.helper.data;

import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.Map;

/**
 * This matches WlJsonRequest: the body is sent only for POST, the JSON content type is always set,
 * and headers are added when present.
 */
class LegacyJsonRequest extends Request<String> {
    private static final String TAG = "WLJsonUtil";

    private final int jobId;
    private Map<String, String> headers = null;

    public LegacyJsonRequest(String path, RequestMethod requestMethod, String requestBody, int jobId, Map<String, String> headers) {
        super(path, requestMethod);
        this.jobId = jobId;
        this.headers = headers;
        // A body passed with GET is ignored.
        if (requestMethod == RequestMethod.POST && requestBody != null) {
            setDefineRequestBodyForJson(requestBody);
        }
        setContentType("application/json");
    }

    @Override
    public void onPreExecute() {
        // A null headers map adds no headers.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String parseResponse(Headers rawResponse, byte[] responseBody) {
        // The response is decoded to a String and logged together with jobId.
        String result = StringRequest.parseResponseString(rawResponse, responseBody);

        LogUtil.debug(TAG, "jobId=" + jobId);
        LogUtil.debug(TAG, result);

        return result;
    }
}
