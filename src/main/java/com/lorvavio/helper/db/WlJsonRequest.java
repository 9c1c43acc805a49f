/*
 * Adapts a NoHttp request for JsonClient. The constructor fixes the method, the optional POST body
 * and a JSON content type. onPreExecute copies the caller's headers onto the request, and
 * parseResponse decodes the reply into the string that the client's listener receives.
 */
package com.lorvavio.helper.db;

import com.lorvavio.util.LogUtil;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.Map;

class WlJsonRequest extends Request<String> {
    private static final String TAG = "WLJsonUtil";

    private final int jobId;
    private Map<String, String> headers = null;

    public WlJsonRequest(String path, RequestMethod requestMethod, String requestBody, int jobId, Map<String, String> headers) {
        super(path, requestMethod);
        this.jobId = jobId;
        this.headers = headers;
        // A body passed with GET is ignored. Headers are still added in onPreExecute().
        if (requestMethod == RequestMethod.POST && requestBody != null) {
            setDefineRequestBodyForJson(requestBody);
        }
        // The content type is set for every method, including a GET with no body.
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
        // Decoding is done by StringRequest.parseResponseString. jobId is used here only to label
        // the debug log entry that also records the full body.
        String result = StringRequest.parseResponseString(rawResponse, responseBody);

        LogUtil.debug(TAG, "jobId=" + jobId);
        LogUtil.debug(TAG, result);

        return result;
    }
}
