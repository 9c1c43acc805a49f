package com.lorvavio.helper.data;

import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.Map;

/**
 * This matches WlJsonRequest: the body is sent only for POST, the JSON content type is always set,
 * and params are added when present.
 */
class LegacyJsonRequest extends Request<String> {
    private static final String TAG = "WLJsonUtil";

    private final int jobId;
    private Map<String, String> params = null;

    public LegacyJsonRequest(String path, RequestMethod requestMethod, String requestBody, int jobId, Map<String, String> params) {
        super(path, requestMethod);
        this.jobId = jobId;
        this.params = params;
        // A body passed with GET is ignored.
        if (requestMethod == RequestMethod.POST && requestBody != null) {
            setDefineRequestBodyForJson(requestBody);
        }
        setContentType("application/json");
    }

    @Override
    public void onPreExecute() {
        // A null params map adds no parameters.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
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
