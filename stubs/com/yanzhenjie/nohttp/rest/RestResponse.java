/** Stand-in for NoHttp's rest.RestResponse (not served here): plain Response holder. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

class RestResponse<T> implements Response<T> {
    private final Request<T> mRequest;
    private final int mCode;
    private final Headers mHeaders;
    private final T mResult;
    private final Exception mException;

    RestResponse(Request<T> request, int code, Headers headers, T result, Exception exception) {
        mRequest = request;
        mCode = code;
        mHeaders = headers;
        mResult = result;
        mException = exception;
    }

    @Override
    public Request<T> request() {
        return mRequest;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return mRequest.getRequestMethod();
    }

    @Override
    public boolean isSucceed() {
        return mException == null;
    }

    @Override
    public Headers getHeaders() {
        return mHeaders;
    }

    @Override
    public int responseCode() {
        return mCode;
    }

    @Override
    public T get() {
        return mResult;
    }

    @Override
    public Exception getException() {
        return mException;
    }

    @Override
    public Object getTag() {
        return mRequest.getTag();
    }
}
